package net.minecraft.core.world.generate;

import static net.minecraft.core.block.Blocks.*;
import static net.minecraft.core.world.biome.Biomes.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.TestGame;
import net.minecraft.core.block.Block;
import net.minecraft.core.world.World;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.chunk.Chunk;
import net.minecraft.core.world.generate.chunk.ChunkGeneratorResult;
import net.minecraft.core.world.generate.chunk.perlin.overworld.TerrainGeneratorOverworld;
import net.minecraft.core.world.generate.feature.WorldFeatureColdFire;
import net.minecraft.core.world.noise.FractalNoise2D;
import net.minecraft.core.world.noise.FractalNoise3D;
import net.minecraft.core.world.noise.ImprovedPerlinNoise;
import net.minecraft.core.world.noise.Noise2D;
import net.minecraft.core.world.noise.Noise3D;
import net.minecraft.core.world.noise.WorleyNoise;
import net.minecraft.core.world.noise.operator.Normalize2D;
import net.minecraft.core.world.pos.ChunkPos;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.type.WorldTypes;

import org.junit.jupiter.api.Test;

class WorldGenerationTest {
	private static Block<?> at(World world, int x, int y, int z) {
		return world.getBlockType(new TilePos(x, y, z));
	}

	private static int[] ids(Chunk chunk) {
		int h = chunk.world.getHeightBlocks();
		int[] ids = new int[256 * h];
		for (int i = 0; i < ids.length; i++) ids[i] = chunk.getBlockID(i / h / 16, i % h, i / h % 16);
		return ids;
	}

	/**
	 * The chunk with its +x, +z and +x+z neighbours loaded, so it is decorated.
	 */
	private static Chunk decorated(World world, int cx, int cz) {
		for (int i = 3; i >= 0; i--) world.getChunk(new ChunkPos(cx + (i & 1), cz + i / 2), true);
		Chunk chunk = world.getChunk(new ChunkPos(cx, cz), true);
		assertTrue(chunk.decorated);
		return chunk;
	}

