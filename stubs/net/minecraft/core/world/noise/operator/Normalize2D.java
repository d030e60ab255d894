// Stand-in for the game's normalising operator: maps a noise's range onto 0..1.
package net.minecraft.core.world.noise.operator;

import net.minecraft.core.world.noise.Noise2D;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector2d;
import org.joml.Vector2dc;

public class Normalize2D<T extends Noise2D> implements Noise2D {
	private static final Vector2dc RANGE = new Vector2d(0.0, 1.0);
	@NotNull private final T noise;

	public Normalize2D(@NotNull T noise) {
		this.noise = noise;
	}

	@Override
	public double getValue(double x, double z) {
		Vector2dc range = noise.getRange2D();
		return (noise.getValue(x, z) - range.x()) / (range.y() - range.x());
	}

	@Override
	public @NotNull Vector2dc getRange2D() {
		return RANGE;
	}
}
