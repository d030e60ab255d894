/*
 * Picks the block id for each position of a nether chunk from a density value and the biomes of
 * the column and its four horizontal neighbours. It places bedrock bands at the top and near a
 * quarter of maxY, solid rock where density is positive (with crystal bands in the crystal
 * forest), and a biome-specific block in open space below ocean level.
 */
package net.minecraft.core.world.generate.chunk.perlin.nether;

import it.unimi.dsi.fastutil.objects.Object2IntArrayMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.biome.Biomes;
import net.minecraft.core.world.chunk.Chunk;
import net.minecraft.core.world.generate.chunk.perlin.DensityGenerator;
import net.minecraft.core.world.generate.chunk.perlin.TerrainGeneratorLerp;
import net.minecraft.core.world.noise.FractalNoise3D;
import net.minecraft.core.world.noise.ImprovedPerlinNoise;
import net.minecraft.core.world.noise.Noise3D;
import net.minecraft.core.world.type.WorldType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TerrainGeneratorNether extends TerrainGeneratorLerp {

	private final DensityGenerator densityGenerator;

	private final int lastX = Integer.MIN_VALUE;
	private final int lastZ = Integer.MIN_VALUE;
	@Nullable
	private Biome lastBiome = null;
	@Nullable
	private Biome lastBiomeNegX = null;
	@Nullable
	private Biome lastBiomePosX = null;
	@Nullable
	private Biome lastBiomeNegZ = null;
	@Nullable
	private Biome lastBiomePosZ = null;
	/**
	 * Biome to block id for open space below ocean level; unlisted biomes fall back to id 0.
	 */
	private final Object2IntMap<Biome> fluidLookup = new Object2IntArrayMap<>();

	private int lastChunkX = Integer.MIN_VALUE;
	private int lastChunkZ = Integer.MIN_VALUE;
	@NotNull
	private final Noise3D noise;
	/**
	 * Holds 16 x 256 x 16 = 65536 noise samples for the last chunk seen, refilled only when a
	 * different chunk position arrives.
	 */
	private final double @NotNull [] cache;

	private final int minY;
	private final int maxY;

	public TerrainGeneratorNether(@NotNull World world) {
		super(world);
		densityGenerator = new DensityGeneratorNether(world);
		noise = new FractalNoise3D<>(ImprovedPerlinNoise.genOctaves(0,4,0));
		cache = new double[65536];
		fluidLookup.put(Biomes.NETHER_NETHER, Blocks.FLUID_LAVA_STILL.id());
		fluidLookup.put(Biomes.NETHER_VOLCANIC_ISLANDS,Blocks.FLUID_LAVA_STILL.id());
		fluidLookup.put(Biomes.NETHER_SULFUR_POOLS,Blocks.FLUID_WATER_STILL.id());
		fluidLookup.put(Biomes.NETHER_CRYSTAL_FOREST,Blocks.FLUID_WATER_STILL.id());
		fluidLookup.put(Biomes.NETHER_ASH_PLAINS,Blocks.OBSIDIAN.id());
		fluidLookup.put(Biomes.NETHER_BONEYARD,Blocks.COBBLE_NETHERRACK.id());
		minY = world.getWorldType().getMinY(world);
		maxY = world.getWorldType().getMaxY(world);
	}

	@Override
	protected int getBlockAt(@NotNull Chunk chunk, int x, int y, int z, double density) {
		// A neighbour outside the chunk (x or z at 0 or 15) takes the column's own biome, so chunk
		// borders never cause a mismatch in the fluid check.
		if(lastX != x || lastZ != z) {
			lastBiome = chunk.getBlockBiome(x,0,z);
			if(x-1 < 0)
				lastBiomeNegX = lastBiome;
			else
				lastBiomeNegX = chunk.getBlockBiome(x-1,0,z);
			if(x+1 >= 16)
				lastBiomePosX = lastBiome;
			else
				lastBiomePosX = chunk.getBlockBiome(x+1,0,z);
			if(z-1 < 0)
				lastBiomeNegZ = lastBiome;
			else
				lastBiomeNegZ = chunk.getBlockBiome(x,0,z-1);
			if(z+1 >= 16)
				lastBiomePosZ = lastBiome;
			else
				lastBiomePosZ = chunk.getBlockBiome(x,0,z+1);
		}
		if(lastChunkX != chunk.pos.x || lastChunkZ != chunk.pos.z) {
			lastChunkX = chunk.pos.x;
			lastChunkZ = chunk.pos.z;
			noise.getRegion(cache, chunk.pos.x * 16, 0.0, chunk.pos.z * 16, 16, 256, 16, 0.2, 0.2, 0.2);
		}
		WorldType type = world.getWorldType();
		int quarterHeight = maxY / 4;
		// With maxY 255, quarterHeight is 63: y 0-62 give id 0, y 63 is always bedrock and up to
		// 67 can be, and the top layers from 251 to 255 can be bedrock, with 255 always.
		if(y < quarterHeight) return 0;
		else if(y >= maxY - rand.nextInt(5)) return Blocks.BEDROCK.id();
		else if(y <= quarterHeight + rand.nextInt(5)) return Blocks.BEDROCK.id();
		else if(density > 0.0) {
			if(lastBiome == Biomes.NETHER_CRYSTAL_FOREST) {
				int sizeY = 256;
				// Read as x*4096 + z*256 + y (x 1, z 2, y 3 gives 4611); values in (0,2) become
				// crystal, the rest of (-1,3) mossy cobbled netherrack, others fall to filler.
				double d = cache[x * 16 * sizeY + z * sizeY + y];
				if (d > 0 && d < 2)
					return Blocks.CRYSTAL.id();
				else if (d > -1 && d < 3)
					return Blocks.COBBLE_NETHERRACK_MOSSY.id();
			}
			return type.getFillerBlockId();
		}
		else if(y >= quarterHeight && y < type.getOceanY()) {
			int biomeFluid = fluidLookup.getOrDefault(lastBiome, 0);
			int biomeFluidNegX = fluidLookup.getOrDefault(lastBiomeNegX, 0);
			int biomeFluidPosX = fluidLookup.getOrDefault(lastBiomePosX, 0);
			int biomeFluidNegZ = fluidLookup.getOrDefault(lastBiomeNegZ, 0);
			int biomeFluidPosZ = fluidLookup.getOrDefault(lastBiomePosZ, 0);
			// Obsidian forms unless all five columns map to the same id, so fluids from different
			// biomes meet across an obsidian seam.
			if (biomeFluid == biomeFluidNegX && biomeFluid == biomeFluidPosX && biomeFluid == biomeFluidNegZ && biomeFluid == biomeFluidPosZ)
				return biomeFluid;
			return Blocks.OBSIDIAN.id();
		}
		return 0;
	}

	@Override
	@NotNull
	public DensityGenerator getDensityGenerator() {
		return densityGenerator;
	}
}
