// Stand-in for the game's chunk position: a chunk covers 16 x 16 columns.
package net.minecraft.core.world.pos;

import org.jetbrains.annotations.NotNull;

public class ChunkPos implements ChunkPosc {
	public final int x;
	public final int z;

	public ChunkPos(int x, int z) {
		this.x = x;
		this.z = z;
	}

	public ChunkPos(@NotNull TilePosc tilePos) {
		this(tilePos.x() >> 4, tilePos.z() >> 4);
	}

	@Override
	public int x() {
		return x;
	}

	@Override
	public int z() {
		return z;
	}
}
