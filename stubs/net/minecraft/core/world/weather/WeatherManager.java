// Stand-in for the game's weather manager: the current weather, how far it has set in (intensity)
// and how strong it is (power), each 0..1.
package net.minecraft.core.world.weather;

import org.jetbrains.annotations.Nullable;

public class WeatherManager {
	@Nullable private Weather currentWeather;
	private float weatherIntensity;
	private float weatherPower;

	public void setWeather(@Nullable Weather weather, float intensity, float power) {
		this.currentWeather = weather;
		this.weatherIntensity = intensity;
		this.weatherPower = power;
	}

	@Nullable
	public Weather getCurrentWeather() {
		return currentWeather;
	}

	public float getWeatherIntensity() {
		return weatherIntensity;
	}

	public float getWeatherPower() {
		return weatherPower;
	}
}
