/*
 * Registers the built-in smelting recipes through RecipeBuilder under the minecraft namespace when
 * generate runs. Each helper starts a fresh Furnace or BlastFurnace builder, sets either
 * item-stack inputs or string group keys such as minecraft:logs, and calls create with an id and
 * output. The shared helpers register one recipe with each builder under the same id. Some inputs
 * are registered with different outputs per builder, for example cobblestone gives stone from the
 * furnace builder and slate from the blast builder.
 */
package net.minecraft.datagen;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.util.helper.DyeColor;
import net.minecraft.datagen.recipeBuilders.RecipeBuilder;

public class SmeltingGenerator {

    // Terminology:
    // shared_recipe: able to use this recipe in either a furnace or a blast furnace.
    // furnace_recipe: able to use this recipe only in a furnace.
    // blast_recipe: able to use this recipe only in a blast furnace.

    public static void generate() {

        // Category: Shared recipes
        sharedRecipe("block_sugarcane_to_block_sugarcane_baked", Blocks.BLOCK_SUGARCANE.getDefaultStack(), Blocks.BLOCK_SUGARCANE_BAKED.getDefaultStack());
        // Green dye is a DYE stack whose meta comes from DyeColor.GREEN; the lapis recipe below
        // uses DyeColor.BLUE the same way.
        sharedRecipe("cactus_to_cactus_green", Blocks.CACTUS.getDefaultStack(), new ItemStack(Items.DYE, 1, DyeColor.GREEN.itemMeta));
        sharedRecipe("clay_to_brick_clay", Items.CLAY.getDefaultStack(), Items.BRICK_CLAY.getDefaultStack());
        sharedRecipe("mud_to_baked_mud", Blocks.MUD.getDefaultStack(), Blocks.MUD_BAKED.getDefaultStack());
        // A string input names a group key instead of one stack; the output is coal with meta 1,
        // the same stack the charcoal steel recipe takes as an input.
        sharedRecipe("logs_to_charcoal", "minecraft:logs", new ItemStack(Items.COAL, 1, 1));
        sharedRecipe("sand_to_glass", Blocks.SAND.getDefaultStack(), Blocks.GLASS.getDefaultStack());
        sharedRecipe("sponge_wet_to_sponge_dry", Blocks.SPONGE_WET.getDefaultStack(), Blocks.SPONGE_DRY.getDefaultStack());
        sharedRecipe("coal_ores_to_coal", "minecraft:coal_ores", Items.COAL.getDefaultStack());
        sharedRecipe("diamond_ores_to_diamond", "minecraft:diamond_ores", Items.DIAMOND.getDefaultStack());
        sharedRecipe("gold_ores_to_gold_ingot", "minecraft:gold_ores", Items.INGOT_GOLD.getDefaultStack());
        sharedRecipe("iron_ores_to_iron_ingot", "minecraft:iron_ores", Items.INGOT_IRON.getDefaultStack());
        sharedRecipe("lapis_ores_to_lapis_lazuli", "minecraft:lapis_ores", new ItemStack(Items.DYE, 1, DyeColor.BLUE.itemMeta));
        sharedRecipe("redstone_ores_to_redstone_dust", "minecraft:redstone_ores", Items.DUST_REDSTONE.getDefaultStack());
        sharedRecipe("nethercoal_ores_to_nethercoal", "minecraft:nethercoal_ores", Items.NETHERCOAL.getDefaultStack());
        // Raw iron and raw gold yield the same ingots as the ore groups above, through separate
        // ids.
        sharedRecipe("raw_iron_to_iron_ingot", Items.ORE_RAW_IRON.getDefaultStack(), Items.INGOT_IRON.getDefaultStack());
        sharedRecipe("raw_gold_to_gold_ingot", Items.ORE_RAW_GOLD.getDefaultStack(), Items.INGOT_GOLD.getDefaultStack());


        // Category: Furnace recipes.
        furnaceRecipe("dough_to_bread", Items.DOUGH.getDefaultStack(), Items.FOOD_BREAD.getDefaultStack());
        furnaceRecipe("fish_raw_to_fish_cooked", Items.FOOD_FISH_RAW.getDefaultStack(), Items.FOOD_FISH_COOKED.getDefaultStack());
        furnaceRecipe("porkchop_raw_to_porkchop_cooked", Items.FOOD_PORKCHOP_RAW.getDefaultStack(), Items.FOOD_PORKCHOP_COOKED.getDefaultStack());
        furnaceRecipe("venison_raw_to_venison_cooked", Items.FOOD_VENISON_RAW.getDefaultStack(), Items.FOOD_VENISON_COOKED.getDefaultStack());
        // Each cobble input in this category is registered with the furnace builder only, while
        // the blast category below maps the same inputs to other outputs.
        furnaceRecipe("cobble_stone_to_stone", Blocks.COBBLE_STONE.getDefaultStack(), Blocks.STONE.getDefaultStack());
        furnaceRecipe("cobble_basalt_to_basalt", Blocks.COBBLE_BASALT.getDefaultStack(), Blocks.BASALT.getDefaultStack());
        furnaceRecipe("cobble_granite_to_granite", Blocks.COBBLE_GRANITE.getDefaultStack(), Blocks.GRANITE.getDefaultStack());
        furnaceRecipe("cobble_limestone_to_limestone", Blocks.COBBLE_LIMESTONE.getDefaultStack(), Blocks.LIMESTONE.getDefaultStack());
        furnaceRecipe("cobble_netherrack_to_netherrack", Blocks.COBBLE_NETHERRACK.getDefaultStack(), Blocks.NETHERRACK.getDefaultStack());
        furnaceRecipe("cobble_permafrost_to_permafrost", Blocks.COBBLE_PERMAFROST.getDefaultStack(), Blocks.PERMAFROST.getDefaultStack());


        // Category: Blast furnace recipes.
        blastRecipe("cobble_basalt_to_olivine", Blocks.COBBLE_BASALT.getDefaultStack(), Items.OLIVINE.getDefaultStack());
        blastRecipe("cobble_granite_to_quartz", Blocks.COBBLE_GRANITE.getDefaultStack(), Items.QUARTZ.getDefaultStack());
        blastRecipe("cobble_limestone_to_marble", Blocks.COBBLE_LIMESTONE.getDefaultStack(), Blocks.MARBLE.getDefaultStack());
        // Same id, input and output as the furnace entry, which together match what sharedRecipe
        // would register.
        blastRecipe("cobble_permafrost_to_permafrost", Blocks.COBBLE_PERMAFROST.getDefaultStack(), Blocks.PERMAFROST.getDefaultStack());
        blastRecipe("cobble_stone_to_slate", Blocks.COBBLE_STONE.getDefaultStack(), Blocks.SLATE.getDefaultStack());
        // Two-stack input: iron ingot plus coal here, and coal meta 1 on the next line, both
        // giving crude steel.
        blastRecipe("iron_ingot_and_coal_to_crude_steel", Items.INGOT_IRON.getDefaultStack(), Items.COAL.getDefaultStack(), Items.INGOT_STEEL_CRUDE.getDefaultStack());
        blastRecipe("iron_ingot_and_charcoal_to_crude_steel", Items.INGOT_IRON.getDefaultStack(), new ItemStack(Items.COAL, 1, 1), Items.INGOT_STEEL_CRUDE.getDefaultStack());
        blastRecipe("cobble_netherrack_to_igneous_netherrack", Blocks.COBBLE_NETHERRACK.getDefaultStack(), Blocks.COBBLE_NETHERRACK_IGNEOUS.getDefaultStack());
    }

