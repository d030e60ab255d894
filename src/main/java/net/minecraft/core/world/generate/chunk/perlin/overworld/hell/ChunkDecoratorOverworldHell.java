/*
 * Decorates chunks of a hellish overworld variant by registering eighteen numbered decoration
 * steps, each a lambda that draws random positions from the supplied rand and places one kind of
 * feature there: lava and obsidian lakes, water and lava springs, dungeons, a rare labyrinth,
 * clay, dirt and gravel pockets, ores, mostly leafless oak trees and dead bushes. Only the tree
 * step uses state held by the instance, a noise field built once from the world seed in the
 * constructor. postDecorate runs apart from the steps and checks a single block at ocean level.
 * The order of rand calls inside each lambda fixes what a given seed produces, so reordering them
 * changes generated worlds.
 */
package net.minecraft.core.world.generate.chunk.perlin.overworld.hell;

import net.minecraft.core.block.BlockLogicOreCoal;
import net.minecraft.core.block.BlockLogicOreDiamond;
import net.minecraft.core.block.BlockLogicOreGold;
import net.minecraft.core.block.BlockLogicOreIron;
import net.minecraft.core.block.BlockLogicOreLapis;
import net.minecraft.core.block.BlockLogicOreRedstone;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.Chunk;
import net.minecraft.core.world.generate.chunk.ChunkFeatureDecorator;
import net.minecraft.core.world.generate.feature.WorldFeature;
import net.minecraft.core.world.generate.feature.WorldFeatureClay;
import net.minecraft.core.world.generate.feature.WorldFeatureDeadBush;
import net.minecraft.core.world.generate.feature.WorldFeatureDungeon;
import net.minecraft.core.world.generate.feature.WorldFeatureLabyrinth;
import net.minecraft.core.world.generate.feature.WorldFeatureLake;
import net.minecraft.core.world.generate.feature.WorldFeatureLiquid;
import net.minecraft.core.world.generate.feature.WorldFeatureOre;
import net.minecraft.core.world.generate.feature.tree.WorldFeatureTree;
import net.minecraft.core.world.generate.feature.tree.WorldFeatureTreeFancy;
import net.minecraft.core.world.noise.FractalNoise2D;
import net.minecraft.core.world.noise.ImprovedPerlinNoise;

import org.jetbrains.annotations.NotNull;

public class ChunkDecoratorOverworldHell extends ChunkFeatureDecorator {

	/**
	 * Eight-octave Perlin noise seeded from the world seed, sampled only by the tree step so tree
	 * counts vary smoothly across chunks.
	 */
	@NotNull
	private final FractalNoise2D<ImprovedPerlinNoise> treeDensityNoise;

	public ChunkDecoratorOverworldHell(@NotNull World world) {
		super(world);
		treeDensityNoise = new FractalNoise2D<>(ImprovedPerlinNoise.genOctaves(world.getRandomSeed(), 8, 74));
	}

