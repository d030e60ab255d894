/*
 * Keeps an in-memory map of block entries keyed by position, layered over a backing World. Block
 * type, data and tile entity reads come only from that map: a position never written reads as air,
 * data 0 and no tile entity. Temperature, humidity, variety, season, weather, biome and saved
 * light queries go straight to the world. Writes either replace a whole entry, or, for data and
 * tile-entity edits on an unknown position, first copy the world's current block into a new entry.
 * Brightness can be pinned to one reference entity's light at partialTick instead of the world's
 * light.
 */
package net.minecraft.core.world;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;
import net.minecraft.core.world.season.SeasonManager;
import net.minecraft.core.world.weather.WeatherManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BlocksContainer implements MutableWorldSource {
	@NotNull
	public final World world;
	@NotNull
	private final Map<@NotNull TilePos, @NotNull BlockEntry> blockEntryMap = new Object2ObjectOpenHashMap<>();
	@Nullable
	private Entity lightRefEntity = null;
	/**
	 * Passed to the reference entity's light lookups and unused otherwise; it starts at 1.0.
	 */
	public float partialTick = 1.0F;

	public BlocksContainer(@NotNull World world) {
		this.world = world;
	}

	@Override
	public int getHeightBlocks() {
		return world.getHeightBlocks();
	}

	public void setLightReferenceEntity(@Nullable Entity entity) {
		lightRefEntity = entity;
	}

	@Override
	public boolean setBlockType(@NotNull TilePosc tilePos, @NotNull Block<?> block) {
		blockEntryMap.put(new TilePos(tilePos), new BlockEntry(block, 0, null));
		return true;
	}

	@Deprecated
	public void setBlock(int x, int y, int z, int id, int data, @Nullable TileEntity tileEntity) {
		@NotNull TilePos tilePos = new TilePos(x, y, z);
		setBlockTypeData(tilePos, Objects.requireNonNull(Blocks.getBlock(id)), data);
		if (tileEntity != null) setTileEntity(tilePos, tileEntity);
	}

	@Override
	public boolean setBlockData(@NotNull TilePosc tilePos, int data) {
		@Nullable BlockEntry entry = getEntry(tilePos);
		if (entry != null) {
			entry.data = data;
		} else {
			// An unknown position is seeded from the world's block type and tile entity, so
			// changing only the data does not make it read as air with no tile entity.
			blockEntryMap.put(new TilePos(tilePos), new BlockEntry(world.getBlockType(tilePos), data, world.getTileEntity(tilePos)));
		}
		return true;
	}

	@Override
	public boolean setBlockTypeData(@NotNull TilePosc tilePos, @NotNull Block<?> block, int data) {
		blockEntryMap.put(new TilePos(tilePos), new BlockEntry(block, data, null));
		return true;
	}

	@Override
	public void setLightValue(@NotNull LightLayer lightLayer, @NotNull TilePosc tilePos, int value) {
		// Light values are not stored in this container
	}

	@Override
	public void setTileEntity(@NotNull TilePosc tilePos, @NotNull TileEntity tileEntity) {
		@Nullable BlockEntry entry = getEntry(tilePos);
		if (entry != null) {
			entry.tileEntity = tileEntity;
		} else {
			// Same seeding as setBlockData, but here the world's data is kept and the given tile
			// entity is used.
			blockEntryMap.put(new TilePos(tilePos), new BlockEntry(world.getBlockType(tilePos), world.getBlockData(tilePos), tileEntity));
		}
	}

	@Override
	public void removeTileEntity(@NotNull TilePosc tilePos) {
		@Nullable BlockEntry entry = getEntry(tilePos);
		if (entry != null) {
			entry.tileEntity = null;
		} else {
			// Even for a position with no entry, this records the world's block and data.
			// Afterwards getBlockType reports that block instead of air.
			blockEntryMap.put(new TilePos(tilePos), new BlockEntry(world.getBlockType(tilePos), world.getBlockData(tilePos), null));
		}
	}

	@Nullable
	public BlockEntry getEntry(@NotNull TilePosc tilePos) {
		return blockEntryMap.get(tilePos);
	}

	@Deprecated
	@Nullable
	public BlockEntry getEntry(int x, int y, int z) {
		return getEntry(new TilePos(x, y, z));
	}

	@NotNull
	public Collection<@NotNull BlockEntry> getEntries() {
		// Returns the map's live values view, so later writes and clear() show through it.
		return blockEntryMap.values();
	}

	public void clear() {
		blockEntryMap.clear();
	}

	@Override
	@NotNull
	public Block<?> getBlockType(@NotNull TilePosc tilePos) {
		// Unwritten positions read as air rather than falling back to the world's block.
		@Nullable BlockEntry entry = getEntry(tilePos);
		if (entry != null) {
			return entry.block;
		} else {
			return Blocks.AIR;
		}
	}

	@Override
	@Nullable
	public TileEntity getTileEntity(@NotNull TilePosc tilePos) {
		@Nullable BlockEntry entry = getEntry(tilePos);
		if (entry != null) {
			return entry.tileEntity;
		} else {
			return null;
		}
	}

	@Override
	public float getBrightness(@NotNull TilePosc tilePos, int lightEmission) {
		if (lightRefEntity != null) {
			// With a reference entity set, both the position and lightEmission are ignored.
			return lightRefEntity.getBrightness(partialTick);
		} else {
			return world.getBrightness(tilePos, lightEmission);
		}
	}

	@Override
	public byte getLightIndex(@NotNull TilePosc tilePos, int lightEmission) {
		if (lightRefEntity != null) {
			return lightRefEntity.getLightIndex(partialTick);
		} else {
			return world.getLightIndex(tilePos, lightEmission);
		}
	}

	@Override
	public float getLightBrightness(@NotNull TilePosc tilePos) {
		// Unlike getBrightness, this always asks the world, even when a reference entity is set.
		return world.getLightBrightness(tilePos);
	}

	@Override
	public int getBlockData(@NotNull TilePosc tilePos) {
		@Nullable BlockEntry entry = getEntry(tilePos);
		if (entry != null) {
			return entry.data;
		} else {
			return 0;
		}
	}

	@Override
	@NotNull
	public Material getBlockMaterial(@NotNull TilePosc tilePos) {
		@NotNull Block<?> block = Objects.requireNonNull(getBlockType(tilePos));
		return block.getMaterial();
	}

	@Override
	public boolean isBlockOpaqueCube(@NotNull TilePosc tilePos) {
		return getBlockType(tilePos).isSolidRender();
	}

	@Override
	public boolean isBlockNormalCube(@NotNull TilePosc tilePos) {
		@Nullable Block<?> block = getBlockType(tilePos);
		// Needs a solid-blocking material and the block's own check. That check runs against this
		// container, so it sees the container's contents, not the world's.
		return block.getMaterial().isSolidBlocking() && block.renderAsNormalBlockOnCondition(this, tilePos);
	}

    @Override
	public double getBlockTemperature(@NotNull TilePosc tilePos) {
		return world.getBlockTemperature(tilePos);
	}

	@Override
	public double getBlockHumidity(@NotNull TilePosc tilePos) {
		return world.getBlockHumidity(tilePos);
	}

	@Override
	public double getBlockVariety(@NotNull TilePosc tilePos) {
		return world.getBlockVariety(tilePos);
	}

	@Override
	@NotNull
	public SeasonManager getSeasonManager() {
		return world.getSeasonManager();
	}

	@Override
	@NotNull
	public WeatherManager getWeatherManager() {
		return world.getWeatherManager();
	}

	@Override
	@NotNull
	public Biome getBlockBiome(@NotNull TilePosc tilePos) {
		return world.getBlockBiome(tilePos);
	}

	@Override
	public int getSavedLightValue(@NotNull LightLayer lightLayer, @NotNull TilePosc tilePos) {
		return world.getSavedLightValue(lightLayer, tilePos);
	}

	@Override
	public byte getSavedLightIndex(@NotNull TilePosc tilePos) {
		return world.getSavedLightIndex(tilePos);
	}

	@Override
	public boolean isRetro() {
		return world.isRetro();
	}

	/**
	 * setBlockData, setTileEntity and removeTileEntity change these fields in place. getEntry and
	 * getEntries hand out the same objects, so edits made through them change what the container
	 * reports.
	 */
	public static class BlockEntry {
		@NotNull
		public Block<?> block;
		public int data;
		@Nullable
		public TileEntity tileEntity;

		public BlockEntry(@NotNull Block<?> block, int data, @Nullable TileEntity tileEntity) {
			this.block = block;
			this.data = data;
			this.tileEntity = tileEntity;
		}
	}
}
