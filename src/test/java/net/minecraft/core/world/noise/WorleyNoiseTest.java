package net.minecraft.core.world.noise;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

class WorleyNoiseTest {
	@Test
	void seededOctavesAfterPreOctavesAndRegionLayouts() {
		WorleyNoise[] octaves = WorleyNoise.genOctaves(5, 2, 1);
		// A pre-octave draws 3 doubles and 256 ints before the kept octaves are built.
		Random random = new Random(5);
		for (int i = 0; i < 3; i++) random.nextDouble();
		for (int j = 0; j < 256; j++) random.nextInt(256 - j);
		WorleyNoise first = new WorleyNoise(random);
		WorleyNoise.Result result = new WorleyNoise.Result(), expected = new WorleyNoise.Result();
		for (double[] p : new double[][]{{0.3, 1.7, 2.2}, {-40.6, 3.1, 9.9}}) {
			octaves[0].getValue(p[0], p[2], result);
			first.getValue(p[0], p[2], expected);
			assertEquals(expected.distance, result.distance);
			assertEquals(expected.index, result.index);
			assertEquals(first.getValue(p[0], p[1], p[2]), octaves[0].getValue(p[0], p[1], p[2]));
			assertNotEquals(octaves[0].getValue(p[0], p[1], p[2]), octaves[1].getValue(p[0], p[1], p[2]));
		}
		// Regions add amplitude * value at (coordinate + i) * scale + offset, laid out xi * zSize + zi and (xi * zSize + zi) * ySize + yi.
		WorleyNoise n = octaves[1];
		double[] flat = n.addRegion(new double[]{1, 1, 1, 1, 1, 1}, 0.3, 2.2, 2, 3, 0.5, 0.25, 2.0);
		double[] cube = n.addRegion(null, 0.3, 1.7, 2.2, 2, 3, 2, 1.0, 0.5, 1.0, 0.5);
		assertSame(cube, n.addRegion(cube, 0.3, 1.7, 2.2, 2, 3, 2, 1.0, 0.5, 1.0, 0.5));
		for (int xi = 0; xi < 2; xi++) for (int zi = 0; zi < 3; zi++) {
			assertEquals(1 + n.getValue((0.3 + xi) * 0.5 + n.xo, (2.2 + zi) * 0.25 + n.zo) * 2.0, flat[xi * 3 + zi]);
		}
		for (int xi = 0; xi < 2; xi++) for (int zi = 0; zi < 2; zi++) for (int yi = 0; yi < 3; yi++) {
			assertEquals(n.getValue(0.3 + xi + n.xo, (1.7 + yi) * 0.5 + n.yo, 2.2 + zi + n.zo), cube[(xi * 2 + zi) * 3 + yi]);
		}
	}

	@Test
	void valuesStayAtOrUnderOneAndIndicesInRange() {
		WorleyNoise noise = WorleyNoise.genOctaves(3, 1)[0];
		WorleyNoise.Result result = new WorleyNoise.Result();
		Random random = new Random(1);
		double max2 = Double.NEGATIVE_INFINITY, max3 = max2;
		for (int i = 0; i < 20000; i++) {
			double x = random.nextDouble() * 64 - 32, y = random.nextDouble() * 64 - 32, z = random.nextDouble() * 64 - 32;
			max3 = Math.max(max3, noise.getValue(x, y, z));
			noise.getValue(x, z, result);
			max2 = Math.max(max2, result.distance);
			// The index sums the nearest point's jitter tenths: 0..18.
			assertTrue(result.index >= 0 && result.index <= 18);
		}
		// 1 minus the distance to the nearest border: 1 on a border, never above.
		assertTrue(max3 <= 1.0 + 1e-9 && max3 > 0.95, "3D max " + max3);
		assertTrue(max2 <= 1.0 + 1e-9 && max2 > 0.95, "2D max " + max2);
	}
}
