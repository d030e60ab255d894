// Stand-in for the game's weather: how far it lets the fog reach and the colour it pulls the fog
// toward.
package net.minecraft.core.world.weather;

import net.minecraft.core.util.helper.MathHelper;

import org.jetbrains.annotations.NotNull;

public class Weather {
	@NotNull public final String id;
	private final float fogDistanceMultiplier;
	private final float @NotNull [] fogColor;
	/**
	 * How much of the way to fogColor full strength goes.
	 */
	private final float fogColorWeight;

	public Weather(@NotNull String id, float fogDistanceMultiplier, float @NotNull [] fogColor, float fogColorWeight) {
		this.id = id;
		this.fogDistanceMultiplier = fogDistanceMultiplier;
		this.fogColor = fogColor;
		this.fogColorWeight = fogColorWeight;
	}

	public float getFogDistanceMultiplier() {
		return fogDistanceMultiplier;
	}

	public float @NotNull [] modifyFogColor(float r, float g, float b, float strength) {
		float t = strength * fogColorWeight;
		return new float[]{MathHelper.lerp(r, fogColor[0], t), MathHelper.lerp(g, fogColor[1], t), MathHelper.lerp(b, fogColor[2], t)};
	}

	@Override
	public String toString() {
		return id;
	}
}
