/*
 * Populates a chunk with beta-style features using one Random seeded from the chunk position and
 * world seed, drawing from it in a fixed order: lakes, dungeons, clay, dirt and gravel pockets,
 * and ore veins in shrinking depth bands, then trees, flowers, grass, dead bushes, mushrooms,
 * sugar cane, pumpkins, cacti and liquid springs whose counts depend on the biome, and finally
 * snow and ice. Every feature shares that Random, so adding, removing or reordering a draw changes
 * every placement after it. Most features use +8 offsets, landing in the 16x16 square shifted half
 * a chunk toward positive x and z.
 */
package net.minecraft.core.world.generate.chunk.perlin.overworld.b173;

import java.util.Random;

import net.minecraft.core.block.BlockLogicSand;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.biome.Biomes;
import net.minecraft.core.world.chunk.Chunk;
import net.minecraft.core.world.generate.chunk.ChunkDecorator;
import net.minecraft.core.world.generate.feature.WorldFeature;
import net.minecraft.core.world.generate.feature.WorldFeatureCactus;
import net.minecraft.core.world.generate.feature.WorldFeatureClay;
import net.minecraft.core.world.generate.feature.WorldFeatureDeadBush;
import net.minecraft.core.world.generate.feature.WorldFeatureDungeon;
import net.minecraft.core.world.generate.feature.WorldFeatureFlowers;
import net.minecraft.core.world.generate.feature.WorldFeatureLake;
import net.minecraft.core.world.generate.feature.WorldFeatureLiquid;
import net.minecraft.core.world.generate.feature.WorldFeatureOre;
import net.minecraft.core.world.generate.feature.WorldFeaturePumpkin;
import net.minecraft.core.world.generate.feature.WorldFeatureSugarCane;
import net.minecraft.core.world.generate.feature.WorldFeatureTallGrass;
import net.minecraft.core.world.noise.FractalNoise2D;
import net.minecraft.core.world.noise.ImprovedPerlinNoise;

import org.jetbrains.annotations.NotNull;

public class ChunkDecoratorOverworldB173 implements ChunkDecorator {
	@NotNull
	private final World world;
	@NotNull
	private final FractalNoise2D<ImprovedPerlinNoise> forestNoise;

	public ChunkDecoratorOverworldB173(@NotNull World world) {
		this.world = world;
		// Built once per decorator from the world seed and read only for the tree count.
		forestNoise = new FractalNoise2D<>(ImprovedPerlinNoise.genOctaves(world.getRandomSeed(), 8, 82, ImprovedPerlinNoise.LegacyNoiseType.BETA));
	}

