// Stand-in for the game's chunk generator: terrain, then the large features, into a new chunk; and
// decoration, which the chunk provider asks for once the chunk's +x, +z and +x+z neighbours exist.
package net.minecraft.core.world.generate.chunk;

import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.Chunk;
import net.minecraft.core.world.generate.LargeFeature;
import net.minecraft.core.world.generate.chunk.perlin.TerrainGeneratorLerp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChunkGenerator {
	@NotNull private final World world;
	@NotNull private final TerrainGeneratorLerp terrainGenerator;
	@Nullable private final ChunkDecorator decorator;
	@NotNull private final LargeFeature @NotNull [] largeFeatures;

	public ChunkGenerator(@NotNull World world, @NotNull TerrainGeneratorLerp terrainGenerator, @Nullable ChunkDecorator decorator, @NotNull LargeFeature @NotNull ... largeFeatures) {
		this.world = world;
		this.terrainGenerator = terrainGenerator;
		this.decorator = decorator;
		this.largeFeatures = largeFeatures;
	}

	@NotNull
	public Chunk generate(int chunkX, int chunkZ) {
		Chunk chunk = new Chunk(world, chunkX, chunkZ);
		ChunkGeneratorResult result = new ChunkGeneratorResult(chunk);
		terrainGenerator.generateTerrain(chunk, result);
		for (LargeFeature feature : largeFeatures) {
			feature.generate(world, chunkX, chunkZ, result);
		}
		chunk.recalcHeightAndSkyLight();
		return chunk;
	}

	public void decorate(@NotNull Chunk chunk) {
		if (decorator == null) return;
		if (decorator instanceof ChunkFeatureDecorator featureDecorator) featureDecorator.registerDecorationsSetup();
		decorator.decorate(chunk);
	}
}
