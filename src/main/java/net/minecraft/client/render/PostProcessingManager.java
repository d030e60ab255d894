/*
 * Derives colour-grading values from where the player is, the season and the weather: brightness,
 * contrast, exposure, saturation, per-channel multipliers and heat haze. Each tick, tick saves the
 * previous result into oldCurrent, rebuilds current from neutral values and scales it by the
 * colour-correction setting. It then eases each value only 5% of the way from the previous result.
 * render interpolates oldCurrent toward current by partialTick into the public lerped config,
 * which is what callers read each frame.
 */
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.GameSettings;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.season.Seasons;
import net.minecraft.core.world.type.WorldTypes;
import net.minecraft.core.world.weather.Weather;
import net.minecraft.core.world.weather.Weathers;

import org.jetbrains.annotations.NotNull;

public class PostProcessingManager {
    @NotNull private final Minecraft mc;

    /**
     * The neutral state is 0 for the additive terms and 1 for the channel multipliers, which is
     * what reset restores.
     */
    public static class PostProcessingConfig {
        public float brightness = 0.0F;
        public float contrast = 0.0F;
        public float exposure = 0.0F;
        public float saturation = 0.0F;

        public float rMod = 1.0F;
        public float gMod = 1.0F;
        public float bMod = 1.0F;

        public float heatHaze = 0.0F;

        public void reset() {
            brightness = 0.0F;
            contrast = 0.0F;
            exposure = 0.0F;
            saturation = 0.0F;

            rMod = 1.0F;
            gMod = 1.0F;
            bMod = 1.0F;

            heatHaze = 0;
        }

        public void set(@NotNull PostProcessingConfig config) {
            this.brightness = config.brightness;
            this.contrast = config.contrast;
            this.exposure = config.exposure;
            this.saturation = config.saturation;

            this.rMod = config.rMod;
            this.gMod = config.gMod;
            this.bMod = config.bMod;

            this.heatHaze = config.heatHaze;
        }
    }

    /**
     * oldCurrent holds the previous tick's smoothed result. current holds this tick's result, and
     * lerped holds the per-frame blend of the two.
     */
    @NotNull private final PostProcessingConfig oldCurrent = new PostProcessingConfig();
    @NotNull private final PostProcessingConfig current = new PostProcessingConfig();
    @NotNull public final PostProcessingConfig lerped = new PostProcessingConfig();

    public boolean enabled = true;

    public PostProcessingManager(@NotNull Minecraft mc) {
        this.mc = mc;
    }

    /**
     * The snapshot has to happen before the clear. In the other order oldCurrent would only ever
     * hold neutral values.
     */
    public void reset() {
        oldCurrent.set(current);
        current.reset();
    }

    /**
     * Last valid climate readings, reused when a lookup returns negative infinity.
     */
    private double lastTemperature = 0;
    private double lastHumidity = 0;

