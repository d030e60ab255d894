// Stand-in for the game's weathers: clear and the six that the colour grading names.
package net.minecraft.core.world.weather;

import java.util.List;

public class Weathers {
	public static final Weather OVERWORLD_CLEAR = new Weather("overworld.clear", 1.0F, new float[]{1.0F, 1.0F, 1.0F}, 0.0F);
	public static final Weather OVERWORLD_RAIN = new WeatherPrecipitation("overworld.rain", 0.75F, new float[]{0.5F, 0.5F, 0.55F}, 0.5F);
	public static final Weather OVERWORLD_STORM = new WeatherPrecipitation("overworld.storm", 0.5F, new float[]{0.3F, 0.3F, 0.35F}, 0.7F);
	public static final Weather OVERWORLD_SNOW = new WeatherPrecipitation("overworld.snow", 0.6F, new float[]{0.9F, 0.9F, 1.0F}, 0.5F);
	public static final Weather OVERWORLD_WINTER_SNOW = new WeatherPrecipitation("overworld.winter_snow", 0.4F, new float[]{0.9F, 0.9F, 1.0F}, 0.7F);
	public static final Weather OVERWORLD_RAIN_BLOOD = new WeatherPrecipitation("overworld.rain_blood", 0.75F, new float[]{0.6F, 0.1F, 0.1F}, 0.5F);
	public static final Weather OVERWORLD_FOG = new Weather("overworld.fog", 0.25F, new float[]{0.8F, 0.8F, 0.8F}, 0.8F);

	public static final List<Weather> ALL = List.of(OVERWORLD_CLEAR, OVERWORLD_RAIN, OVERWORLD_STORM, OVERWORLD_SNOW, OVERWORLD_WINTER_SNOW, OVERWORLD_RAIN_BLOOD, OVERWORLD_FOG);
}
