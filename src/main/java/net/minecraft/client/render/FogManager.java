/*
 * Works out the fog colour, the fog brightness and the fog distances for the active camera.
 * updateBrightness runs once per tick and keeps the previous value so that updateFogColor can
 * interpolate between ticks. updateFogColor then sets fogRed, fogGreen and fogBlue and the GL
 * clear colour. setupFog copies those three fields into a FogState the caller supplies, so it only
 * sees the colour from the most recent updateFogColor call. It then picks linear or exponential
 * fog from whether the camera is in water, lava or air.
 */
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenPhotoMode;
import net.minecraft.client.gui.modelviewer.ScreenModelViewer;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.camera.CameraUtil;
import net.minecraft.client.render.colorizer.Colorizers;
import net.minecraft.client.world.WorldClient;
import net.minecraft.core.block.material.Materials;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.pos.TilePos;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3fc;
import org.joml.Vector4f;
import org.lwjgl.opengl.GL41;

public class FogManager {
    /**
     * Passed as skyOrNormal for the sky pass. That pass keeps fog even when the fog setting is
     * off, and it gets a start of zero with a shorter end.
     */
    public static final int FOG_MODE_SKY = -1;
    public static final int FOG_MODE_NORMAL = 0;

    public float fogRed;
    public float fogGreen;
    public float fogBlue;
    /**
     * Value from the previous updateBrightness call. updateFogColor blends it with fogBrightness
     * by partialTick.
     */
    public float fogBrightnessOld;
    public float fogBrightness;

    @NotNull
    public final Minecraft mc;

    public FogManager(@NotNull Minecraft mc) {
        this.mc = mc;
    }

    public void updateBrightness() {
        this.fogBrightnessOld = this.fogBrightness;
        // The weather's fog multiplier is pulled toward 1 by intensity times power. For example, a
        // multiplier of 0.5 with intensity 1 and power 0.5 gives 1 - 0.5 * 0.5 = 0.75, and with no
        // weather the result stays 1.
        float fogModifier = mc.currentWorld.getCurrentWeather() != null ? mc.currentWorld.getCurrentWeather().getFogDistanceMultiplier() : 1.0F;
        fogModifier = 1.0F - (1.0F - fogModifier) * mc.currentWorld.getWeatherManager().getWeatherIntensity() * mc.currentWorld.getWeatherManager().getWeatherPower();
        float brightnessAtCamera = mc.currentWorld.getLightBrightness(mc.activeCamera.getTilePos());
        if (mc.fullbright) {
            brightnessAtCamera = 1.0F;
        }
        // Fraction of the render range below its highest value, scaled by the weather modifier.
        // With highest 32, value 8 and modifier 1 this is 24 / 32 = 0.75, so the target becomes
        // light * 0.25 + 0.75 and short render distances push fog toward full brightness.
        float renderDistanceModifier = (GameSettings.RENDER_DISTANCE.highest - GameSettings.RENDER_DISTANCE.value) * fogModifier / GameSettings.RENDER_DISTANCE.highest;
        float newBrightness = brightnessAtCamera * (1.0F - renderDistanceModifier) + renderDistanceModifier;
        // Moves 10% of the remaining gap each call, so going from 0 toward 1 gives 0.1, then 0.19,
        // and so on.
        this.fogBrightness += (newBrightness - this.fogBrightness) * 0.1F;
    }

