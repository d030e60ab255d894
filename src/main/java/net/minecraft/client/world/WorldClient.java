/*
 * Client-side world that picks its chunk provider from the game settings and computes the colors
 * the renderer uses for the dimension tint, fog and sky. The tint and sky methods share one
 * pattern: a brightness from the celestial angle and a base color unpacked from 0xRRGGBB, then
 * blends toward gray for precipitation or fog weather. The lightning flicker counter, set through
 * the override, adds a pale blue flash only to the sky color. Fog color is handed to the effects
 * object registered for the world type.
 */
package net.minecraft.client.world;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.camera.ICamera;
import net.minecraft.client.render.colorizer.Colorizers;
import net.minecraft.client.render.worldtype.WorldTypeFXDispatcher;
import net.minecraft.client.world.chunk.provider.ChunkProviderDynamic;
import net.minecraft.client.world.chunk.provider.ChunkProviderStatic;
import net.minecraft.client.world.chunk.provider.ChunkProviderThreadedClient;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.ChunkLoader;
import net.minecraft.core.world.chunk.provider.ChunkProvider;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.save.LevelStorage;
import net.minecraft.core.world.season.Seasons;
import net.minecraft.core.world.settings.WorldConfiguration;
import net.minecraft.core.world.weather.IPrecipitation;
import net.minecraft.core.world.weather.Weathers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;
import org.joml.Vector3fc;

public class WorldClient extends World {
    @NotNull
    private final Minecraft mc;
    /**
     * Counter set from outside; while it is positive, getSkyColor blends the sky toward a pale
     * blue.
     */
    private int lightningFlicker;

    public WorldClient(@NotNull final Minecraft mc, @NotNull final LevelStorage levelStorage, @Nullable final WorldConfiguration worldConfiguration, @NotNull final Dimension dimension) {
        super(levelStorage, worldConfiguration, dimension);
        this.mc = mc;
    }

    public WorldClient(@NotNull final WorldClient parent, @NotNull final Dimension dimension) {
        super(parent, dimension);
        // A child world for another dimension shares the parent's client reference.
        this.mc = parent.mc;
    }

    @Override
    public void setLightningFlicker(final int lightningFlicker) {
        this.lightningFlicker = lightningFlicker;
    }

    public int getLightningFlicker() {
        return this.lightningFlicker;
    }

    @Override
    @NotNull
    protected ChunkProvider createChunkProvider(@NotNull final LevelStorage levelStorage) {
        // LevelStorage -> ChunkLoader -> ChunkProvider.
        final ChunkLoader chunkLoader = levelStorage.getChunkLoader(this.dimension);

        final ChunkProvider provider;

        // Any setting value other than DYNAMIC or THREADED falls to the static provider, and each
        // of the three gets a fresh generator from the world type.
        switch(GameSettings.CHUNK_PROVIDER.value) {
            case DYNAMIC -> provider = new ChunkProviderDynamic(this, chunkLoader, this.getWorldType().createChunkGenerator(this));
            case THREADED -> provider = new ChunkProviderThreadedClient(this, chunkLoader, this.getWorldType().createChunkGenerator(this));
            default -> provider = new ChunkProviderStatic(this, chunkLoader, this.getWorldType().createChunkGenerator(this));
        }

        return provider;
    }

    @Override
    public void spawnPlayerWithLoadedChunks(final Player player, final boolean respawning) {
        super.spawnPlayerWithLoadedChunks(player, respawning);
        // Runs after the base spawn logic and records this player's UUID in the level data.
        this.getLevelData().setLastPlayerUUID(player.uuid);
    }

    @NotNull
    public Vector3fc getDimensionColor(@NotNull final ICamera camera, final float partialTick) {
        final float celestialAngle = this.getCelestialAngle(partialTick);
        // The cosine maps the celestial angle to a brightness clamped to 0..1: angle 0 gives 2.5,
        // clipped to 1; angle 0.25 gives 0.5; angle 0.5 gives -1.5, clipped to 0.
        float brightness = MathHelper.cos(celestialAngle * (float)Math.PI * 2.0F) * 2.0F + 0.5F;

        if(brightness < 0.0F) brightness = 0.0F;
        if(brightness > 1.0F) brightness = 1.0F;

        // White, so every channel starts at 1.0.
        int color = 0xFFFFFF;

        float r = ((color >> 16) & 0xff) / 255F;
        float g = ((color >> 8) & 0xff) / 255F;
        float b = (color & 0xff) / 255F;

        // Strength is intensity times power, and it is zero unless the current weather implements
        // IPrecipitation.
        final float precipitationStrength = this.getCurrentWeather() != null && this.getCurrentWeather() instanceof IPrecipitation ? this.getWeatherManager().getWeatherIntensity() * this.getWeatherManager().getWeatherPower() : 0F;

        if(precipitationStrength > 0F) {
            // The gray target is a weighted luminance scaled by 0.6, which is 0.6 for white. At
            // full strength mix is 0.05, so each channel becomes 0.05 + 0.6 * 0.95 = 0.62.
            float gray = (r * 0.3F + g * 0.59F + b * 0.11F) * 0.6F;
            float mix = 1F - precipitationStrength * 0.95F;
            r = (r * mix + gray * (1.0F - mix));
            g = (g * mix + gray * (1.0F - mix));
            b = (b * mix + gray * (1.0F - mix));
        }

        r *= (brightness * 0.9F + 0.1F);
        g *= (brightness * 0.9F + 0.1F);
        // Blue keeps a floor of 0.15 against 0.1 for red and green, so at brightness 0 white
        // becomes (0.1, 0.1, 0.15), a slight blue night tint.
        b *= (brightness * 0.85F + 0.15F);

        return new Vector3f(r, g, b);
    }

