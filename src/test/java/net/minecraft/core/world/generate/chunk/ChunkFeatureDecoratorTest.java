/*
 * Tests the chunk decorator in a hell overworld. One test generates a chunk and checks that every
 * diamond ore in it lies on a vein replayed from step 12's own seed, and that each stone ore and
 * oak logs appear. The other test uses Recording to check three things: registration happens once,
 * each step's Random depends only on chunk position, world seed and step seed, and postDecorate
 * runs after the steps. multipliers rebuilds the two per-world multipliers that both tests need
 * for those seeds.
 */
package net.minecraft.core.world.generate.chunk;

import static net.minecraft.core.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.TestGame;
import net.minecraft.core.block.Block;
import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.Chunk;
import net.minecraft.core.world.pos.ChunkPos;
import net.minecraft.core.world.type.WorldTypes;

import org.jetbrains.annotations.NotNull;
import org.junit.jupiter.api.Test;

class ChunkFeatureDecoratorTest {
	/**
	 * Steps 0 and 5 log their first draw and then draw 0 and 10 more; postDecorate logs "post".
	 */
	static class Recording extends ChunkFeatureDecorator {
		final List<String> log = new ArrayList<>();
		int registrations;

		Recording(World world) {
			super(world);
		}

		@Override
		public void registerDecorations() {
			registrations++;
			// The lambda captures each loop value, so the two steps keep their own seed. The extra
			// draws would shift the later step's first value if both steps shared one Random.
			for (int seed : new int[]{0, 5}) register(seed, (world, chunk, x, z, minY, maxY, rangeY, rand) -> {
				log.add(seed + ":" + rand.nextLong());
				for (int i = 0; i < seed * 2; i++) rand.nextLong();
			});
		}

		@Override
		public void postDecorate(@NotNull World world, @NotNull Chunk chunk) {
			log.add("post");
		}
	}

	/**
	 * Two draws from a Random on the world seed, each forced odd by /2*2+1. For example, 7 gives
	 * 3*2+1 = 7, 8 gives 9, and -4 gives -2*2+1 = -3.
	 */
	private static long[] multipliers(long seed) {
		Random random = new Random(seed);
		return new long[]{random.nextLong() / 2 * 2 + 1, random.nextLong() / 2 * 2 + 1};
	}

	@Test
	void hellOverworldDecoratesWithReseededStepsAndVariantOres() {
		long seed = 7;
		int cx = 2, cz = 2;
		World world = TestGame.world(WorldTypes.OVERWORLD_HELL, seed);
		// Gets chunks (3,3), (2,3), (3,2) and then (2,2), so the tested chunk comes last, after
		// its +x, +z and diagonal neighbours. The assertion below then expects it to be decorated.
		for (int i = 3; i >= 0; i--) world.getChunk(new ChunkPos(cx + (i & 1), cz + i / 2), true);
		Chunk chunk = world.getChunk(new ChunkPos(cx, cz), true);
		assertTrue(chunk.decorated);
		// Step 12 draws one diamond vein start below rangeY/8 = 32 from its own seed; replay it and the vein's walk.
		long[] m = multipliers(seed);
		// By Java precedence this is (cx*m0 + cz*m1) ^ seed ^ 12.
		Random rand = new Random(cx * m[0] + cz * m[1] ^ seed ^ 12);
		// The draws must come in the step's order, x then y then z, or the replayed start differs.
		int x = rand.nextInt(16), y = rand.nextInt(32), z = rand.nextInt(16);
		Set<List<Integer>> vein = new HashSet<>();
		// Records seven positions, each one a ±1 move along a single axis. The move after the
		// seventh is never recorded.
		for (int i = 0; i < 7; i++) {
			vein.add(List.of(x, y, z));
			int step = rand.nextBoolean() ? 1 : -1;
			switch (rand.nextInt(3)) {
				case 0 -> x += step;
				case 1 -> y += step;
				default -> z += step;
			}
		}
		Map<Block<?>, Integer> counts = new HashMap<>();
		for (x = 0; x < 16; x++) for (z = 0; z < 16; z++) for (y = 0; y < 256; y++) {
			Block<?> block = getBlock(chunk.getBlockID(x, y, z));
			counts.merge(block, 1, Integer::sum);
			// Any diamond block off the replayed vein fails with its coordinates.
			if (block == ORE_DIAMOND_STONE) assertTrue(vein.contains(List.of(x, y, z)), x + " " + y + " " + z);
		}
		// Every ore's variant map turns stone into its ore; the tree step grows logs.
		for (Block<?> block : List.of(ORE_COAL_STONE, ORE_IRON_STONE, ORE_GOLD_STONE, ORE_REDSTONE_STONE, ORE_DIAMOND_STONE, ORE_LAPIS_STONE, LOG_OAK)) {
			assertTrue(counts.containsKey(block), block.toString());
		}
	}

	@Test
	void registersOnceReseedsEachStepAndPostDecoratesLast() {
		long seed = 7;
		World world = TestGame.world(WorldTypes.OVERWORLD_HELL, seed);
		Chunk chunk = world.getChunk(new ChunkPos(-3, 5), true);
		Recording decorator = new Recording(world);
		// Called twice on purpose: the assertion below expects registerDecorations to have run
		// once.
		decorator.registerDecorationsSetup();
		decorator.registerDecorationsSetup();
		decorator.decorate(chunk);
		assertEquals(1, decorator.registrations);
		// Each step's Random is seeded with chunkX*a + chunkZ*b ^ seed ^ stepSeed, whatever the other step drew.
		long[] m = multipliers(seed);
		// This is (-3*m0 + 5*m1) ^ seed. Step 0 uses base ^ 0 = base, and step 5 uses base ^ 5.
		long base = -3 * m[0] + 5 * m[1] ^ seed;
		// Compared as a set, so the order in which the steps run is not asserted.
		assertEquals(Set.of("0:" + new Random(base).nextLong(), "5:" + new Random(base ^ 5).nextLong()), Set.copyOf(decorator.log.subList(0, 2)));
		// Only "post" may follow the two step entries, so postDecorate runs once and after both
		// steps.
		assertEquals(List.of("post"), decorator.log.subList(2, decorator.log.size()));
	}
}
