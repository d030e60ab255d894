// Stand-in for the game's chunk decorator interface: places features once a chunk's neighbours exist.
package net.minecraft.core.world.generate.chunk;

import net.minecraft.core.world.chunk.Chunk;

import org.jetbrains.annotations.NotNull;

public interface ChunkDecorator {
	void decorate(@NotNull Chunk chunk);
}