    /**
     * Each call builds a new builder, so no input carries over from one recipe to the next.
     */
    private static void furnaceRecipe(String id, ItemStack input, ItemStack output) {
        RecipeBuilder.Furnace("minecraft").setInput(input).create(id, output);
    }

    /**
     * String overloads take a group key such as minecraft:logs in place of a stack.
     */
    private static void furnaceRecipe(String id, String inputGroup, ItemStack output) {
        RecipeBuilder.Furnace("minecraft").setInput(inputGroup).create(id, output);
    }

    private static void blastRecipe(String id, ItemStack input, ItemStack output) {
        RecipeBuilder.BlastFurnace("minecraft").setInput(input).create(id, output);
    }

    private static void blastRecipe(String id, String inputGroup, ItemStack output) {
        RecipeBuilder.BlastFurnace("minecraft").setInput(inputGroup).create(id, output);
    }

    /**
     * Passes both stacks to one setInput call, giving a single recipe with two inputs.
     */
    private static void blastRecipe(String id, ItemStack inputA, ItemStack inputB, ItemStack output) {
        RecipeBuilder.BlastFurnace("minecraft").setInput(inputA, inputB).create(id, output);
    }

    private static void blastRecipe(String id, String inputGroupA, String inputGroupB, ItemStack output) {
        RecipeBuilder.BlastFurnace("minecraft").setInput(inputGroupA, inputGroupB).create(id, output);
    }

    /**
     * Registers the recipe twice, once per builder, under one id; for every call in generate the
     * two copies have identical input and output.
     */
    private static void sharedRecipe(String id, ItemStack input, ItemStack output) {
        furnaceRecipe(id, input, output);
        blastRecipe(id, input, output);
    }

    private static void sharedRecipe(String id, String inputGroup, ItemStack output) {
        furnaceRecipe(id, inputGroup, output);
        blastRecipe(id, inputGroup, output);
    }
}
