// Stand-in for the game's save folder, kept in memory: the level data and one chunk store per
// dimension.
package net.minecraft.core.world.save;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.chunk.ChunkLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LevelStorage {
	@Nullable public LevelData levelData;
	@NotNull private final Map<Dimension, ChunkLoader> chunkLoaders = new HashMap<>();

	@NotNull
	public ChunkLoader getChunkLoader(@NotNull Dimension dimension) {
		return chunkLoaders.computeIfAbsent(dimension, d -> new ChunkLoader());
	}
}
