// Stand-in for the game's falling weathers: rain, storm, snow.
package net.minecraft.core.world.weather;

import org.jetbrains.annotations.NotNull;

public class WeatherPrecipitation extends Weather implements IPrecipitation {
	public WeatherPrecipitation(@NotNull String id, float fogDistanceMultiplier, float @NotNull [] fogColor, float fogColorWeight) {
		super(id, fogDistanceMultiplier, fogColor, fogColorWeight);
	}
}
