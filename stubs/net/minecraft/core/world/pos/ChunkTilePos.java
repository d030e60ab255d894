// Stand-in for the game's position inside one chunk: x and z in 0..15.
package net.minecraft.core.world.pos;

import org.jetbrains.annotations.NotNull;

public class ChunkTilePos {
	public int x;
	public int y;
	public int z;

	@NotNull
	public ChunkTilePos set(@NotNull TilePosc tilePos) {
		this.x = tilePos.x() & 15;
		this.y = tilePos.y();
		this.z = tilePos.z() & 15;
		return this;
	}
}
