// Stand-in for the game's block registry: the blocks the project's files name, plus the fire,
// sugar cane and pumpkin blocks that the game's models and features use.
package net.minecraft.core.block;

import net.minecraft.core.block.material.Materials;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Only sand, gravel and the two fires get a logic subclass here. Every other block, the ore blocks
 * included, uses plain BlockLogic rather than the BlockLogicOre classes defined alongside them, so
 * fluid flow, leaf decay, plant growth and ore behaviour from the game's logic classes do not
 * exist in this stub.
 */
public class Blocks {
	private static final Block<?>[] blocksList = new Block<?>[256];

	public static final Block<BlockLogic> AIR = register(new Block<>("air", 0, Materials.AIR, new BlockLogic(), false));
	public static final Block<BlockLogic> STONE = register(new Block<>("stone", 1, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> GRASS = register(new Block<>("grass", 2, Materials.DIRT, new BlockLogic(), false));
	public static final Block<BlockLogic> DIRT = register(new Block<>("dirt", 3, Materials.DIRT, new BlockLogic(), false));
	public static final Block<BlockLogic> COBBLE_STONE = register(new Block<>("cobble_stone", 4, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> COBBLE_STONE_MOSSY = register(new Block<>("cobble_stone_mossy", 5, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> MOSS_STONE = register(new Block<>("moss_stone", 6, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> BEDROCK = register(new Block<>("bedrock", 7, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> FLUID_WATER_FLOWING = register(new Block<>("fluid_water_flowing", 8, Materials.WATER, new BlockLogic(), false));
	public static final Block<BlockLogic> FLUID_WATER_STILL = register(new Block<>("fluid_water_still", 9, Materials.WATER, new BlockLogic(), false));
	public static final Block<BlockLogic> FLUID_LAVA_FLOWING = register(new Block<>("fluid_lava_flowing", 10, Materials.LAVA, new BlockLogic(), false));
	public static final Block<BlockLogic> FLUID_LAVA_STILL = register(new Block<>("fluid_lava_still", 11, Materials.LAVA, new BlockLogic(), false));
	public static final Block<BlockLogicSand> SAND = register(new Block<>("sand", 12, Materials.SAND, new BlockLogicSand(), false));
	public static final Block<BlockLogicSand> GRAVEL = register(new Block<>("gravel", 13, Materials.SAND, new BlockLogicSand(), false));
	public static final Block<BlockLogic> LOG_OAK = register(new Block<>("log_oak", 14, Materials.WOOD, new BlockLogic(), false));
	public static final Block<BlockLogic> LEAVES_OAK = register(new Block<>("leaves_oak", 15, Materials.LEAVES, new BlockLogic(), false));
	public static final Block<BlockLogic> LEAVES_BIRCH = register(new Block<>("leaves_birch", 16, Materials.LEAVES, new BlockLogic(), false));
	public static final Block<BlockLogic> LEAVES_PINE = register(new Block<>("leaves_pine", 17, Materials.LEAVES, new BlockLogic(), false));
	public static final Block<BlockLogic> LEAVES_CHERRY = register(new Block<>("leaves_cherry", 18, Materials.LEAVES, new BlockLogic(), false));
	public static final Block<BlockLogic> LEAVES_CHERRY_FLOWERING = register(new Block<>("leaves_cherry_flowering", 19, Materials.LEAVES, new BlockLogic(), false));
	public static final Block<BlockLogic> LEAVES_EUCALYPTUS = register(new Block<>("leaves_eucalyptus", 20, Materials.LEAVES, new BlockLogic(), false));
	public static final Block<BlockLogic> LEAVES_SHRUB = register(new Block<>("leaves_shrub", 21, Materials.LEAVES, new BlockLogic(), false));
	public static final Block<BlockLogic> LEAVES_CACAO = register(new Block<>("leaves_cacao", 22, Materials.LEAVES, new BlockLogic(), false));
	public static final Block<BlockLogic> LEAVES_THORN = register(new Block<>("leaves_thorn", 23, Materials.LEAVES, new BlockLogic(), false));
	public static final Block<BlockLogic> LEAVES_PALM = register(new Block<>("leaves_palm", 24, Materials.LEAVES, new BlockLogic(), false));
	public static final Block<BlockLogic> LAYER_LEAVES_OAK = register(new Block<>("layer_leaves_oak", 25, Materials.LEAVES, new BlockLogic(), true));
	public static final Block<BlockLogic> LAYER_SNOW = register(new Block<>("layer_snow", 26, Materials.SNOW, new BlockLogic(), true));
	public static final Block<BlockLogic> SPONGE_DRY = register(new Block<>("sponge_dry", 27, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> SPONGE_WET = register(new Block<>("sponge_wet", 28, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> GLASS = register(new Block<>("glass", 29, Materials.GLASS, new BlockLogic(), false));
	public static final Block<BlockLogic> ORE_COAL_STONE = register(new Block<>("ore_coal_stone", 30, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> ORE_IRON_STONE = register(new Block<>("ore_iron_stone", 31, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> ORE_GOLD_STONE = register(new Block<>("ore_gold_stone", 32, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> ORE_DIAMOND_STONE = register(new Block<>("ore_diamond_stone", 33, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> ORE_REDSTONE_STONE = register(new Block<>("ore_redstone_stone", 34, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> ORE_LAPIS_STONE = register(new Block<>("ore_lapis_stone", 35, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> BRICK_CLAY = register(new Block<>("brick_clay", 36, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> BLOCK_CLAY = register(new Block<>("block_clay", 37, Materials.DIRT, new BlockLogic(), false));
	public static final Block<BlockLogic> OBSIDIAN = register(new Block<>("obsidian", 38, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogicFire> FIRE = register(new Block<>("fire", 39, Materials.FIRE, new BlockLogicFire(), false));
	public static final Block<BlockLogicFire> FIRE_COLD = register(new Block<>("fire_cold", 40, Materials.FIRE, new BlockLogicFire(), false));
	public static final Block<BlockLogic> WIRE_REDSTONE = register(new Block<>("wire_redstone", 41, Materials.DECORATION, new BlockLogic(), false));
	public static final Block<BlockLogic> ICE = register(new Block<>("ice", 42, Materials.ICE, new BlockLogic(), false));
	public static final Block<BlockLogic> BLOCK_SNOW = register(new Block<>("block_snow", 43, Materials.SNOW, new BlockLogic(), false));
	public static final Block<BlockLogic> PERMAICE = register(new Block<>("permaice", 44, Materials.ICE, new BlockLogic(), false));
	public static final Block<BlockLogic> CACTUS = register(new Block<>("cactus", 45, Materials.PLANT, new BlockLogic(), false));
	public static final Block<BlockLogic> SUGARCANE = register(new Block<>("sugarcane", 46, Materials.PLANT, new BlockLogic(), false));
	public static final Block<BlockLogic> BLOCK_SUGARCANE = register(new Block<>("block_sugarcane", 47, Materials.WOOD, new BlockLogic(), false));
	public static final Block<BlockLogic> BLOCK_SUGARCANE_BAKED = register(new Block<>("block_sugarcane_baked", 48, Materials.WOOD, new BlockLogic(), false));
	public static final Block<BlockLogic> PUMPKIN = register(new Block<>("pumpkin", 49, Materials.WOOD, new BlockLogic(), false));
	public static final Block<BlockLogic> FLOWER_YELLOW = register(new Block<>("flower_yellow", 50, Materials.PLANT, new BlockLogic(), false));
	public static final Block<BlockLogic> FLOWER_RED = register(new Block<>("flower_red", 51, Materials.PLANT, new BlockLogic(), false));
	public static final Block<BlockLogic> MUSHROOM_BROWN = register(new Block<>("mushroom_brown", 52, Materials.PLANT, new BlockLogic(), false));
	public static final Block<BlockLogic> MUSHROOM_RED = register(new Block<>("mushroom_red", 53, Materials.PLANT, new BlockLogic(), false));
	public static final Block<BlockLogic> TALLGRASS = register(new Block<>("tallgrass", 54, Materials.PLANT, new BlockLogic(), false));
	public static final Block<BlockLogic> TALLGRASS_FERN = register(new Block<>("tallgrass_fern", 55, Materials.PLANT, new BlockLogic(), false));
	public static final Block<BlockLogic> DEADBUSH = register(new Block<>("deadbush", 56, Materials.PLANT, new BlockLogic(), false));
	public static final Block<BlockLogic> ALGAE = register(new Block<>("algae", 57, Materials.PLANT, new BlockLogic(), false));
	public static final Block<BlockLogic> MUD = register(new Block<>("mud", 58, Materials.DIRT, new BlockLogic(), false));
	public static final Block<BlockLogic> MUD_BAKED = register(new Block<>("mud_baked", 59, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> DIRT_SCORCHED_RICH = register(new Block<>("dirt_scorched_rich", 60, Materials.DIRT, new BlockLogic(), false));
	public static final Block<BlockLogic> BASALT = register(new Block<>("basalt", 61, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> COBBLE_BASALT = register(new Block<>("cobble_basalt", 62, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> MOSS_BASALT = register(new Block<>("moss_basalt", 63, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> GRANITE = register(new Block<>("granite", 64, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> COBBLE_GRANITE = register(new Block<>("cobble_granite", 65, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> MOSS_GRANITE = register(new Block<>("moss_granite", 66, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> LIMESTONE = register(new Block<>("limestone", 67, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> COBBLE_LIMESTONE = register(new Block<>("cobble_limestone", 68, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> MOSS_LIMESTONE = register(new Block<>("moss_limestone", 69, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> MARBLE = register(new Block<>("marble", 70, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> SLATE = register(new Block<>("slate", 71, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> PERMAFROST = register(new Block<>("permafrost", 72, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> COBBLE_PERMAFROST = register(new Block<>("cobble_permafrost", 73, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> NETHERRACK = register(new Block<>("netherrack", 74, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> COBBLE_NETHERRACK = register(new Block<>("cobble_netherrack", 75, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> COBBLE_NETHERRACK_MOSSY = register(new Block<>("cobble_netherrack_mossy", 76, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> COBBLE_NETHERRACK_IGNEOUS = register(new Block<>("cobble_netherrack_igneous", 77, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> NETHERRACK_CRYSTALLINE = register(new Block<>("netherrack_crystalline", 78, Materials.STONE, new BlockLogic(), false));
	public static final Block<BlockLogic> CRYSTAL = register(new Block<>("crystal", 79, Materials.GLASS, new BlockLogic(), false));
	public static final Block<BlockLogic> CRYSTAL_STALK = register(new Block<>("crystal_stalk", 80, Materials.PLANT, new BlockLogic(), false));
	public static final Block<BlockLogic> SOULSAND = register(new Block<>("soulsand", 81, Materials.SAND, new BlockLogic(), false));

	@NotNull
	private static <T extends BlockLogic> Block<T> register(@NotNull Block<T> block) {
		blocksList[block.id()] = block;
		return block;
	}

	@Nullable
	public static Block<?> getBlock(int id) {
		return id >= 0 && id < blocksList.length ? blocksList[id] : null;
	}
}
