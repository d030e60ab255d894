// Stand-in for the game's octave sum: octave i is sampled at half the frequency and twice the
// amplitude of octave i - 1.
package net.minecraft.core.world.noise;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector2d;
import org.joml.Vector2dc;

public class FractalNoise2D<T extends Noise2D> implements Noise2D {
	protected final T @NotNull [] octaves;

	public FractalNoise2D(T @NotNull [] octaves) {
		this.octaves = octaves;
	}

	@Override
	public double getValue(double x, double z) {
		double sum = 0.0;
		for (int i = 0; i < octaves.length; i++) {
			double frequency = 1.0 / (1 << i);
			sum += octaves[i].getValue(x * frequency, z * frequency) * (1 << i);
		}
		return sum;
	}

	@Override
	public @NotNull Vector2dc getRange2D() {
		Vector2d range = new Vector2d();
		for (int i = 0; i < octaves.length; i++) range.add(octaves[i].getRange2D().x() * (1 << i), octaves[i].getRange2D().y() * (1 << i));
		return range;
	}
}
