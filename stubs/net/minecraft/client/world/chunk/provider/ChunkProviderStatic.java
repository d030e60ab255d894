// Stand-in for the game's client chunk provider: chunks come from the level's chunk store, or are
// generated and stored there. Once a chunk and its +x, +z and +x+z neighbours exist it is decorated,
// once; chunks that decoration writes into are generated but start no decoration of their own.
package net.minecraft.client.world.chunk.provider;

import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.Chunk;
import net.minecraft.core.world.chunk.ChunkLoader;
import net.minecraft.core.world.chunk.provider.ChunkProvider;
import net.minecraft.core.world.generate.chunk.ChunkGenerator;

import org.jetbrains.annotations.NotNull;

public class ChunkProviderStatic implements ChunkProvider {
	@NotNull protected final World world;
	@NotNull protected final ChunkLoader chunkLoader;
	@NotNull protected final ChunkGenerator chunkGenerator;
	private boolean decorating = false;

	public ChunkProviderStatic(@NotNull World world, @NotNull ChunkLoader chunkLoader, @NotNull ChunkGenerator chunkGenerator) {
		this.world = world;
		this.chunkLoader = chunkLoader;
		this.chunkGenerator = chunkGenerator;
	}

	@Override
	public @NotNull Chunk provideChunk(int chunkX, int chunkZ) {
		Chunk chunk = chunkLoader.loadChunk(chunkX, chunkZ);
		if (chunk != null) return chunk;
		chunk = generateChunk(chunkX, chunkZ);
		chunkLoader.saveChunk(chunk);
		if (!decorating) {
			decorating = true;
			try {
				for (int x = chunkX - 1; x <= chunkX; x++) {
					for (int z = chunkZ - 1; z <= chunkZ; z++) {
						decorateIfReady(x, z);
					}
				}
			} finally {
				decorating = false;
			}
		}
		return chunk;
	}

	@NotNull
	protected Chunk generateChunk(int chunkX, int chunkZ) {
		return chunkGenerator.generate(chunkX, chunkZ);
	}

	private void decorateIfReady(int chunkX, int chunkZ) {
		Chunk chunk = chunkLoader.loadChunk(chunkX, chunkZ);
		if (chunk == null || chunk.decorated || !isChunkLoaded(chunkX + 1, chunkZ) || !isChunkLoaded(chunkX, chunkZ + 1) || !isChunkLoaded(chunkX + 1, chunkZ + 1)) return;
		chunk.decorated = true;
		chunkGenerator.decorate(chunk);
	}

	@Override
	public boolean isChunkLoaded(int chunkX, int chunkZ) {
		return chunkLoader.loadChunk(chunkX, chunkZ) != null;
	}
}
