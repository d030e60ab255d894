/*
 * Adds write operations to WorldSource. Each position-based setter is abstract, and each
 * deprecated x, y, z overload wraps its coordinates in a new TilePos and forwards to it. Numeric
 * block ids are resolved through Blocks.getBlock, and an unknown id makes requireNonNull throw
 * NullPointerException. replaceTileEntity is built only from the remove and set primitives.
 */
package net.minecraft.core.world;

import java.util.Objects;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;

public interface MutableWorldSource extends WorldSource {
	boolean setBlockType(@NotNull TilePosc tilePos, @NotNull Block<?> block);

	@Deprecated
	default boolean setBlock(int x, int y, int z, int id) {
		return setBlockType(new TilePos(x, y, z), Objects.requireNonNull(Blocks.getBlock(id)));
	}

	boolean setBlockData(@NotNull TilePosc tilePos, int data);

	@Deprecated
	default boolean setBlockMetadata(int x, int y, int z, int data) {
		return setBlockData(new TilePos(x, y, z), data);
	}

	/**
	 * Sets type and data in one call, unlike setBlockType followed by setBlockData. In
	 * BlocksContainer that order would first reset data to 0 and then overwrite it.
	 */
	boolean setBlockTypeData(@NotNull TilePosc tilePos, @NotNull Block<?> block, int data);

	@Deprecated
	default boolean setBlockAndMetadata(int x, int y, int z, int id, int data) {
		return setBlockTypeData(new TilePos(x, y, z), Objects.requireNonNull(Blocks.getBlock(id)), data);
	}

	void setLightValue(@NotNull LightLayer lightLayer, @NotNull TilePosc tilePos, int value);

	@Deprecated
	default void setLightValue(@NotNull LightLayer lightLayer, int x, int y, int z, int value) {
		setLightValue(lightLayer, new TilePos(x, y, z), value);
	}

	/**
	 * Overwrite behaviour is left to implementations; BlocksContainer replaces an existing tile
	 * entity in place.
	 */
	void setTileEntity(@NotNull TilePosc tilePos, @NotNull TileEntity tileEntity);

	@Deprecated
	default void setTileEntity(int x, int y, int z, @NotNull TileEntity tileEntity) {
		setTileEntity(new TilePos(x, y, z), tileEntity);
	}

	void removeTileEntity(@NotNull TilePosc tilePos);
	
	@Deprecated
	default void removeBlockTileEntity(int x, int y, int z) {
		removeTileEntity(new TilePos(x, y, z));
	}

	/**
	 * Removal runs before setting, so the old tile entity is cleared first. In BlocksContainer,
	 * removal on an unknown position creates an entry with the world's block and data, and the set
	 * then fills its tile entity.
	 */
	default void replaceTileEntity(@NotNull TilePosc tilePos, @NotNull TileEntity tileEntity) {
		removeTileEntity(tilePos);
		setTileEntity(tilePos, tileEntity);
	}

	@Deprecated
	default void replaceBlockTileEntity(int x, int y, int z, @NotNull TileEntity tileEntity) {
		replaceTileEntity(new TilePos(x, y, z), tileEntity);
	}
}