    @NotNull public FogState setupFog(int skyOrNormal, float farPlaneDistance, float partialTick, @NotNull FogState dest) {
        dest.fogColor.set(fogRed, fogGreen, fogBlue);

        // 0 means air, 1 water and 2 lava. Water is tested first, so it wins if both would match.
        byte cameraState;
        if (CameraUtil.isUnderLiquid(mc.activeCamera, mc.currentWorld, Materials.WATER, partialTick)) {
            cameraState = 1;
        } else if (CameraUtil.isUnderLiquid(mc.activeCamera, mc.currentWorld, Materials.LAVA, partialTick)) {
            cameraState = 2;
        } else {
            cameraState = 0;
        }

        // Turning fog off only affects the normal pass in air. The sky pass and the in-liquid
        // cases still get fog.
        if (!GameSettings.FOG.value && skyOrNormal != FOG_MODE_SKY && cameraState == 0) {
            return dest.disable();
        }

        switch (cameraState) {
            case 1:
                dest.fogMode = FogState.Mode.EXP;
                dest.fogDensity = 0.1F;
                break;
            case 2:
                dest.fogMode = FogState.Mode.EXP;
                // Lava fog is twenty times denser than water fog (2.0 against 0.1).
                dest.fogDensity = 2.0F;
                break;
            default:
                float fogDistance = farPlaneDistance;
                float maxFogDistance = GameSettings.RENDER_DISTANCE.highest * 16;

                float fogModifier = mc.currentWorld.getCurrentWeather() != null ? mc.currentWorld.getCurrentWeather().getFogDistanceMultiplier() : 1.0F;
                fogModifier = 1.0F - (1.0F - fogModifier) * mc.currentWorld.getWeatherManager().getWeatherIntensity() * mc.currentWorld.getWeatherManager().getWeatherPower();
                // Caps the far plane at the largest render range scaled by the weather modifier.
                // With highest * 16 = 512 and a modifier of 0.75, anything past 384 is clamped.
                if (fogDistance > maxFogDistance * fogModifier) fogDistance = maxFogDistance * fogModifier;
                if (mc.currentScreen instanceof ScreenPhotoMode screenPhotoMode) {
                    // Photo mode ignores that cap and scales the far plane by the screen's own fog
                    // value.
                    fogDistance = farPlaneDistance * screenPhotoMode.getFog(partialTick);
                }

                dest.fogMode = FogState.Mode.LINEAR;
                // Fog starts at a quarter of its distance, pulled closer by the modifier. A
                // distance of 256 with a modifier of 0.75 starts at 48.
                dest.fogStart = fogDistance * 0.25F * fogModifier;
                dest.fogEnd = fogDistance;
                dest.fogDensity = 1.0F;

                // Make the sky not fog/fade out for stars
                if (skyOrNormal == FOG_MODE_SKY) {
                    dest.fogStart = 0;
                    dest.fogEnd = fogDistance * 0.8F;
                }

                // In the nether the fog starts right at the camera
                if (mc.currentWorld.dimension == Dimension.NETHER) {
                    dest.fogStart = 0;
                }
        }

        return dest;
    }

