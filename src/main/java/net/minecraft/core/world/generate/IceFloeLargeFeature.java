/*
 * Lays ice floes on the ocean surface of glacier-biome columns while a chunk is generated. Worley
 * noise divides the surface into cells, and each column inside a cell is filled unless it lies
 * near the cell's edge. The gap between floes is widened or narrowed by Perlin noise, and a second
 * noise slightly rescales the cell pattern. The three noise generators are built from the world
 * seed on first use and rebuilt whenever a different world is passed in.
 */
package net.minecraft.core.world.generate;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.World;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.biome.Biomes;
import net.minecraft.core.world.generate.chunk.ChunkGeneratorResult;
import net.minecraft.core.world.noise.FractalNoise2D;
import net.minecraft.core.world.noise.ImprovedPerlinNoise;
import net.minecraft.core.world.noise.Noise2D;
import net.minecraft.core.world.noise.WorleyNoise;
import net.minecraft.core.world.noise.operator.Normalize2D;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.type.WorldType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IceFloeLargeFeature extends LargeFeature {

	private @Nullable WorleyNoise chunkNoise = null;
	private @Nullable Noise2D gapNoise = null;
	private @Nullable Noise2D scaleNoise = null;
	private @Nullable World lastWorld = null;

	@Override
	protected void doGeneration(@NotNull World world, @NotNull Random random, int chunkX, int chunkZ, int baseChunkX, int baseChunkZ, @NotNull ChunkGeneratorResult result) {

		// Reference comparison on the world; the same World object keeps the existing generators.
		if (this.chunkNoise == null || this.gapNoise == null || this.scaleNoise == null || this.lastWorld != world) {
			this.chunkNoise = new WorleyNoise(new Random(world.getRandomSeed()));
			this.gapNoise = new FractalNoise2D<>(ImprovedPerlinNoise.genOctaves(world.getRandomSeed(), 4));
			this.scaleNoise = new Normalize2D<>(new FractalNoise2D<>(ImprovedPerlinNoise.genOctaves(world.getRandomSeed(), 2)));
			this.lastWorld = world;
		}

		@NotNull WorldType worldType = world.getWorldType();
		int oceanY = worldType.getMinY(world) + worldType.getOceanY();

		@NotNull TilePos tilePos = new TilePos();
		WorleyNoise.@NotNull Result worleyResult = new WorleyNoise.Result();
		for(int x = 0; x < 16; x++) {
			for(int z = 0; z < 16; z++) {
				// The biome is sampled at ocean level for each column in the chunk.
				tilePos.set(16 * baseChunkX + x, oceanY, 16 * baseChunkZ + z);
				@NotNull Biome biome = world.getBlockBiome(tilePos);
				if (biome == Biomes.OVERWORLD_GLACIER) {
					float worleyScaleScale = 50.0f;
					// Scale noise nudges the Worley coordinates. A value of 0.0625 leaves the
					// scale at 1.0, while 0.5 gives 1 + (0.0625 - 0.5) * 0.125 ≈ 0.945.
					float worleyScale = 1.0f + (0.0625f - (float)this.scaleNoise.getValue((baseChunkX * 16 + x) / worleyScaleScale, (baseChunkZ * 16 + z) / worleyScaleScale)) * 0.125f;
					// Worley noise is sampled in chunk units, so a cell spans about one chunk
					// before scaling.
					this.chunkNoise.getValue((baseChunkX + (x / 16.0f)) * worleyScale, (baseChunkZ + (z / 16.0f)) * worleyScale, worleyResult);

					float lineScale = 10.0f;
					float lineWidth = (float)(this.gapNoise.getValue((baseChunkX * 16 + x) / lineScale, (baseChunkZ * 16 + z) / lineScale) / 2.0 + 0.5);
					// Cells whose index is a multiple of 15 stay open water. Elsewhere a column
					// freezes if its distance is within 0.9 + lineWidth*0.05, for example 0.925
					// when lineWidth is 0.5.
					if (MathHelper.unsignedMod(worleyResult.index, 15.0) != 0.0 && !(worleyResult.distance > 0.9f + lineWidth * 0.05f)) {
						// Three layers of permafrost ice lie just below ocean level, with one
						// layer of snow at ocean level on top.
						for(int y = oceanY - 3; y < oceanY; y++) {
							this.trySetBlock(result, x, y, z, Blocks.PERMAICE.id());
						}
						for(int y = oceanY; y < oceanY + 1; y++) {
							this.trySetBlock(result, x, y, z, Blocks.BLOCK_SNOW.id());
						}
					}
				}
			}
		}
	}

	private void trySetBlock(@NotNull ChunkGeneratorResult result, int x, int y, int z, int id) {
		int current = result.getBlock(x, y, z);
		// Only still water or block id 0 is replaced, so terrain poking through the surface is
		// kept.
		if (current == Blocks.FLUID_WATER_STILL.id() || current == 0) {
			result.setBlock(x, y, z, id);
		}
	}

	@Override
	public int getRadiusChunk() {
		return 0;
	}
}
