// Stand-in for the game's overworld terrain: a surface height from seeded noise around ocean level;
// filler below, three blocks of soil topped by grass at the surface, the ocean block up to ocean
// level, air above.
package net.minecraft.core.world.generate.chunk.perlin.overworld;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.Chunk;
import net.minecraft.core.world.generate.chunk.perlin.DensityGenerator;
import net.minecraft.core.world.generate.chunk.perlin.TerrainGeneratorLerp;
import net.minecraft.core.world.noise.FractalNoise2D;
import net.minecraft.core.world.noise.ImprovedPerlinNoise;
import net.minecraft.core.world.noise.Noise2D;

import org.jetbrains.annotations.NotNull;

public class TerrainGeneratorOverworld extends TerrainGeneratorLerp {
	@NotNull private final Noise2D heightNoise;
	@NotNull private final DensityGenerator densityGenerator;

	public TerrainGeneratorOverworld(@NotNull World world) {
		super(world);
		heightNoise = new FractalNoise2D<>(ImprovedPerlinNoise.genOctaves(world.getRandomSeed(), 4));
		// Density is the height of the surface above the sample, so it falls by one per block.
		densityGenerator = chunk -> {
			int ySize = world.getHeightBlocks() / 8 + 1;
			double[] grid = new double[5 * ySize * 5];
			for (int xi = 0; xi < 5; xi++) {
				for (int zi = 0; zi < 5; zi++) {
					double surface = world.getWorldType().getOceanY() - 2 + heightNoise.getValue((chunk.pos.x * 16 + xi * 4) / 96.0, (chunk.pos.z * 16 + zi * 4) / 96.0) * 1.2;
					for (int yi = 0; yi < ySize; yi++) grid[(xi * 5 + zi) * ySize + yi] = surface - yi * 8;
				}
			}
			return grid;
		};
	}

	@Override
	protected int getBlockAt(@NotNull Chunk chunk, int x, int y, int z, double density) {
		if (density > 0.0) {
			if (density > 4.0) return world.getWorldType().getFillerBlockId();
			if (density > 1.0 || y < world.getWorldType().getOceanY()) return Blocks.DIRT.id();
			return Blocks.GRASS.id();
		}
		return y < world.getWorldType().getOceanY() ? world.getWorldType().getOceanBlockId() : 0;
	}

	@Override
	public @NotNull DensityGenerator getDensityGenerator() {
		return densityGenerator;
	}
}
