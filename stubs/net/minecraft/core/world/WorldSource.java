// Stand-in for the game's read interface of a world: blocks, light, climate, seasons and weather.
package net.minecraft.core.world;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.pos.TilePosc;
import net.minecraft.core.world.season.SeasonManager;
import net.minecraft.core.world.weather.WeatherManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WorldSource {
	int getHeightBlocks();

	@NotNull Block<?> getBlockType(@NotNull TilePosc tilePos);

	@Nullable TileEntity getTileEntity(@NotNull TilePosc tilePos);

	float getBrightness(@NotNull TilePosc tilePos, int lightEmission);

	byte getLightIndex(@NotNull TilePosc tilePos, int lightEmission);

	float getLightBrightness(@NotNull TilePosc tilePos);

	int getBlockData(@NotNull TilePosc tilePos);

	@NotNull Material getBlockMaterial(@NotNull TilePosc tilePos);

	boolean isBlockOpaqueCube(@NotNull TilePosc tilePos);

	boolean isBlockNormalCube(@NotNull TilePosc tilePos);

	double getBlockTemperature(@NotNull TilePosc tilePos);

	double getBlockHumidity(@NotNull TilePosc tilePos);

	double getBlockVariety(@NotNull TilePosc tilePos);

	@NotNull SeasonManager getSeasonManager();

	@NotNull WeatherManager getWeatherManager();

	@NotNull Biome getBlockBiome(@NotNull TilePosc tilePos);

	int getSavedLightValue(@NotNull LightLayer lightLayer, @NotNull TilePosc tilePos);

	byte getSavedLightIndex(@NotNull TilePosc tilePos);

	boolean isRetro();
}