    public void tick() {
        // With no world or player nothing is updated, and render keeps blending the last values.
        if (mc.currentWorld == null || mc.thePlayer == null) return;

        reset();

        // With correction at 0, current stays neutral and is not smoothed, so the effect drops out
        // within one tick of interpolation.
        if (GameSettings.COLOR_CORRECTION.value == 0) {
            return;
        }

        // Biome based - adjustments based on temperature and height.
        float y = (float)mc.thePlayer.y;
        int maxY = mc.currentWorld.getWorldType().getMaxY(mc.currentWorld);
        int minY = mc.currentWorld.getWorldType().getMinY(mc.currentWorld);

        // Surfaceness is 0 at or below the quarter height and 1 at or above the half height. With
        // minY 0 and maxY 256, the quarter is 64 and the half is 128, so y = 96 gives 32 / 64 =
        // 0.5.
        int rangeY = maxY - minY;
        int halfY = minY + rangeY / 2;
        int quarterY = minY + rangeY / 4;

        int hToQRange = halfY - quarterY;
        float adjustedY = y - quarterY;
        float surfaceness = adjustedY / hToQRange;
        surfaceness = MathHelper.clamp(surfaceness, 0f, 1f);

        double temperature = mc.currentWorld.getBlockTemperature(new TilePos(mc.thePlayer));
        if (temperature == Double.NEGATIVE_INFINITY) {
            temperature = lastTemperature;
        }

        lastTemperature = temperature;

        double humidity = mc.currentWorld.getBlockHumidity(new TilePos(mc.thePlayer));
        if (humidity == Double.NEGATIVE_INFINITY) {
            humidity = lastHumidity;
        }

        lastHumidity = humidity;

        if (mc.currentWorld.dimension == Dimension.OVERWORLD) {
            lastTemperature = temperature;
            // Warm areas get more saturation and less contrast. At temperature 0.75 and full
            // surfaceness, tt is 0.5, so saturation rises by 0.125 and contrast falls by 0.05.
            double tt = (temperature * 2) - 1; // now -1 to 1 for ranges
            current.saturation += 0.25f * tt * surfaceness;
            current.contrast += -0.1 * tt * surfaceness;
        }

        if (mc.currentWorld.dimension == Dimension.NETHER) {
            lastTemperature = temperature;
            // Cool nether spots lose saturation. Temperature 0 subtracts 0.5 and 0.25 subtracts
            // 0.25.
            if (temperature < 0.5) {
                double tt = (temperature * 2);
                current.saturation -= 0.5f * (1 - tt);
            }
        }

        // Season based - strongest in the middle of each season
        float seasonProgress = mc.currentWorld.getSeasonManager()
                .getSeasonProgress();
        // Maps progress from 0–1 onto a triangle that peaks at 1 mid-season and is 0 at both ends.
        // For example, 0.25 becomes -0.5, then 0.5, then 0.5.
        seasonProgress = seasonProgress * 2.0f - 1f;
        seasonProgress = Math.abs(seasonProgress);
        seasonProgress = -seasonProgress + 1;

        if (mc.currentWorld.getSeasonManager()
                .getCurrentSeason() == Seasons.OVERWORLD_SPRING) {
            current.saturation += 0.1f * seasonProgress * surfaceness;
        } else if (mc.currentWorld.getSeasonManager()
                .getCurrentSeason() == Seasons.OVERWORLD_SUMMER) {
            current.rMod += 0.1f * seasonProgress * surfaceness;
            current.gMod += 0.1f * seasonProgress * surfaceness;
        } else if (mc.currentWorld.getSeasonManager()
                .getCurrentSeason() == Seasons.OVERWORLD_FALL) {
            current.contrast += -0.1f * seasonProgress * surfaceness;
            current.rMod += 0.1f * seasonProgress * surfaceness;
        } else if (mc.currentWorld.getSeasonManager()
                .getCurrentSeason() == Seasons.OVERWORLD_WINTER) {
            current.contrast += -0.1f * seasonProgress * surfaceness;
            current.bMod += 0.1f * seasonProgress * surfaceness;
        }

        // Weather based - adjustments based on current weather conditions (intensity)
        Weather activeWeather = mc.currentWorld.getCurrentWeather();
        if (activeWeather != null) {
            // This is the square of the weather intensity, so half intensity gives a quarter of
            // the effect.
            float intensity = mc.currentWorld.getWeatherManager().getWeatherIntensity() * mc.currentWorld.getWeatherManager().getWeatherIntensity();
            if (activeWeather == Weathers.OVERWORLD_SNOW || activeWeather == Weathers.OVERWORLD_WINTER_SNOW) {
                current.contrast += -0.125f * intensity * surfaceness;
                current.saturation += -0.25f * intensity * surfaceness;
                current.bMod += 0.25f * intensity * surfaceness;
            } else if (activeWeather == Weathers.OVERWORLD_RAIN_BLOOD) {
                current.rMod += 0.4f * intensity * surfaceness;
                current.gMod += 0.1f * intensity * surfaceness;
                current.saturation += 0.125f * intensity * surfaceness;
                current.exposure -= 0.125f * intensity * surfaceness;
            } else if (activeWeather == Weathers.OVERWORLD_RAIN) {
                current.bMod += 0.1f * intensity * surfaceness;
                current.saturation += -0.125f * intensity * surfaceness;
                current.brightness += -0.0625f * intensity * surfaceness;
            } else if (activeWeather == Weathers.OVERWORLD_STORM) {
                current.bMod += 0.1f * intensity * surfaceness;
                current.saturation += -0.2f * intensity * surfaceness;
                current.brightness += -0.1f * intensity * surfaceness;
            } else if (activeWeather == Weathers.OVERWORLD_FOG) {
                // Fog weather only grades the image while the fog setting is on.
                if (GameSettings.FOG.value) {
                    current.saturation += -0.4f * intensity * surfaceness;
                    current.contrast += -0.25f * intensity * surfaceness;
                }
            }
        }

        // Add heat-haze to the nether and to hot, dry areas
        if (mc.currentWorld.dimension == Dimension.NETHER || mc.currentWorld.getWorldType() == WorldTypes.OVERWORLD_HELL) {
            float scale = 1.0F;
            if (mc.currentWorld.dimension == Dimension.NETHER && temperature < 0.5) {
                // In the nether below 0.5 the effect scales with temperature, so 0.25 gives a
                // scale of 0.5. The exposure, contrast and brightness changes below are not
                // scaled.
                scale = (float)temperature * 2;
            }
            current.rMod += 1.2F * scale;
            current.gMod += 0.3F * scale;
            current.saturation += 0.125F * scale;
            current.exposure -= 0.125F;
            current.contrast -= 0.05F;
            current.brightness -= 0.05F;
            current.heatHaze = scale;
        }

        if (mc.currentWorld.dimension == Dimension.OVERWORLD && (mc.currentWorld.getSeasonManager().getCurrentSeason() == Seasons.OVERWORLD_SUMMER || mc.currentWorld.getSeasonManager().getCurrentSeason() == Seasons.OVERWORLD_FALL)) {
            double temperatureThreshold = 0.85;
            double humidityThreshold = 0.15;
            // Replaces, rather than adds to, any heat haze set above. Temperature 0.925 with
            // humidity 0.075 gives 0.5 * 0.5 = 0.25, and the result is clamped to 0–1.
            if (temperature >= temperatureThreshold && humidity <= humidityThreshold) {
                double tPercentage = (temperature - temperatureThreshold) / 0.15;
                double hPercentage = 1.0 - (humidity / humidityThreshold);
                double percentage = tPercentage * hPercentage;
                percentage = MathHelper.clamp(percentage, 0.0, 1.0);
                current.heatHaze = (float)percentage;
            }
        }

        // Scale by the color correction setting
        if (GameSettings.COLOR_CORRECTION.value != 0) {
            current.brightness *= GameSettings.COLOR_CORRECTION.value;
            current.contrast *= GameSettings.COLOR_CORRECTION.value;
            current.exposure *= GameSettings.COLOR_CORRECTION.value;
            current.saturation *= GameSettings.COLOR_CORRECTION.value;

            // Multipliers are scaled by their distance from 1. An rMod of 1.2 at a setting of 0.5
            // becomes 1.1.
            current.rMod = 1.0F - ((1.0F - current.rMod) * GameSettings.COLOR_CORRECTION.value);
            current.gMod = 1.0F - ((1.0F - current.gMod) * GameSettings.COLOR_CORRECTION.value);
            current.bMod = 1.0F - ((1.0F - current.bMod) * GameSettings.COLOR_CORRECTION.value);
        }

        // Lerp all of these as they'll be abruptly changing otherwise
        current.brightness = smoothLerp(oldCurrent.brightness, current.brightness);
        current.contrast = smoothLerp(oldCurrent.contrast, current.contrast);
        current.exposure = smoothLerp(oldCurrent.exposure, current.exposure);
        current.saturation = smoothLerp(oldCurrent.saturation, current.saturation);
        current.rMod = smoothLerp(oldCurrent.rMod, current.rMod);
        current.gMod = smoothLerp(oldCurrent.gMod, current.gMod);
        current.bMod = smoothLerp(oldCurrent.bMod, current.bMod);
        current.heatHaze = smoothLerp(oldCurrent.heatHaze, current.heatHaze);
    }

    public void render(float partialTick) {
        // partialTick runs from 0, which gives the previous tick, to 1, which gives the current
        // one.
        lerped.brightness = oldCurrent.brightness + (current.brightness - oldCurrent.brightness) * partialTick;
        lerped.contrast = oldCurrent.contrast + (current.contrast - oldCurrent.contrast) * partialTick;
        lerped.exposure = oldCurrent.exposure + (current.exposure - oldCurrent.exposure) * partialTick;
        lerped.saturation = oldCurrent.saturation + (current.saturation - oldCurrent.saturation) * partialTick;
        lerped.rMod = oldCurrent.rMod + (current.rMod - oldCurrent.rMod) * partialTick;
        lerped.gMod = oldCurrent.gMod + (current.gMod - oldCurrent.gMod) * partialTick;
        lerped.bMod = oldCurrent.bMod + (current.bMod - oldCurrent.bMod) * partialTick;
        lerped.heatHaze = oldCurrent.heatHaze + (current.heatHaze - oldCurrent.heatHaze) * partialTick;
    }

    private static float smoothLerp(float oldValue, float newValue) {
        return oldValue + (newValue - oldValue) * 0.05F;
    }

}
