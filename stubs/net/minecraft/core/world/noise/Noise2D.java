// Stand-in for the game's 2D noise interface. A region is laid out xi * zSize + zi, and addRegion
// adds value * amplitude into it.
package net.minecraft.core.world.noise;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector2dc;

public interface Noise2D {
	double getValue(double x, double z);

	default double @NotNull [] addRegion(double @Nullable [] out, double x, double z, int xSize, int zSize, double xScale, double zScale, double amplitude) {
		if (out == null || out.length != xSize * zSize) out = new double[xSize * zSize];
		int i = 0;
		for (int xi = 0; xi < xSize; xi++) {
			for (int zi = 0; zi < zSize; zi++) {
				out[i++] += getValue((x + xi) * xScale, (z + zi) * zScale) * amplitude;
			}
		}
		return out;
	}

	/**
	 * Lowest and highest value getValue(x, z) gives.
	 */
	@NotNull Vector2dc getRange2D();
}
