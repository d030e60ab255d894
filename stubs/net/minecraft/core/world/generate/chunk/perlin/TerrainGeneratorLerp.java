// Stand-in for the game's interpolating terrain generator: it lerps the density generator's coarse
// grid to every block and asks getBlockAt for each block's id.
package net.minecraft.core.world.generate.chunk.perlin;

import java.util.Random;

import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.Chunk;
import net.minecraft.core.world.generate.chunk.ChunkGeneratorResult;

import org.jetbrains.annotations.NotNull;

public abstract class TerrainGeneratorLerp {
	@NotNull protected final World world;
	/**
	 * Reseeded for every chunk from the world seed and the chunk's position.
	 */
	@NotNull protected final Random rand = new Random();

	protected TerrainGeneratorLerp(@NotNull World world) {
		this.world = world;
	}

	protected abstract int getBlockAt(@NotNull Chunk chunk, int x, int y, int z, double density);

	@NotNull
	public abstract DensityGenerator getDensityGenerator();

	public void generateTerrain(@NotNull Chunk chunk, @NotNull ChunkGeneratorResult result) {
		rand.setSeed(world.getRandomSeed() ^ chunk.pos.x * 918273645L ^ chunk.pos.z * 192837465L);
		int height = world.getHeightBlocks();
		int ySize = height / 8 + 1;
		double[] grid = getDensityGenerator().generateDensityMap(chunk);
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				for (int y = 0; y < height; y++) {
					int gx = x / 4, gy = y / 8, gz = z / 4;
					double fx = (x % 4) / 4.0, fy = (y % 8) / 8.0, fz = (z % 4) / 4.0;
					double density = 0.0;
					for (int corner = 0; corner < 8; corner++) {
						int cx = corner & 1, cy = (corner >> 1) & 1, cz = corner >> 2;
						double weight = (cx == 1 ? fx : 1 - fx) * (cy == 1 ? fy : 1 - fy) * (cz == 1 ? fz : 1 - fz);
						density += weight * grid[((gx + cx) * 5 + gz + cz) * ySize + gy + cy];
					}
					result.setBlock(x, y, z, getBlockAt(chunk, x, y, z, density));
				}
			}
		}
	}
}
