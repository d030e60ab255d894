// Stand-in for the game's chunk generation buffer: raw block ids of the chunk being generated,
// written without light or neighbour updates.
package net.minecraft.core.world.generate.chunk;

import net.minecraft.core.world.chunk.Chunk;

import org.jetbrains.annotations.NotNull;

public class ChunkGeneratorResult {
	@NotNull private final Chunk chunk;

	public ChunkGeneratorResult(@NotNull Chunk chunk) {
		this.chunk = chunk;
	}

	public int getBlock(int x, int y, int z) {
		return chunk.getBlockID(x, y, z);
	}

	public void setBlock(int x, int y, int z, int id) {
		chunk.setBlockIDRaw(x, y, z, id);
	}
}
