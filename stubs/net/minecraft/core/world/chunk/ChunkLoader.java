// Stand-in for the game's chunk file store, kept in memory.
package net.minecraft.core.world.chunk;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChunkLoader {
	@NotNull private final Long2ObjectMap<Chunk> saved = new Long2ObjectOpenHashMap<>();

	@Nullable
	public Chunk loadChunk(int chunkX, int chunkZ) {
		return saved.get(key(chunkX, chunkZ));
	}

	public void saveChunk(@NotNull Chunk chunk) {
		// Keeps the live object, where the game writes it to file.
		saved.put(key(chunk.pos.x, chunk.pos.z), chunk);
	}

	private static long key(int chunkX, int chunkZ) {
		return ((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL);
	}
}
