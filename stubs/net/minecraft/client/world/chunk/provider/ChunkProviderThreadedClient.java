// Stand-in for the game's threaded chunk provider: chunks are generated on a worker thread, and the
// caller waits for each.
package net.minecraft.client.world.chunk.provider;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.Chunk;
import net.minecraft.core.world.chunk.ChunkLoader;
import net.minecraft.core.world.generate.chunk.ChunkGenerator;

import org.jetbrains.annotations.NotNull;

public class ChunkProviderThreadedClient extends ChunkProviderStatic {
	@NotNull private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
		Thread thread = new Thread(runnable, "Chunk generator");
		thread.setDaemon(true);
		return thread;
	});

	public ChunkProviderThreadedClient(@NotNull World world, @NotNull ChunkLoader chunkLoader, @NotNull ChunkGenerator chunkGenerator) {
		super(world, chunkLoader, chunkGenerator);
	}

	@Override
	protected @NotNull Chunk generateChunk(int chunkX, int chunkZ) {
		try {
			return worker.submit(() -> chunkGenerator.generate(chunkX, chunkZ)).get();
		} catch (InterruptedException | ExecutionException e) {
			throw new IllegalStateException("Generating chunk " + chunkX + ", " + chunkZ, e);
		}
	}
}