    @NotNull
    public Vector3fc getFogColor(@NotNull final ICamera camera, final float partialTick) {
        // The position is interpolated by partialTick so the fog follows the camera between ticks.
        final double x = camera.getX(partialTick);
        final double y = camera.getY(partialTick);
        final double z = camera.getZ(partialTick);

        final float celestialAngle = this.getCelestialAngle(partialTick);

        return WorldTypeFXDispatcher.getInstance().getDispatch(this.getWorldType()).getFogColor(this, x, y, z, celestialAngle, partialTick);
    }

    @NotNull
    public Vector3fc getSkyColor(@NotNull final ICamera camera, final float partialTick) {
        final float celestialAngle = this.getCelestialAngle(partialTick);

        float brightness = MathHelper.cos(celestialAngle * (float)Math.PI * 2.0F) * 2.0F + 0.5F;

        if(brightness < 0.0F) brightness = 0.0F;
        if(brightness > 1.0F) brightness = 1.0F;

        final TilePos blockPos = camera.getTilePos(partialTick);
        float blockTemperature = (float) this.getBlockTemperature(blockPos);

        // Winter and fall lower the temperature passed to the biome sky lookup by 1.25; the
        // colorizer branch does not use this temperature.
        if(this.getSeasonManager().getCurrentSeason() != null && (this.getSeasonManager().getCurrentSeason() == Seasons.OVERWORLD_WINTER || this.getSeasonManager().getCurrentSeason() == Seasons.OVERWORLD_FALL)) {
            blockTemperature -= 1.25F;
        }

        final int color;

		if(Colorizers.sky.isEnabled()) {
			color = Colorizers.sky.getColor(this, blockPos);
		} else {
			color = this.getBiomeProvider().getBiome(blockPos.x, blockPos.y, blockPos.z).getSkyColor(blockTemperature);
		}

        float r = ((color >> 16) & 0xff) / 255F;
        float g = ((color >> 8) & 0xff) / 255F;
        float b = (color & 0xff) / 255F;

        r *= brightness;
        g *= brightness;
        b *= brightness;



        final float precipitationStrength = this.getCurrentWeather() != null && this.getCurrentWeather() instanceof IPrecipitation ? this.getWeatherManager().getWeatherIntensity() * this.getWeatherManager().getWeatherPower() : 0F;

        if(precipitationStrength > 0F) {
            float gray = (r * 0.3F + g * 0.59F + b * 0.11F) * 0.6F;
            // Precipitation uses 0.75 here rather than 0.95, so full rain still leaves a quarter
            // of the original sky color.
            float mix = 1F - precipitationStrength * 0.75F;
            r = (r * mix + gray * (1.0F - mix));
            g = (g * mix + gray * (1.0F - mix));
            b = (b * mix + gray * (1.0F - mix));
        }

        final float fogIntensity = this.getCurrentWeather() != null && this.getCurrentWeather() == Weathers.OVERWORLD_FOG ? this.getWeatherManager().getWeatherIntensity() * this.getWeatherManager().getWeatherPower() : 0F;

        if(fogIntensity > 0F) {
            // The fog weights sum to 1.5 rather than 1, so a white sky's gray is 1.5 * 0.6 = 0.9.
            float gray = (r * 0.5F + g * 0.5F + b * 0.5F) * 0.6F;
            float mix = 1F - fogIntensity * 0.75F;
            r = (r * mix + gray * (1.0F - mix));
            g = (g * mix + gray * (1.0F - mix));
            b = (b * mix + gray * (1.0F - mix));
        }

        if(this.lightningFlicker > 0) {
            // The flash fades over the last tick of the counter and is capped at 0.45. A counter
            // of 1 at partialTick 0.6 gives 0.4 * 0.45 = 0.18, while a counter of 2 at any
            // partialTick up to 1 gives the full 0.45.
            float flash = this.lightningFlicker - partialTick;
            if(flash > 1.0F) flash = 1.0F;
            flash *= 0.45F;
            r = r * (1.0F - flash) + 0.8F * flash;
            g = g * (1.0F - flash) + 0.8F * flash;
            b = b * (1.0F - flash) + 1.0F * flash;
        }

        return new Vector3f(r, g, b);
    }

    @Override
    public int renderDistance() {
        // The distance comes straight from the current RENDER_DISTANCE setting, so a change
        // applies on the next call.
        return GameSettings.RENDER_DISTANCE.value;
    }
}
