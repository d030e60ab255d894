// Stand-in for the game's empty world: air everywhere, fully lit, mild climate, no seasons or
// weather. Models draw into it outside a level, such as in the inventory.
package net.minecraft.client.world;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.block.material.Materials;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.biome.Biomes;
import net.minecraft.core.world.pos.TilePosc;
import net.minecraft.core.world.season.SeasonManager;
import net.minecraft.core.world.season.SeasonManagerConstant;
import net.minecraft.core.world.weather.WeatherManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WorldEmpty implements WorldSource {
	public static final WorldEmpty INSTANCE = new WorldEmpty();

	private final SeasonManager seasonManager = new SeasonManagerConstant(null);
	private final WeatherManager weatherManager = new WeatherManager();

	private WorldEmpty() {
	}

	@Override
	public int getHeightBlocks() {
		return 256;
	}

	@Override
	public @NotNull Block<?> getBlockType(@NotNull TilePosc tilePos) {
		return Blocks.AIR;
	}

	@Override
	public @Nullable TileEntity getTileEntity(@NotNull TilePosc tilePos) {
		return null;
	}

	@Override
	public float getBrightness(@NotNull TilePosc tilePos, int lightEmission) {
		return 1.0F;
	}

	@Override
	public byte getLightIndex(@NotNull TilePosc tilePos, int lightEmission) {
		return LightLayer.DEFAULT_LIGHT_INDEX;
	}

	@Override
	public float getLightBrightness(@NotNull TilePosc tilePos) {
		return 1.0F;
	}

	@Override
	public int getBlockData(@NotNull TilePosc tilePos) {
		return 0;
	}

	@Override
	public @NotNull Material getBlockMaterial(@NotNull TilePosc tilePos) {
		return Materials.AIR;
	}

	@Override
	public boolean isBlockOpaqueCube(@NotNull TilePosc tilePos) {
		return false;
	}

	@Override
	public boolean isBlockNormalCube(@NotNull TilePosc tilePos) {
		return false;
	}

	@Override
	public double getBlockTemperature(@NotNull TilePosc tilePos) {
		return 0.5;
	}

	@Override
	public double getBlockHumidity(@NotNull TilePosc tilePos) {
		return 0.5;
	}

	@Override
	public double getBlockVariety(@NotNull TilePosc tilePos) {
		return 0.5;
	}

	@Override
	public @NotNull SeasonManager getSeasonManager() {
		return seasonManager;
	}

	@Override
	public @NotNull WeatherManager getWeatherManager() {
		return weatherManager;
	}

	@Override
	public @NotNull Biome getBlockBiome(@NotNull TilePosc tilePos) {
		return Biomes.OVERWORLD_LEGACY_PLAINS;
	}

	@Override
	public int getSavedLightValue(@NotNull LightLayer lightLayer, @NotNull TilePosc tilePos) {
		return lightLayer.defaultLightLevel;
	}

	@Override
	public byte getSavedLightIndex(@NotNull TilePosc tilePos) {
		return LightLayer.DEFAULT_LIGHT_INDEX;
	}

	@Override
	public boolean isRetro() {
		return false;
	}
}