    public void updateFogColor(float partialTick) {
        WorldClient world = this.mc.currentWorld;
        // The blend toward sky colour grows as the render distance falls below its highest. At the
        // highest setting it is 1 - (1/8)^0.25 ≈ 0.405, and larger gaps push it toward 1.
        float blend = 1F / (GameSettings.RENDER_DISTANCE.highest + 8 - GameSettings.RENDER_DISTANCE.value);
        blend = 1F - (float)Math.pow(blend, 0.25D);
        Vector3fc worldSkyColor = world.getSkyColor(mc.activeCamera, partialTick);
        float r = worldSkyColor.x();
        float g = worldSkyColor.y();
        float b = worldSkyColor.z();

        Vector3fc worldFogColor = world.getFogColor(mc.activeCamera, partialTick);
        fogRed = worldFogColor.x();
        fogGreen = worldFogColor.y();
        fogBlue = worldFogColor.z();

        fogRed += (r - fogRed) * blend;
        fogGreen += (g - fogGreen) * blend;
        fogBlue += (b - fogBlue) * blend;

        if (world.getCurrentWeather() != null) {
            // The weather rewrites the blended colour, weighted by intensity times power.
            float[] weatherFog = world.getCurrentWeather().modifyFogColor(fogRed, fogGreen, fogBlue, world.getWeatherManager().getWeatherIntensity() * world.getWeatherManager().getWeatherPower());
            fogRed = weatherFog[0];
            fogGreen = weatherFog[1];
            fogBlue = weatherFog[2];
        }

        if (CameraUtil.isUnderLiquid(mc.activeCamera, world, Materials.WATER, partialTick)) {
            // Being in a liquid replaces every colour computed above. The brightness scaling
            // further down still applies.
            fogRed = 0.02F;
            fogGreen = 0.02F;
            fogBlue = 0.20F;
            if (GameSettings.BIOME_WATER.value) {
                TilePos origin = mc.activeCamera.getTilePos();

                double temperature = world.getBlockTemperature(origin);
                double humidity = world.getBlockHumidity(origin);
                int waterColor = Colorizers.water.getColor(temperature, humidity);

                // Unpacks the 0xRRGGBB water tint into 0–1 channels, which are then halved for the
                // fog.
                float r2 = (waterColor >> 16 & 255) / 255.0F;
                float g2 = (waterColor >> 8 & 255) / 255.0F;
                float b2 = (waterColor & 255) / 255.0F;

                r2 = MathHelper.clamp(r2, 0.0F, 1.0F);
                g2 = MathHelper.clamp(g2, 0.0F, 1.0F);
                b2 = MathHelper.clamp(b2, 0.0F, 1.0F);

                fogRed = r2 * 0.5F;
                fogGreen = g2 * 0.5F;
                fogBlue = b2 * 0.5F;
            }
        } else if (CameraUtil.isUnderLiquid(mc.activeCamera, world, Materials.LAVA, partialTick)) {
            fogRed = 0.6F;
            fogGreen = 0.1F;
            fogBlue = 0.0F;
        }

        // Brightness interpolated between the last two ticks.
        float brightness = fogBrightnessOld + (fogBrightness - fogBrightnessOld) * partialTick;
        fogRed *= brightness;
        fogGreen *= brightness;
        fogBlue *= brightness;

        // If Model Viewer, overwrite the fog-color.
        if (mc.currentScreen instanceof ScreenModelViewer screenModelViewer) {
            float[] color = screenModelViewer.getBackgroundFogColor();
            fogRed = color[0];
            fogGreen = color[1];
            fogBlue = color[2];
        }

        // The clear colour always matches the final fog colour, with alpha 0.
        GL41.glClearColor(fogRed, fogGreen, fogBlue, 0.0f);
    }

    /**
     * Reusable fog settings that setupFog fills in place. equals compares all five fields, so
     * callers can tell whether anything changed.
     */
    public static class FogState {
        @NotNull public final Vector4f fogColor;
        @NotNull public Mode fogMode;
        public float fogStart;
        public float fogEnd;
        public float fogDensity;

        public FogState() {
            this.fogColor = new Vector4f(0, 0, 0, 0);
            reset();
        }

        public enum Mode {
            LINEAR,
            EXP,
            EXP2
        }

        @NotNull public FogState reset() {
            this.fogColor.set(0, 0, 0);
            this.fogMode = Mode.EXP;
            this.fogStart = 0;
            this.fogEnd = 1;
            this.fogDensity = 1;
            return this;
        }

        /**
         * Exponential fog with density 0 gives no visible fog. Start and end are still set to the
         * full range at a quarter and at the full value.
         */
        @NotNull public FogState disable() {
            this.fogMode = Mode.EXP;
            this.fogDensity = 0;

            float maxFogDistance = GameSettings.RENDER_DISTANCE.highest * 16;
            this.fogStart = maxFogDistance * 0.25F;
            this.fogEnd = maxFogDistance;

            return this;
        }

        /**
         * Builds a new FogState and copies the colour into its own vector, so the copy does not
         * share the vector with the original.
         */
        @NotNull public FogState copy() {
            FogState newState = new FogState();
            newState.fogColor.set(this.fogColor);
            newState.fogMode = this.fogMode;
            newState.fogStart = this.fogStart;
            newState.fogEnd = this.fogEnd;
            newState.fogDensity = this.fogDensity;
            return newState;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof FogState otherState) {
                return otherState.fogColor.equals(this.fogColor)
                        && otherState.fogStart == this.fogStart
                        && otherState.fogEnd == this.fogEnd
                        && otherState.fogMode == this.fogMode
                        && otherState.fogDensity == this.fogDensity;
            } else {
                return false;
            }
        }

        public static int uboSize() {
            // Bytes for one four-float colour plus four 4-byte values: 16 + 16 = 32.
            return (4 * 4) + 4 + 4 + 4 + 4;
        }
    }
}
