// Stand-in for the game's seeded gradient noise: a shuffled permutation, random coordinate offsets
// and a quintic fade between the gradients of the eight surrounding lattice corners.
package net.minecraft.core.world.noise;

import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector2d;
import org.joml.Vector2dc;

public class ImprovedPerlinNoise implements Noise3D {
	/**
	 * How octaves of older generators drew their state: BETA draws the permutation before the
	 * offsets.
	 */
	public enum LegacyNoiseType {
		BETA
	}

	private static final Vector2dc RANGE = new Vector2d(-1.0, 1.0);

	private final int[] p = new int[512];
	public double xo;
	public double yo;
	public double zo;

	public ImprovedPerlinNoise(@NotNull Random random) {
		this(random, null);
	}

	public ImprovedPerlinNoise(@NotNull Random random, @Nullable LegacyNoiseType legacyType) {
		if (legacyType == LegacyNoiseType.BETA) shuffle(random);
		xo = random.nextDouble() * 256.0;
		yo = random.nextDouble() * 256.0;
		zo = random.nextDouble() * 256.0;
		if (legacyType == null) shuffle(random);
	}

	private void shuffle(@NotNull Random random) {
		for (int i = 0; i < 256; i++) p[i] = i;
		for (int i = 0; i < 256; i++) {
			int j = i + random.nextInt(256 - i);
			int t = p[i];
			p[i] = p[j];
			p[j] = t;
			p[i + 256] = p[i];
		}
	}

	public static @NotNull ImprovedPerlinNoise @NotNull [] genOctaves(long seed, int numOctaves) {
		return genOctaves(seed, numOctaves, 0);
	}

	public static @NotNull ImprovedPerlinNoise @NotNull [] genOctaves(long seed, int numOctaves, int preOctaves) {
		return genOctaves(seed, numOctaves, preOctaves, null);
	}

	/**
	 * The pre-octaves are drawn and dropped, so the kept octaves differ from those of another
	 * preOctaves count.
	 */
	public static @NotNull ImprovedPerlinNoise @NotNull [] genOctaves(long seed, int numOctaves, int preOctaves, @Nullable LegacyNoiseType legacyType) {
		Random random = new Random(seed);
		for (int i = 0; i < preOctaves; i++) new ImprovedPerlinNoise(random, legacyType);
		ImprovedPerlinNoise[] octaves = new ImprovedPerlinNoise[numOctaves];
		for (int i = 0; i < numOctaves; i++) octaves[i] = new ImprovedPerlinNoise(random, legacyType);
		return octaves;
	}

	private static double fade(double t) {
		return t * t * t * (t * (t * 6.0 - 15.0) + 10.0);
	}

	private static double lerp(double t, double a, double b) {
		return a + t * (b - a);
	}

	private static double grad(int hash, double x, double y, double z) {
		int h = hash & 15;
		double u = h < 8 ? x : y;
		double v = h < 4 ? y : (h == 12 || h == 14 ? x : z);
		return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
	}

	private double sample(double x, double y, double z) {
		int fx = (int) Math.floor(x), fy = (int) Math.floor(y), fz = (int) Math.floor(z);
		int X = fx & 255, Y = fy & 255, Z = fz & 255;
		x -= fx;
		y -= fy;
		z -= fz;
		double u = fade(x), v = fade(y), w = fade(z);
		int a = p[X] + Y, aa = p[a] + Z, ab = p[a + 1] + Z;
		int b = p[X + 1] + Y, ba = p[b] + Z, bb = p[b + 1] + Z;
		return lerp(w,
			lerp(v, lerp(u, grad(p[aa], x, y, z), grad(p[ba], x - 1, y, z)), lerp(u, grad(p[ab], x, y - 1, z), grad(p[bb], x - 1, y - 1, z))),
			lerp(v, lerp(u, grad(p[aa + 1], x, y, z - 1), grad(p[ba + 1], x - 1, y, z - 1)), lerp(u, grad(p[ab + 1], x, y - 1, z - 1), grad(p[bb + 1], x - 1, y - 1, z - 1))));
	}

	@Override
	public double getValue(double x, double y, double z) {
		return sample(x + xo, y + yo, z + zo);
	}

	@Override
	public double getValue(double x, double z) {
		return sample(x + xo, yo, z + zo);
	}

	@Override
	public @NotNull Vector2dc getRange2D() {
		return RANGE;
	}

	@Override
	public @NotNull Vector2dc getRange3D() {
		return RANGE;
	}
}
