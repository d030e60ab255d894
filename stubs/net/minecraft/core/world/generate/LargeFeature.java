// Stand-in for the game's large feature: a feature that may reach across chunks. Each base chunk
// within the radius gets its own Random, seeded from the world seed and its coordinates.
package net.minecraft.core.world.generate;

import java.util.Random;

import net.minecraft.core.world.World;
import net.minecraft.core.world.generate.chunk.ChunkGeneratorResult;

import org.jetbrains.annotations.NotNull;

public abstract class LargeFeature {
	public void generate(@NotNull World world, int chunkX, int chunkZ, @NotNull ChunkGeneratorResult result) {
		int radius = getRadiusChunk();
		Random random = new Random();
		for (int baseChunkX = chunkX - radius; baseChunkX <= chunkX + radius; baseChunkX++) {
			for (int baseChunkZ = chunkZ - radius; baseChunkZ <= chunkZ + radius; baseChunkZ++) {
				random.setSeed(world.getRandomSeed() ^ baseChunkX * 49632L ^ baseChunkZ * 325176L);
				doGeneration(world, random, chunkX, chunkZ, baseChunkX, baseChunkZ, result);
			}
		}
	}

	protected abstract void doGeneration(@NotNull World world, @NotNull Random random, int chunkX, int chunkZ, int baseChunkX, int baseChunkZ, @NotNull ChunkGeneratorResult result);

	public abstract int getRadiusChunk();
}
