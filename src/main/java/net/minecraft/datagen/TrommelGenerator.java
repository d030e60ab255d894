/*
 * Defines seven trommel recipes, one per input, each built with a fresh RecipeBuilder.Trommel
 * under the minecraft namespace. Every recipe names its input, adds weighted loot entries that
 * each wrap an item stack with zero to two integers, and is finished by create with a short id.
 * Six inputs are blocks, while dirt uses the group key minecraft:trommel_dirt. The blue dye
 * entries take their meta from DyeColor.BLUE, as the lapis smelting output does.
 */
package net.minecraft.datagen;

import net.minecraft.core.WeightedRandomLootObject;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.util.helper.DyeColor;
import net.minecraft.datagen.recipeBuilders.RecipeBuilder;

/**
 * Holds only the static generate method, and no state is kept between recipes.
 */
public class TrommelGenerator {
    /**
     * Weights are plain numbers rather than percentages, and their totals differ per recipe: clay
     * 56, dirt 60.5, mud 57.25, gravel 85.5, rich_dirt 110, sand 85.5, soul_sand 45. Entries are
     * not sorted by weight; mud lists its two heaviest entries last. The same item can carry very
     * different weights across recipes, e.g. gunpowder is 10.0 in clay but 2.0 in dirt, and raw
     * gold is 10.0 in rich_dirt but 0.5 in sand. Each recipe is one chained statement ending in
     * create, so a new recipe needs its own complete chain.
     */
    public static void generate() {

        // clay
        RecipeBuilder.Trommel("minecraft").setInput(Blocks.BLOCK_CLAY)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.CLAY), 2, 4), 30.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.AMMO_PEBBLE), 1, 2), 15.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.GUNPOWDER), 1), 10.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.ORE_RAW_GOLD), 1), 1.0)
                .create("clay");

        // dirt
        RecipeBuilder.Trommel("minecraft").setInput("minecraft:trommel_dirt")
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.AMMO_PEBBLE), 1, 2), 35.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.CLAY), 1, 4), 15.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.FLINT), 1, 2), 7.5)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.GUNPOWDER), 1), 2.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.ORE_RAW_IRON), 1), 0.5)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.OLIVINE), 1), 0.25)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.QUARTZ), 1), 0.25)
                .create("dirt");

        // mud
        RecipeBuilder.Trommel("minecraft").setInput(Blocks.MUD)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.BONE)), 4.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.STRING), 1, 3), 2.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.SLIMEBALL), 1, 4), 0.5)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.CLOTH), 1, 2), 0.5)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.CHAINLINK), 1), 0.25)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.AMMO_PEBBLE), 1, 2), 30.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.CLAY), 1, 3), 20.0)
                .create("mud");

        // gravel
        RecipeBuilder.Trommel("minecraft").setInput(Blocks.GRAVEL)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.FLINT), 1, 2), 25.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.OLIVINE), 1, 3), 30.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.AMMO_PEBBLE), 1, 4), 15.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.ORE_RAW_IRON), 1, 2), 5.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.DYE, 1, DyeColor.BLUE.itemMeta), 2, 6), 5.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.GUNPOWDER), 1), 5.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.QUARTZ), 1), 0.5)
                .create("gravel");

        // rich_dirt
        RecipeBuilder.Trommel("minecraft").setInput(Blocks.DIRT_SCORCHED_RICH)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.ORE_RAW_GOLD), 1), 10.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.ORE_RAW_IRON), 1, 2), 15.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.QUARTZ), 1, 4), 25.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.OLIVINE), 1, 4), 25.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.DYE, 1, DyeColor.BLUE.itemMeta), 2, 4), 20.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.CLAY), 4, 8), 10.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.AMMO_PEBBLE), 1, 5), 5.0)
                .create("rich_dirt");

        // sand
        RecipeBuilder.Trommel("minecraft").setInput(Blocks.SAND)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.QUARTZ), 1, 2), 25.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.CLAY), 2, 5), 20.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.AMMO_PEBBLE), 1, 3), 15.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.BONE), 1, 2), 10.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.FLINT), 1, 2), 5.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.GUNPOWDER), 1), 5.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.OLIVINE), 1), 5.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.ORE_RAW_GOLD), 1), 0.5)
                .create("sand");

        // soul_sand
        RecipeBuilder.Trommel("minecraft").setInput(Blocks.SOULSAND)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.FLINT), 1, 3), 20.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.BONE), 1, 6), 10.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.ORE_RAW_GOLD), 1), 2.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.ORE_RAW_IRON), 1), 1.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.DUST_GLOWSTONE), 1, 6), 5.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.QUARTZ), 1, 3), 5.0)
                .addEntry(new WeightedRandomLootObject(new ItemStack(Items.NETHERCOAL), 1), 2.0)
                .create("soul_sand");

    }
}