	@Override
	public void registerDecorations() {
		// With probability 1 in 32 per chunk, places a lava lake anywhere in the full vertical
		// range.
		register(0, (world, chunk, worldX, worldZ, minY, maxY, rangeY, rand) -> {
			if (rand.nextInt(32) == 0) {
				// The +8 offset puts the point between 8 and 23 blocks past the chunk corner, so
				// the feature straddles neighbouring chunks; the ore steps below omit it and stay
				// inside the chunk.
				int x = worldX + rand.nextInt(16) + 8;
				int y = minY + rand.nextInt(rangeY);
				int z = worldZ + rand.nextInt(16) + 8;
				new WorldFeatureLake(Blocks.FLUID_LAVA_STILL.id()).place(world, rand, x, y, z);
			}
		});

		register(1, (world, chunk, worldX, worldZ, minY, maxY, rangeY, rand) -> {
			if (rand.nextInt(16) == 0) {
				int x = worldX + rand.nextInt(16) + 8;
				// The bound rangeY - 16 keeps y between minY + 8 and minY + rangeY - 9; rangeY
				// must exceed 16 or nextInt throws.
				int y = minY + rand.nextInt(rangeY - 16) + 8;
				int z = worldZ + rand.nextInt(16) + 8;
				// Lakes in the lower half always proceed, those in the upper half only 1 time in
				// 10; of those placed, a quarter are obsidian and the rest lava.
				if (y < minY + rangeY / 2 || rand.nextInt(10) == 0) {
					if (rand.nextInt(4) == 0) {
						new WorldFeatureLake(Blocks.OBSIDIAN.id()).place(world, rand, x, y, z);
					} else {
						new WorldFeatureLake(Blocks.FLUID_LAVA_STILL.id()).place(world, rand, x, y, z);
					}
				}
			}
		});

		register(2, (world, chunk, worldX, worldZ, minY, maxY, rangeY, rand) -> {
			for (int i = 0; i < 50; i++) {
				int x = worldX + rand.nextInt(16) + 8;
				int y = minY + rand.nextInt(rangeY / 2);
				int z = worldZ + rand.nextInt(16) + 8;
				if (y < minY + rangeY / 2) {
					new WorldFeatureLiquid(Blocks.FLUID_WATER_FLOWING.id()).place(world, rand, x, y, z);
				}
			}
		});

		register(3, (world, chunk, worldX, worldZ, minY, maxY, rangeY, rand) -> {
			for (int i = 0; i < 8; i++) {
				int x = worldX + rand.nextInt(16) + 8;
				int y = minY + rand.nextInt(rangeY);
				int z = worldZ + rand.nextInt(16) + 8;
				if (rand.nextInt(2) == 0) {
					// Half the dungeons are built from clay brick for both materials, the other
					// half from cobblestone and mossy cobblestone.
					new WorldFeatureDungeon(Blocks.BRICK_CLAY.id(), Blocks.BRICK_CLAY.id(), null).place(world, rand, x, y, z);
				} else {
					new WorldFeatureDungeon(Blocks.COBBLE_STONE.id(), Blocks.COBBLE_STONE_MOSSY.id(), null).place(world, rand, x, y, z);
				}
			}
		});

		register(4, (world, chunk, worldX, worldZ, minY, maxY, rangeY, rand) -> {
			for (int i = 0; i < 1; i++) {
				int x = worldX + rand.nextInt(16) + 8;
				int z = worldZ + rand.nextInt(16) + 8;
				// Starts two or three blocks below the surface; 1 in 10 tries then sink a further
				// 30 to 39 blocks, and the labyrinth itself appears in only 1 of 512 chunks.
				int y = world.getHeightValue(x, z) - (rand.nextInt(2) + 2);
				if (rand.nextInt(10) == 0) {
					y -= rand.nextInt(10) + 30;
				}
				if (rand.nextInt(512) == 0) {
					new WorldFeatureLabyrinth().place(world, rand, x, y, z);
				}
			}
		});

		register(5, (world, chunk, worldX, worldZ, minY, maxY, rangeY, rand) -> {
			for (int i = 0; i < 20; i++) {
				int x = worldX + rand.nextInt(16);
				int y = minY + rand.nextInt(rangeY);
				int z = worldZ + rand.nextInt(16);
				new WorldFeatureClay(32).place(world, rand, x, y, z);
			}
		});

		register(6, (world, chunk, worldX, worldZ, minY, maxY, rangeY, rand) -> {
			for (int i = 0; i < 20; i++) {
				int x = worldX + rand.nextInt(16);
				int y = minY + rand.nextInt(rangeY);
				int z = worldZ + rand.nextInt(16);
				new WorldFeatureOre(Blocks.DIRT.id(), 32).place(world, rand, x, y, z);
			}
		});

		register(7, (world, chunk, worldX, worldZ, minY, maxY, rangeY, rand) -> {
			for (int i = 0; i < 10; i++) {
				int x = worldX + rand.nextInt(16);
				int y = minY + rand.nextInt(rangeY);
				int z = worldZ + rand.nextInt(16);
				new WorldFeatureOre(Blocks.GRAVEL.id(), 32).place(world, rand, x, y, z);
			}
		});

		register(8, (world, chunk, worldX, worldZ, minY, maxY, rangeY, rand) -> {
			for (int i = 0; i < 20; i++) {
				int x = worldX + rand.nextInt(16);
				int y = minY + rand.nextInt(rangeY);
				int z = worldZ + rand.nextInt(16);
				new WorldFeatureOre(BlockLogicOreCoal.variantMap, 16).place(world, rand, x, y, z);
			}
		});

		register(9, (world, chunk, worldX, worldZ, minY, maxY, rangeY, rand) -> {
			for (int i = 0; i < 20; i++) {
				int x = worldX + rand.nextInt(16);
				// Iron is confined to the lower half of the range, gold to the lowest quarter and
				// redstone and diamond to the lowest eighth, so rangeY must be at least 8.
				int y = minY + rand.nextInt(rangeY / 2);
				int z = worldZ + rand.nextInt(16);
				new WorldFeatureOre(BlockLogicOreIron.variantMap, 8).place(world, rand, x, y, z);
			}
		});

		register(10, (world, chunk, worldX, worldZ, minY, maxY, rangeY, rand) -> {
			for (int i = 0; i < 2; i++) {
				int x = worldX + rand.nextInt(16);
				int y = minY + rand.nextInt(rangeY / 4);
				int z = worldZ + rand.nextInt(16);
				new WorldFeatureOre(BlockLogicOreGold.variantMap, 8).place(world, rand, x, y, z);
			}
		});

		register(11, (world, chunk, worldX, worldZ, minY, maxY, rangeY, rand) -> {
			for (int i = 0; i < 8; i++) {
				int x = worldX + rand.nextInt(16);
				int y = minY + rand.nextInt(rangeY / 8);
				int z = worldZ + rand.nextInt(16);
				new WorldFeatureOre(BlockLogicOreRedstone.variantMap, 7).place(world, rand, x, y, z);
			}
		});

		register(12, (world, chunk, worldX, worldZ, minY, maxY, rangeY, rand) -> {
			for (int i = 0; i < 1; i++) {
				int x = worldX + rand.nextInt(16);
				int y = minY + rand.nextInt(rangeY / 8);
				int z = worldZ + rand.nextInt(16);
				new WorldFeatureOre(BlockLogicOreDiamond.variantMap, 7).place(world, rand, x, y, z);
			}
		});

		register(13, (world, chunk, worldX, worldZ, minY, maxY, rangeY, rand) -> {
			for (int i = 0; i < 1; i++) {
				int x = worldX + rand.nextInt(16);
				// Summing two uniform draws gives a triangular spread: with rangeY 128 each draw
				// is 0 to 15, so y - minY runs 0 to 30 and is most likely near 15.
				int y = minY + rand.nextInt(rangeY / 8) + rand.nextInt(rangeY / 8);
				int z = worldZ + rand.nextInt(16);
				new WorldFeatureOre(BlockLogicOreLapis.variantMap, 6).place(world, rand, x, y, z);
			}
		});

		register(14, (world, chunk, worldX, worldZ, minY, maxY, rangeY, rand) -> {
			double sf = 0.5D;
			// Noise scaled down by 8 plus a uniform 4 to 8, then divided by 3 and truncated; for
			// example noise 0 and rand 0.5 give (0 + 2 + 4) / 3 = 2.
			int treeDensity = (int) ((treeDensityNoise.getValue(worldX * sf, worldZ * sf) / 8f + rand.nextDouble() * 4f + 4f) / 3f);
			if (rand.nextInt(10) == 0) {
				treeDensity++;
			}
			// Halving after the 1-in-10 bump means the example above yields one tree, or still one
			// if bumped to 3.
			treeDensity /= 2;
			for (int i = 0; i < treeDensity; i++) {
				// Only about 1 tree in 1234 gets oak leaves; the rest pass block id 0 and grow as
				// bare logs.
				boolean hasLeaves = rand.nextInt(1234) == 0;
				int x = worldX + rand.nextInt(16) + 8;
				int z = worldZ + rand.nextInt(16) + 8;
				WorldFeature wf;
				if (rand.nextInt(10) == 0) {
					// One tree in ten uses the fancy shape, the rest the plain tree with the last
					// argument 4.
					wf = new WorldFeatureTreeFancy(hasLeaves ? Blocks.LEAVES_OAK.id() : 0, Blocks.LOG_OAK.id());
				} else {
					wf = new WorldFeatureTree(hasLeaves ? Blocks.LEAVES_OAK.id() : 0, Blocks.LOG_OAK.id(), 4);
				}
				wf.init(1D, 1D, 1D);
				// Trees are rooted at the column's height value, unlike most steps that use a
				// random y.
				wf.place(world, rand, x, world.getHeightValue(x, z), z);
			}
		});

		register(15, (world, chunk, worldX, worldZ, minY, maxY, rangeY, rand) -> {
			for (int i = 0; i < 10; i++) {
				int x = worldX + rand.nextInt(16) + 8;
				int y = minY + rand.nextInt(rangeY);
				int z = worldZ + rand.nextInt(16) + 8;
				new WorldFeatureDeadBush(Blocks.DEADBUSH.id()).place(world, rand, x, y, z);
			}
		});

		register(16, (world, chunk, worldX, worldZ, minY, maxY, rangeY, rand) -> {
			for (int i = 0; i < 5; i++) {
				int x = worldX + rand.nextInt(16) + 8;
				// The nested bound biases springs downward: with rangeY 128 the inner draw gives a
				// bound from 8 to 127, and y - minY is drawn below that, so low values are far
				// more likely; rangeY must exceed 8.
				int y = minY + rand.nextInt(rand.nextInt(rangeY - 8) + 8);
				int z = worldZ + rand.nextInt(16) + 8;
				new WorldFeatureLiquid(Blocks.FLUID_LAVA_FLOWING.id()).place(world, rand, x, y, z);
			}
		});

		register(17, (world, chunk, worldX, worldZ, minY, maxY, rangeY, rand) -> {
			for (int i = 0; i < 20; i++) {
				int x = worldX + rand.nextInt(16) + 8;
				// Three nested draws push the bias further toward the bottom; with rangeY 128 the
				// innermost bound is 128 - 16 = 112.
				int y = minY + rand.nextInt(rand.nextInt(rand.nextInt(rangeY - rangeY / 8) + 8) + 8);
				int z = worldZ + rand.nextInt(16) + 8;
				new WorldFeatureLiquid(Blocks.FLUID_LAVA_FLOWING.id()).place(world, rand, x, y, z);
			}
		});
	}

	@Override
	public void postDecorate(@NotNull World world, @NotNull Chunk chunk) {
		// Converts chunk coordinates to the block coordinates of the chunk's corner, e.g. chunk 3
		// starts at x 48.
		int x = chunk.pos.x;
		int z = chunk.pos.z;
		int worldX = x * 16;
		int worldZ = z * 16;
		int minY = world.getWorldType().getMinY(world);
		// Looks at the corner block one below ocean level and, only when it already holds the
		// ocean block, writes that same block id back through setBlockWithNotify.
		if (world.getBlockId(worldX, minY + world.getWorldType().getOceanY() - 1, worldZ) == world.getWorldType().getOceanBlockId()) {
			world.setBlockWithNotify(worldX, minY + world.getWorldType().getOceanY() - 1, worldZ, world.getWorldType().getOceanBlockId());
		}
	}

}
