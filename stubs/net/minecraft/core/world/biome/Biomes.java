// Stand-in for the game's biome registry: the biomes the project's files name, with the climate
// each is chosen for.
package net.minecraft.core.world.biome;

import java.util.List;

public class Biomes {
	public static final Biome OVERWORLD_GLACIER = new Biome("overworld.glacier", 0.0, 0.5, true, true);
	public static final Biome OVERWORLD_LEGACY_DESERT = new Biome("overworld.legacy.desert", 1.0, 0.0, false, false);
	public static final Biome OVERWORLD_LEGACY_PLAINS = new Biome("overworld.legacy.plains", 0.75, 0.3, false, false);
	public static final Biome OVERWORLD_LEGACY_FOREST = new Biome("overworld.legacy.forest", 0.6, 0.65, false, false);
	public static final Biome OVERWORLD_LEGACY_SEASONAL_FOREST = new Biome("overworld.legacy.seasonal_forest", 0.8, 0.8, false, false);
	public static final Biome OVERWORLD_LEGACY_RAINFOREST = new Biome("overworld.legacy.rainforest", 1.0, 1.0, false, false);
	public static final Biome OVERWORLD_LEGACY_TAIGA = new Biome("overworld.legacy.taiga", 0.25, 0.7, true, true);
	public static final Biome OVERWORLD_LEGACY_TUNDRA = new Biome("overworld.legacy.tundra", 0.15, 0.2, true, true);

	public static final Biome NETHER_NETHER = new Biome("nether.nether", 0.75, 0.0, false, false);
	public static final Biome NETHER_VOLCANIC_ISLANDS = new Biome("nether.volcanic_islands", 1.0, 0.25, false, false);
	public static final Biome NETHER_SULFUR_POOLS = new Biome("nether.sulfur_pools", 0.6, 0.75, false, false);
	public static final Biome NETHER_CRYSTAL_FOREST = new Biome("nether.crystal_forest", 0.4, 1.0, false, false);
	public static final Biome NETHER_ASH_PLAINS = new Biome("nether.ash_plains", 0.3, 0.25, false, false);
	public static final Biome NETHER_BONEYARD = new Biome("nether.boneyard", 0.1, 0.5, false, false);

	public static final List<Biome> LEGACY = List.of(OVERWORLD_LEGACY_DESERT, OVERWORLD_LEGACY_PLAINS, OVERWORLD_LEGACY_FOREST, OVERWORLD_LEGACY_SEASONAL_FOREST, OVERWORLD_LEGACY_RAINFOREST, OVERWORLD_LEGACY_TAIGA, OVERWORLD_LEGACY_TUNDRA);
	public static final List<Biome> OVERWORLD = List.of(OVERWORLD_GLACIER, OVERWORLD_LEGACY_DESERT, OVERWORLD_LEGACY_PLAINS, OVERWORLD_LEGACY_FOREST, OVERWORLD_LEGACY_SEASONAL_FOREST, OVERWORLD_LEGACY_RAINFOREST, OVERWORLD_LEGACY_TAIGA);
	public static final List<Biome> NETHER = List.of(NETHER_NETHER, NETHER_VOLCANIC_ISLANDS, NETHER_SULFUR_POOLS, NETHER_CRYSTAL_FOREST, NETHER_ASH_PLAINS, NETHER_BONEYARD);
}
