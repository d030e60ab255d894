// Stand-in for the game's 3D octave sum, weighted as FractalNoise2D.
package net.minecraft.core.world.noise;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector2d;
import org.joml.Vector2dc;

public class FractalNoise3D<T extends Noise3D> extends FractalNoise2D<T> implements Noise3D {
	public FractalNoise3D(T @NotNull [] octaves) {
		super(octaves);
	}

	@Override
	public double getValue(double x, double y, double z) {
		double sum = 0.0;
		for (int i = 0; i < octaves.length; i++) {
			double frequency = 1.0 / (1 << i);
			sum += octaves[i].getValue(x * frequency, y * frequency, z * frequency) * (1 << i);
		}
		return sum;
	}

	@Override
	public @NotNull Vector2dc getRange3D() {
		Vector2d range = new Vector2d();
		for (int i = 0; i < octaves.length; i++) range.add(octaves[i].getRange3D().x() * (1 << i), octaves[i].getRange3D().y() * (1 << i));
		return range;
	}
}
