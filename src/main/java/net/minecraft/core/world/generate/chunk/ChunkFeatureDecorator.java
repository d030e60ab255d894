/*
 * Runs the decorations a subclass registers over a chunk, reseeding one shared Random before each
 * decoration from the chunk coordinates, the world seed and the integer seed stored with that
 * decoration, so each decoration's draws do not depend on how many draws earlier ones made.
 * Subclasses fill the map in registerDecorations, which registerDecorationsSetup runs at most
 * once, and decorate then walks the map and ends with postDecorate.
 */
package net.minecraft.core.world.generate.chunk;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.Random;

import net.minecraft.core.block.BlockLogicSand;
import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.Chunk;

import org.jetbrains.annotations.NotNull;

public abstract class ChunkFeatureDecorator implements ChunkDecorator {
	private boolean initialized = false;
	@NotNull
	private final World world;
	@NotNull
	private final Object2IntMap<ChunkDecoration> decorations = new Object2IntOpenHashMap<>();

	public ChunkFeatureDecorator(@NotNull World world) {
		this.world = world;
	}

	final void registerDecorationsSetup() {
		if(!initialized) {
			registerDecorations();
			initialized = true;
		}
	}

	public abstract void registerDecorations();

	@NotNull
	public final ChunkFeatureDecorator register(int seed, @NotNull ChunkDecoration decoration) {
		// Keyed by decoration, so registering the same decoration again replaces its seed instead
		// of adding a second run.
		decorations.put(decoration, seed);
		return this;
	}

	@Override
	public final void decorate(@NotNull Chunk chunk) {
		world.scheduledUpdatesAreImmediate = true;
		BlockLogicSand.fallInstantly = true;
		int chunkX = chunk.pos.x;
		int chunkZ = chunk.pos.z;
		int worldX = chunkX * 16;
		int worldZ = chunkZ * 16;
		int minY = world.getWorldType().getMinY(world);
		int maxY = world.getWorldType().getMaxY(world);
		int rangeY = maxY+1 - minY;
		@NotNull
		Random rand = new Random(world.getRandomSeed());
		// Dividing then doubling clears the low bit and +1 sets it, so the multiplier is always
		// odd: 10 gives 11, -7 gives -5.
		long a = rand.nextLong()/2*2+1;
		long b = rand.nextLong()/2*2+1;
		for(@NotNull ChunkDecoration decoration : decorations.keySet()) {
			int decorationSeed = decorations.getInt(decoration);
			// + binds tighter than ^, so this is (chunkX*a + chunkZ*b) XOR world seed XOR
			// decoration seed.
			rand.setSeed(chunkX*a + chunkZ*b ^ world.getRandomSeed() ^ decorationSeed);
			decoration.placeDecoration(world,chunk,worldX,worldZ,minY,maxY,rangeY,rand);
		}
		postDecorate(world,chunk);
		BlockLogicSand.fallInstantly = false;
		world.scheduledUpdatesAreImmediate = false;
	}

	public abstract void postDecorate(@NotNull World world, @NotNull Chunk chunk);
}
