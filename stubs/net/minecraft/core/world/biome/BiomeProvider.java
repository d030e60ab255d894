// Stand-in for the game's biome provider: temperature, humidity and variety come from seeded noise
// fields, and each position takes the biome whose climate lies nearest to its own.
package net.minecraft.core.world.biome;

import java.util.List;

import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.noise.FractalNoise2D;
import net.minecraft.core.world.noise.ImprovedPerlinNoise;
import net.minecraft.core.world.noise.Noise2D;
import net.minecraft.core.world.noise.operator.Normalize2D;

import org.jetbrains.annotations.NotNull;

public class BiomeProvider {
	private static final double SCALE = 1.0 / 256.0;
	@NotNull private final List<Biome> biomes;
	@NotNull private final Noise2D temperatureNoise;
	@NotNull private final Noise2D humidityNoise;
	@NotNull private final Noise2D varietyNoise;

	public BiomeProvider(long seed, @NotNull List<Biome> biomes) {
		this.biomes = biomes;
		this.temperatureNoise = new Normalize2D<>(new FractalNoise2D<>(ImprovedPerlinNoise.genOctaves(seed, 3)));
		this.humidityNoise = new Normalize2D<>(new FractalNoise2D<>(ImprovedPerlinNoise.genOctaves(seed * 39811L + 1L, 3)));
		this.varietyNoise = new Normalize2D<>(new FractalNoise2D<>(ImprovedPerlinNoise.genOctaves(seed * 5471L + 2L, 2)));
	}

	/**
	 * The octave sum gathers near the middle of its range, so it is stretched by 3 around 0.5.
	 */
	private static double stretch(double value) {
		return MathHelper.clamp((value - 0.5) * 3.0 + 0.5, 0.0, 1.0);
	}

	public double getTemperature(int x, int z) {
		return stretch(temperatureNoise.getValue(x * SCALE, z * SCALE));
	}

	public double getHumidity(int x, int z) {
		return stretch(humidityNoise.getValue(x * SCALE, z * SCALE));
	}

	public double getVariety(int x, int z) {
		return varietyNoise.getValue(x * SCALE * 4.0, z * SCALE * 4.0);
	}

	@NotNull
	public Biome getBiome(int x, int y, int z) {
		double temperature = getTemperature(x, z);
		double humidity = getHumidity(x, z);
		Biome nearest = biomes.get(0);
		double nearestDistance = Double.POSITIVE_INFINITY;
		for (Biome biome : biomes) {
			double dt = biome.temperature - temperature;
			double dh = biome.humidity - humidity;
			double distance = dt * dt + dh * dh;
			if (distance < nearestDistance) {
				nearestDistance = distance;
				nearest = biome;
			}
		}
		return nearest;
	}
}
