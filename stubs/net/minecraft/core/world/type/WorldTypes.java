// Stand-in for the game's world types: the overworld (its generator runs the ice floes), the hell
// overworld and the retro overworld with their decorators, and the nether's terrain.
package net.minecraft.core.world.type;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.biome.Biomes;
import net.minecraft.core.world.generate.IceFloeLargeFeature;
import net.minecraft.core.world.generate.chunk.ChunkGenerator;
import net.minecraft.core.world.generate.chunk.perlin.nether.TerrainGeneratorNether;
import net.minecraft.core.world.generate.chunk.perlin.overworld.TerrainGeneratorOverworld;
import net.minecraft.core.world.generate.chunk.perlin.overworld.b173.ChunkDecoratorOverworldB173;
import net.minecraft.core.world.generate.chunk.perlin.overworld.hell.ChunkDecoratorOverworldHell;

public class WorldTypes {
	public static final WorldType OVERWORLD = new WorldType("overworld", 0, 255, 64, Blocks.FLUID_WATER_STILL, Blocks.STONE, 0.05F, false, true, Biomes.OVERWORLD,
		world -> new ChunkGenerator(world, new TerrainGeneratorOverworld(world), null, new IceFloeLargeFeature()));
	public static final WorldType OVERWORLD_HELL = new WorldType("overworld.hell", 0, 255, 64, Blocks.FLUID_LAVA_STILL, Blocks.STONE, 0.05F, false, true, Biomes.OVERWORLD,
		world -> new ChunkGenerator(world, new TerrainGeneratorOverworld(world), new ChunkDecoratorOverworldHell(world)));
	public static final WorldType OVERWORLD_RETRO = new WorldType("overworld.retro", 0, 127, 64, Blocks.FLUID_WATER_STILL, Blocks.STONE, 0.05F, true, false, Biomes.LEGACY,
		world -> new ChunkGenerator(world, new TerrainGeneratorOverworld(world), new ChunkDecoratorOverworldB173(world)));
	public static final WorldType NETHER = new WorldType("nether", 0, 255, 96, Blocks.FLUID_LAVA_STILL, Blocks.NETHERRACK, 0.1F, false, false, Biomes.NETHER,
		world -> new ChunkGenerator(world, new TerrainGeneratorNether(world), null));
}