	@Override
	public void decorate(@NotNull Chunk chunk) {
		// Both flags stay set for the whole pass and are cleared at the end of decorate.
		world.scheduledUpdatesAreImmediate = true;
		BlockLogicSand.fallInstantly = true;

		int x = chunk.pos.x * 16;
		int z = chunk.pos.z * 16;
		int minY = world.getWorldType().getMinY(world);
        int maxY = world.getWorldType().getMaxY(world);
        int rangeY = maxY+1 - minY;
		// Sampled once at the chunk's minimum corner column and used by every biome check below;
		// only the snow and ice pass reads the biome again per column.
		Biome biome = world.getBlockBiome(x, 0, z);

		Random rand = new Random(world.getRandomSeed());
		// Odd multipliers (10 becomes 11, -7 becomes -5); the seed is (rx*chunkX + rz*chunkZ) XOR
		// world seed because + binds tighter than ^.
		long rx = rand.nextLong() / 2 * 2 + 1;
		long rz = rand.nextLong() / 2 * 2 + 1;
		rand.setSeed(rx * chunk.pos.x + rz * chunk.pos.z ^ world.getRandomSeed());

		// One chance in four of a water lake.
		if (rand.nextInt(4) == 0) {
			int px = x + rand.nextInt(16) + 8;
			int py = rand.nextInt(rangeY);
			int pz = z + rand.nextInt(16) + 8;
			new WorldFeatureLake(Blocks.FLUID_WATER_STILL.id()).place(world, rand, px, py, pz);
		}

		// One chance in eight, then lava is kept only in the lower half of the range or on a
		// further 1-in-10 roll, a draw made only when py lands in the upper half.
		if (rand.nextInt(8) == 0) {
			int px = x + rand.nextInt(16) + 8;
			int py = rand.nextInt(rangeY);
			int pz = z + rand.nextInt(16) + 8;
			if (py < rangeY / 2 || rand.nextInt(10) == 0) {
				new WorldFeatureLake(Blocks.FLUID_LAVA_STILL.id()).place(world, rand, px, py, pz);
			}
		}

		// Eight dungeon attempts every chunk, before any ore.
		for (int i = 0; i < 8; ++i) {
			int px = x + rand.nextInt(16) + 8;
			int py = rand.nextInt(rangeY);
			int pz = z + rand.nextInt(16) + 8;
			new WorldFeatureDungeon(Blocks.COBBLE_STONE.id(), Blocks.COBBLE_STONE_MOSSY.id(), null).place(world, rand, px, py, pz);
		}

		// Clay, dirt, gravel and ores use no +8 offset, so their start points fall inside this
		// chunk's own columns.
		for (int i = 0; i < 10; ++i) {
			int px = x + rand.nextInt(16);
			int py = rand.nextInt(rangeY);
			int pz = z + rand.nextInt(16);
			new WorldFeatureClay(32).place(world, rand, px, py, pz);
		}

		for (int i = 0; i < 20; ++i) {
			int px = x + rand.nextInt(16);
			int py = rand.nextInt(rangeY);
			int pz = z + rand.nextInt(16);
			new WorldFeatureOre(Blocks.DIRT.id(), 32).place(world, rand, px, py, pz);
		}

		for (int i = 0; i < 10; ++i) {
			int px = x + rand.nextInt(16);
			int py = rand.nextInt(rangeY);
			int pz = z + rand.nextInt(16);
			new WorldFeatureOre(Blocks.GRAVEL.id(), 32).place(world, rand, px, py, pz);
		}

		for (int i = 0; i < 20; ++i) {
			int px = x + rand.nextInt(16);
			int py = rand.nextInt(rangeY);
			int pz = z + rand.nextInt(16);
			new WorldFeatureOre(Blocks.ORE_COAL_STONE.id(), 16).place(world, rand, px, py, pz);
		}

		for (int i = 0; i < 20; ++i) {
			int px = x + rand.nextInt(16);
			// Depth bands halve: with rangeY 256, iron draws y 0-127, gold 0-63, redstone 0-31 and
			// diamond 0-15.
			int py = rand.nextInt(rangeY / 2);
			int pz = z + rand.nextInt(16);
			new WorldFeatureOre(Blocks.ORE_IRON_STONE.id(), 8).place(world, rand, px, py, pz);
		}

		for (int i = 0; i < 2; ++i) {
			int px = x + rand.nextInt(16);
			int py = rand.nextInt(rangeY / 4);
			int pz = z + rand.nextInt(16);
			new WorldFeatureOre(Blocks.ORE_GOLD_STONE.id(), 8).place(world, rand, px, py, pz);
		}

		for (int i = 0; i < 8; ++i) {
			int px = x + rand.nextInt(16);
			int py = rand.nextInt(rangeY / 8);
			int pz = z + rand.nextInt(16);
			new WorldFeatureOre(Blocks.ORE_REDSTONE_STONE.id(), 7).place(world, rand, px, py, pz);
		}

		for (int i = 0; i < 1; ++i) {
			int px = x + rand.nextInt(16);
			int py = rand.nextInt(rangeY / 16);
			int pz = z + rand.nextInt(16);
			new WorldFeatureOre(Blocks.ORE_DIAMOND_STONE.id(), 7).place(world, rand, px, py, pz);
		}

		for (int i = 0; i < 1; ++i) {
			int px = x + rand.nextInt(16);
			// Sum of two draws from 0 to rangeY/16-1, so with rangeY 256 lapis sits at 0-30, most
			// often near 15; a rangeY below 16 makes the bound zero here and for diamond, and
			// nextInt throws.
			int py = rand.nextInt(rangeY / 16) + rand.nextInt(rangeY / 16);
			int pz = z + rand.nextInt(16);
			new WorldFeatureOre(Blocks.ORE_LAPIS_STONE.id(), 6).place(world, rand, px, py, pz);
		}

		// Trees
		double forestNoiseScale = 0.5D;
		// Noise divided by 8 plus a random 4 to 8, then divided by 3 and truncated: noise 8 with
		// nextDouble 0.5 gives (1 + 2 + 4) / 3 = 2.33, so 2; the nextDouble draw happens for every
		// biome.
		int forestNoiseValue = (int) ((forestNoise.getValue(x * forestNoiseScale, z * forestNoiseScale) / 8.0D + rand.nextDouble() * 4.0D + 4.0D) / 3.0D);

		int numTrees = 0;
		// One chance in ten of a lone tree in any biome; desert, tundra and plains subtract 20,
		// leaving at most -19, so the loop places none there.
		if (rand.nextInt(10) == 0) {
			++numTrees;
		}

		if (biome == Biomes.OVERWORLD_LEGACY_FOREST) {
			numTrees += forestNoiseValue + 5;
		}

		if (biome == Biomes.OVERWORLD_LEGACY_RAINFOREST) {
			numTrees += forestNoiseValue + 5;
		}

		if (biome == Biomes.OVERWORLD_LEGACY_SEASONAL_FOREST) {
			numTrees += forestNoiseValue + 2;
		}

		if (biome == Biomes.OVERWORLD_LEGACY_TAIGA) {
			numTrees += forestNoiseValue + 5;
		}

		if (biome == Biomes.OVERWORLD_LEGACY_DESERT) {
			numTrees -= 20;
		}

		if (biome == Biomes.OVERWORLD_LEGACY_TUNDRA) {
			numTrees -= 20;
		}

		if (biome == Biomes.OVERWORLD_LEGACY_PLAINS) {
			numTrees -= 20;
		}

		for (int i = 0; i < numTrees; ++i) {
			int px = x + rand.nextInt(16) + 8;
			int pz = z + rand.nextInt(16) + 8;
			// The tree type comes from the biome and is placed at the surface height of its column
			// rather than at a random y.
			@NotNull WorldFeature feature = biome.getRandomWorldGenForTrees(rand);
			feature.init(1.0, 1.0, 1.0);
			feature.place(world, rand, px, world.getHeightValue(px, pz), pz);
		}

		int numYellowFlowers = 0;
		if (biome == Biomes.OVERWORLD_LEGACY_FOREST) {
			numYellowFlowers += 2;
		}

		if (biome == Biomes.OVERWORLD_LEGACY_SEASONAL_FOREST) {
			numYellowFlowers += 4;
		}

		if (biome == Biomes.OVERWORLD_LEGACY_TAIGA) {
			numYellowFlowers += 2;
		}

		if (biome == Biomes.OVERWORLD_LEGACY_PLAINS) {
			numYellowFlowers += 3;
		}

		for (int i = 0; i < numYellowFlowers; ++i) {
			int px = x + rand.nextInt(16) + 8;
			int py = rand.nextInt(rangeY);
			int pz = z + rand.nextInt(16) + 8;
			new WorldFeatureFlowers(Blocks.FLOWER_YELLOW.id(), 64, false).place(world, rand, px, py, pz);
		}

		int numPlants = 0;
		if (biome == Biomes.OVERWORLD_LEGACY_FOREST) {
			numPlants += 2;
		}

		if (biome == Biomes.OVERWORLD_LEGACY_RAINFOREST) {
			numPlants += 10;
		}

		if (biome == Biomes.OVERWORLD_LEGACY_SEASONAL_FOREST) {
			numPlants += 2;
		}

		if (biome == Biomes.OVERWORLD_LEGACY_TAIGA) {
			++numPlants;
		}

		if (biome == Biomes.OVERWORLD_LEGACY_PLAINS) {
			numPlants += 10;
		}

		for (int i = 0; i < numPlants; ++i) {
			int plantBlockId = Blocks.TALLGRASS.id();
			// In rainforest two of three plants become ferns; the extra draw is made only in that
			// biome.
			if (biome == Biomes.OVERWORLD_LEGACY_RAINFOREST && rand.nextInt(3) != 0) {
				plantBlockId = Blocks.TALLGRASS_FERN.id();
			}

			int px = x + rand.nextInt(16) + 8;
			int py = rand.nextInt(rangeY);
			int pz = z + rand.nextInt(16) + 8;
			new WorldFeatureTallGrass(plantBlockId).place(world, rand, px, py, pz);
		}

		int numDeadBushes = 0;
		if (biome == Biomes.OVERWORLD_LEGACY_DESERT) {
			numDeadBushes += 2;
		}

		for (int i = 0; i < numDeadBushes; ++i) {
			int px = x + rand.nextInt(16) + 8;
			int py = rand.nextInt(rangeY);
			int pz = z + rand.nextInt(16) + 8;
			new WorldFeatureDeadBush(Blocks.DEADBUSH.id()).place(world, rand, px, py, pz);
		}

		if (rand.nextInt(2) == 0) {
			int px = x + rand.nextInt(16) + 8;
			int py = rand.nextInt(rangeY);
			int pz = z + rand.nextInt(16) + 8;
			new WorldFeatureFlowers(Blocks.FLOWER_RED.id(), 64, false).place(world, rand, px, py, pz);
		}

		if (rand.nextInt(4) == 0) {
			int px = x + rand.nextInt(16) + 8;
			int py = rand.nextInt(rangeY);
			int pz = z + rand.nextInt(16) + 8;
			new WorldFeatureFlowers(Blocks.MUSHROOM_BROWN.id(), 64, false).place(world, rand, px, py, pz);
		}

		if (rand.nextInt(8) == 0) {
			int px = x + rand.nextInt(16) + 8;
			int py = rand.nextInt(rangeY);
			int pz = z + rand.nextInt(16) + 8;
			new WorldFeatureFlowers(Blocks.MUSHROOM_RED.id(), 64, false).place(world, rand, px, py, pz);
		}

		for (int i = 0; i < 10; ++i) {
			int px = x + rand.nextInt(16) + 8;
			int py = rand.nextInt(rangeY);
			int pz = z + rand.nextInt(16) + 8;
			new WorldFeatureSugarCane().place(world, rand, px, py, pz);
		}

		if (rand.nextInt(32) == 0) {
			int px = x + rand.nextInt(16) + 8;
			int py = rand.nextInt(rangeY);
			int pz = z + rand.nextInt(16) + 8;
			new WorldFeaturePumpkin().place(world, rand, px, py, pz);
		}

		int numCacti = 0;
		if (biome == Biomes.OVERWORLD_LEGACY_DESERT) {
			numCacti += 10;
		}

		for (int i = 0; i < numCacti; ++i) {
			int px = x + rand.nextInt(16) + 8;
			int py = rand.nextInt(rangeY);
			int pz = z + rand.nextInt(16) + 8;
			new WorldFeatureCactus().place(world, rand, px, py, pz);
		}

		// Fifty water and twenty lava spring attempts run every chunk regardless of biome.
		for (int i = 0; i < 50; ++i) {
			int px = x + rand.nextInt(16) + 8;
			int py = rand.nextInt(rangeY);
			int pz = z + rand.nextInt(16) + 8;
			new WorldFeatureLiquid(Blocks.FLUID_WATER_FLOWING.id()).place(world, rand, px, py, pz);
		}

		for (int i = 0; i < 20; ++i) {
			int px = x + rand.nextInt(16) + 8;
			int py = rand.nextInt(rangeY);
			int pz = z + rand.nextInt(16) + 8;
			new WorldFeatureLiquid(Blocks.FLUID_LAVA_FLOWING.id()).place(world, rand, px, py, pz);
		}

		int oceanY = world.getWorldType().getOceanY();
		// Covers the same +8 offset square the features use, once per column.
		for (int px = x + 8; px < x + 8 + 16; ++px) {
			for (int pz = z + 8; pz < z + 8 + 16; ++pz) {
				int y = world.getHeightValue(px, pz);
				Biome localBiome = world.getBlockBiome(px, y, pz);
				// Snow needs a snowy biome at the surface height, y strictly between 0 and the
				// world height, air there and a motion-blocking block beneath.
				if (localBiome.hasSurfaceSnow() && y > 0 && y < world.getHeightBlocks() && world.isAirBlock(px, y, pz)
					&& world.getBlockMaterial(px, y - 1, pz).blocksMotion()) {
					world.setBlockWithNotify(px, y, pz, Blocks.LAYER_SNOW.id());
				}

				// Ice replaces still or flowing water only in the layer just below ocean level,
				// not at the column's surface.
				if (localBiome.hasSurfaceIce() && (world.getBlockId(px, oceanY - 1, pz) == Blocks.FLUID_WATER_STILL.id() || world.getBlockId(px, oceanY - 1, pz) == Blocks.FLUID_WATER_FLOWING.id())) {
					world.setBlockWithNotify(px, oceanY - 1, pz, Blocks.ICE.id());
				}
			}
		}

		BlockLogicSand.fallInstantly = false;
		world.scheduledUpdatesAreImmediate = false;
	}
}
