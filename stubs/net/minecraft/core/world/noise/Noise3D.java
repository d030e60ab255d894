// Stand-in for the game's 3D noise interface. A region is laid out (xi * zSize + zi) * ySize + yi.
package net.minecraft.core.world.noise;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector2dc;

public interface Noise3D extends Noise2D {
	double getValue(double x, double y, double z);

	default double @NotNull [] addRegion(double @Nullable [] out, double x, double y, double z, int xSize, int ySize, int zSize, double xScale, double yScale, double zScale, double amplitude) {
		if (out == null || out.length != xSize * ySize * zSize) out = new double[xSize * ySize * zSize];
		int i = 0;
		for (int xi = 0; xi < xSize; xi++) {
			for (int zi = 0; zi < zSize; zi++) {
				for (int yi = 0; yi < ySize; yi++) {
					out[i++] += getValue((x + xi) * xScale, (y + yi) * yScale, (z + zi) * zScale) * amplitude;
				}
			}
		}
		return out;
	}

	@NotNull Vector2dc getRange3D();

	/**
	 * Fills the region with the values, replacing what the array held.
	 */
	default double @NotNull [] getRegion(double @Nullable [] out, double x, double y, double z, int xSize, int ySize, int zSize, double xScale, double yScale, double zScale) {
		if (out != null) Arrays.fill(out, 0.0);
		return addRegion(out, x, y, z, xSize, ySize, zSize, xScale, yScale, zScale, 1.0);
	}
}
