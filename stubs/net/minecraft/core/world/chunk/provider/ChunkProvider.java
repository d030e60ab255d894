// Stand-in for the game's chunk provider interface.
package net.minecraft.core.world.chunk.provider;

import net.minecraft.core.world.chunk.Chunk;

import org.jetbrains.annotations.NotNull;

public interface ChunkProvider {
	/**
	 * The chunk, loaded or generated as needed.
	 */
	@NotNull Chunk provideChunk(int chunkX, int chunkZ);

	boolean isChunkLoaded(int chunkX, int chunkZ);
}