	@Test
	void netherChunkHasBedrockBandsFillerCrystalAndFluids() {
		// Seed 2: chunk (29, -34) holds boneyard, crystal forest and sulfur pools columns, (28, -34) boneyard and
		// sulfur pools; between them each side of a column meets another fluid somewhere.
		World world = TestGame.world(WorldTypes.NETHER, 2);
		Noise3D noise = new FractalNoise3D<>(ImprovedPerlinNoise.genOctaves(0, 4, 0));
		Map<Biome, Block<?>> fluids = Map.of(NETHER_NETHER, FLUID_LAVA_STILL, NETHER_VOLCANIC_ISLANDS, FLUID_LAVA_STILL, NETHER_SULFUR_POOLS, FLUID_WATER_STILL,
			NETHER_CRYSTAL_FOREST, FLUID_WATER_STILL, NETHER_ASH_PLAINS, OBSIDIAN, NETHER_BONEYARD, COBBLE_NETHERRACK);
		Set<Block<?>> seen = new HashSet<>();
		int[] bedrock = new int[2];
		for (int cx = 28; cx < 30; cx++) for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) {
			Chunk chunk = world.getChunk(new ChunkPos(cx, -34), true);
			Biome biome = chunk.getBlockBiome(x, 0, z);
			// Obsidian unless the neighbours inside the chunk have the same fluid.
			Block<?> fluid = fluids.get(biome);
			for (int[] d : new int[][]{{-1, 0}, {1, 0}, {0, -1}, {0, 1}}) {
				int nx = x + d[0], nz = z + d[1];
				if ((nx | nz) >= 0 && nx < 16 && nz < 16 && fluids.get(chunk.getBlockBiome(nx, 0, nz)) != fluids.get(biome)) fluid = OBSIDIAN;
			}
			for (int y = 0; y < 256; y++) {
				Block<?> block = getBlock(chunk.getBlockID(x, y, z));
				seen.add(block);
				if (y < 63) assertEquals(AIR, block);
				else if (y == 63 || y == 255) assertEquals(BEDROCK, block);
				else if (block == BEDROCK) {
					assertTrue(y <= 67 || y >= 251);
					if (y == 67 || y == 251) bedrock[y / 200]++;
				} else if (block == AIR) assertTrue(y >= 96);
				else if (y >= 96 || block != fluid) {
					// Solid: crystal where the noise is in (0, 2), mossy in (-1, 3), else filler.
					Block<?> solid = NETHERRACK;
					if (biome == NETHER_CRYSTAL_FOREST) {
						double d = noise.getValue((cx * 16 + x) * 0.2, y * 0.2, (-34 * 16 + z) * 0.2);
						solid = d > 0 && d < 2 ? CRYSTAL : d > -1 && d < 3 ? COBBLE_NETHERRACK_MOSSY : NETHERRACK;
					}
					assertEquals(solid, block, x + " " + y + " " + z);
				}
			}
		}
		assertTrue(seen.containsAll(List.of(CRYSTAL, COBBLE_NETHERRACK_MOSSY, NETHERRACK, OBSIDIAN, FLUID_WATER_STILL, COBBLE_NETHERRACK)), seen.toString());
		// Random thickness: bedrock at 67 and 251 in some columns, not all.
		for (int n : bedrock) assertTrue(n > 0 && n < 512);
	}

	@Test
	void retroDecorationFollowsBiomeSeedAndOreBands() {
		// Seed 3: chunk (-36, 24) is desert at its corner, (-36, 40) tundra with land and sea, (-8, 0) forest; more
		// chunks, 4 apart so that no other chunk gets decorated, for the ore bands.
		World world = TestGame.world(WorldTypes.OVERWORLD_RETRO, 3);
		int[][] chunks = new int[20][];
		chunks[0] = new int[]{-36, 24};
		chunks[1] = new int[]{-36, 40};
		chunks[2] = new int[]{-8, 0};
		for (int c = 3; c < 20; c++) chunks[c] = new int[]{c * 4 - 40, 28};
		// Vein starts lie below rangeY/16, /8, /4, /2 (lapis: two rolls of /16, below 15); the walk adds at most size - 1.
		Map<Block<?>, Integer> bands = Map.of(ORE_DIAMOND_STONE, 8 + 6, ORE_REDSTONE_STONE, 16 + 6, ORE_GOLD_STONE, 32 + 7, ORE_IRON_STONE, 64 + 7, ORE_LAPIS_STONE, 15 + 5);
		Set<Block<?>> ores = new HashSet<>();
		int[] logs = new int[3];
		int snow = 0;
		for (int c = 0; c < 20; c++) {
			int x0 = chunks[c][0] * 16, z0 = chunks[c][1] * 16;
			decorated(world, chunks[c][0], chunks[c][1]);
			for (int x = x0; x < x0 + 32; x++) for (int z = z0; z < z0 + 32; z++) {
				for (int y = 0; y < 128; y++) {
					Block<?> block = at(world, x, y, z);
					if (bands.containsKey(block)) {
						assertTrue(y < bands.get(block), block + " at " + y);
						ores.add(block);
					}
					if (block == LOG_OAK && c < 3) logs[c]++;
				}
				// Snow and ice only in x+8..x+23: snow on a top that blocks motion, ice in place of water at y 63.
				int h = world.getHeightValue(x, z);
				Biome biome = world.getBlockBiome(x, h, z);
				boolean area = x - x0 >= 8 && x - x0 < 24 && z - z0 >= 8 && z - z0 < 24;
				Block<?> top = at(world, x, h - 1, z);
				if (top == LAYER_SNOW) {
					assertTrue(area && biome.hasSurfaceSnow() && at(world, x, h - 2, z).getMaterial().blocksMotion());
					snow++;
				} else if (area && biome.hasSurfaceSnow()) assertTrue(!top.getMaterial().blocksMotion() || top == ICE && h == 64);
				Block<?> sea = at(world, x, 63, z);
				assertEquals(sea == ICE, area && biome.hasSurfaceIce() && (sea == ICE || sea == FLUID_WATER_STILL));
			}
		}
		assertEquals(bands.keySet(), ores);
		// Desert and tundra take 20 trees off; forest adds five or more.
		assertEquals(0, logs[0] + logs[1]);
		assertTrue(logs[2] > 0 && snow > 0);
		int[] first = ids(world.getChunk(new ChunkPos(-36, 40), true));
		assertArrayEquals(first, ids(decorated(TestGame.world(WorldTypes.OVERWORLD_RETRO, 3), -36, 40)));
	}

	@Test
	void iceFloesCoverGlacierColumnsOutsideCracksAndOpenCells() {
		// Seed 42, chunk (32, 30) holds glacier columns (open cells, cracks, land and sea at 61) and others.
		long seed = 42;
		int cx = 32, cz = 30;
		World world = TestGame.world(WorldTypes.OVERWORLD, seed);
		Chunk chunk = world.getChunk(new ChunkPos(cx, cz), true);
		Chunk bare = new Chunk(world, cx, cz);
		new TerrainGeneratorOverworld(world).generateTerrain(bare, new ChunkGeneratorResult(bare));
		WorleyNoise cells = new WorleyNoise(new Random(seed));
		Noise2D gap = new FractalNoise2D<>(ImprovedPerlinNoise.genOctaves(seed, 4));
		Noise2D scale = new Normalize2D<>(new FractalNoise2D<>(ImprovedPerlinNoise.genOctaves(seed, 2)));
		WorleyNoise.Result cell = new WorleyNoise.Result();
		int[] kinds = new int[3];
		for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) {
			int wx = cx * 16 + x, wz = cz * 16 + z;
			float s = 1.0f + (0.0625f - (float) scale.getValue(wx / 50.0f, wz / 50.0f)) * 0.125f;
			cells.getValue((cx + x / 16.0f) * s, (cz + z / 16.0f) * s, cell);
			float line = (float) (gap.getValue(wx / 10.0f, wz / 10.0f) / 2.0 + 0.5);
			boolean glacier = chunk.getBlockBiome(x, 0, z) == OVERWORLD_GLACIER;
			// Open cells have an index that is a multiple of 15, cracks a distance beyond 0.9 + lineWidth * 0.05.
			boolean frozen = glacier && cell.index % 15 != 0 && cell.distance <= 0.9f + line * 0.05f;
			kinds[glacier ? frozen ? 2 : 1 : 0]++;
			for (int y = 0; y < 256; y++) {
				int before = bare.getBlockID(x, y, z);
				// Permaice at 61..63 and snow at 64, over water or air only.
				boolean set = frozen && y >= 61 && y <= 64 && (before == 0 || before == FLUID_WATER_STILL.id());
				assertEquals(set ? y < 64 ? PERMAICE.id() : BLOCK_SNOW.id() : before, chunk.getBlockID(x, y, z), x + " " + y + " " + z);
			}
		}
		for (int n : kinds) assertTrue(n > 0);
		assertArrayEquals(ids(chunk), ids(TestGame.world(WorldTypes.OVERWORLD, seed).getChunk(new ChunkPos(cx, cz), true)));
	}

	/**
	 * Soul sand every third layer out to 10 blocks, then air above it (stone at dz 2), then air above air.
	 */
	private static Block<?> layer(int dy, int dz) {
		int m = Math.floorMod(dy, 3);
		return m == 0 ? SOULSAND : m == 1 && dz == 2 ? STONE : AIR;
	}

	@Test
	void coldFireOnlyOnAirAboveSoulSandWithinReach() {
		World world = TestGame.world(WorldTypes.OVERWORLD, 1);
		int x = 10, y = 70, z = 10;
		for (int dx = -10; dx <= 10; dx++) for (int dz = -10; dz <= 10; dz++) for (int dy = -6; dy <= 6; dy++) {
			world.setBlockType(new TilePos(x + dx, y + dy, z + dz), layer(dy, dz));
		}
		for (int i = 0; i < 10; i++) new WorldFeatureColdFire().place(world, new Random(i), new TilePos(x, y, z));
		Set<Integer> levels = new HashSet<>();
		for (int dx = -10; dx <= 10; dx++) for (int dz = -10; dz <= 10; dz++) for (int dy = -6; dy <= 6; dy++) {
			Block<?> block = at(world, x + dx, y + dy, z + dz);
			if (block == FIRE_COLD) {
				// Reach is -7..7 across and -3..3 up.
				assertTrue(Math.abs(dx) <= 7 && Math.abs(dz) <= 7 && Math.abs(dy) <= 3);
				assertTrue(layer(dy, dz) == AIR && layer(dy - 1, dz) == SOULSAND, dy + " " + dz);
				levels.add(dy);
			} else assertEquals(layer(dy, dz), block);
		}
		assertTrue(levels.size() > 1, levels.toString());
	}
}
