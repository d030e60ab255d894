// Stand-in for the game's read-only block position: coordinates and neighbour positions.
package net.minecraft.core.world.pos;

import net.minecraft.core.world.WorldSource;

import org.jetbrains.annotations.NotNull;

public interface TilePosc {
	int x();

	int y();

	int z();

	@NotNull
	default TilePos up(@NotNull TilePos dest) {
		return dest.set(x(), y() + 1, z());
	}

	@NotNull
	default TilePos down(@NotNull TilePos dest) {
		return dest.set(x(), y() - 1, z());
	}

	@NotNull
	default TilePos east(@NotNull TilePos dest) {
		return dest.set(x() + 1, y(), z());
	}

	@NotNull
	default TilePos west(@NotNull TilePos dest) {
		return dest.set(x() - 1, y(), z());
	}

	@NotNull
	default TilePos south(@NotNull TilePos dest) {
		return dest.set(x(), y(), z() + 1);
	}

	@NotNull
	default TilePos north(@NotNull TilePos dest) {
		return dest.set(x(), y(), z() - 1);
	}

	/**
	 * Inside the source's height range.
	 */
	default boolean inBounds(@NotNull WorldSource source) {
		return y() >= 0 && y() < source.getHeightBlocks();
	}
}
