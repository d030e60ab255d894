// Stand-in for the game's nether density: seeded 3D noise, made more solid toward the top and the
// bottom of the world so that open caverns lie in between.
package net.minecraft.core.world.generate.chunk.perlin.nether;

import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.Chunk;
import net.minecraft.core.world.generate.chunk.perlin.DensityGenerator;
import net.minecraft.core.world.noise.FractalNoise3D;
import net.minecraft.core.world.noise.ImprovedPerlinNoise;
import net.minecraft.core.world.noise.Noise3D;

import org.jetbrains.annotations.NotNull;

public class DensityGeneratorNether implements DensityGenerator {
	@NotNull private final World world;
	@NotNull private final Noise3D noise;

	public DensityGeneratorNether(@NotNull World world) {
		this.world = world;
		this.noise = new FractalNoise3D<>(ImprovedPerlinNoise.genOctaves(world.getRandomSeed(), 4));
	}

	@Override
	public double @NotNull [] generateDensityMap(@NotNull Chunk chunk) {
		int height = world.getHeightBlocks();
		int ySize = height / 8 + 1;
		double middle = height / 2.0;
		double[] grid = new double[5 * ySize * 5];
		for (int xi = 0; xi < 5; xi++) {
			for (int zi = 0; zi < 5; zi++) {
				for (int yi = 0; yi < ySize; yi++) {
					double x = chunk.pos.x * 16 + xi * 4, y = yi * 8, z = chunk.pos.z * 16 + zi * 4;
					double shell = Math.abs(y - middle) / middle;
					grid[(xi * 5 + zi) * ySize + yi] = noise.getValue(x / 48.0, y / 24.0, z / 48.0) / 15.0 + shell * shell * 3.0 - 0.3;
				}
			}
		}
		return grid;
	}
}
