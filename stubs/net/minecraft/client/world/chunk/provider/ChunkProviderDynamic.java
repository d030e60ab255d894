// Stand-in for the game's dynamic chunk provider. The game's loading and unloading around the player
// is not rebuilt: it provides chunks as the static provider does.
package net.minecraft.client.world.chunk.provider;

import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.ChunkLoader;
import net.minecraft.core.world.generate.chunk.ChunkGenerator;

import org.jetbrains.annotations.NotNull;

public class ChunkProviderDynamic extends ChunkProviderStatic {
	public ChunkProviderDynamic(@NotNull World world, @NotNull ChunkLoader chunkLoader, @NotNull ChunkGenerator chunkGenerator) {
		super(world, chunkLoader, chunkGenerator);
	}
}
