// Stand-in for the game's read-only chunk position.
package net.minecraft.core.world.pos;

public interface ChunkPosc {
	int x();

	int z();
}
