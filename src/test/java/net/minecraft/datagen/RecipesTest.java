/*
 * Tests the recipe generators. It runs the smelting and trommel generators once for the class,
 * then reads the shared RecipeBuilder registry to check recipe counts per machine, sample inputs
 * and outputs, and trommel loot entries with their weights and totals. It also checks that an id
 * present in both the furnace and the blast furnace gives the same recipe in each.
 */
package net.minecraft.datagen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.minecraft.datagen.recipeBuilders.RecipeBuilder;
import net.minecraft.datagen.recipeBuilders.RecipeBuilder.Recipe;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RecipesTest {
	/**
	 * Runs once before all tests. Both tests read the registry these calls fill, so neither works
	 * alone without it.
	 */
	@BeforeAll
	static void generate() {
		SmeltingGenerator.generate();
		TrommelGenerator.generate();
	}

	private static String recipe(String machine, String id) {
		Recipe recipe = RecipeBuilder.getRecipe("minecraft", machine, id);
		// Renders a recipe as "inputs -> output". An unknown id gives null from getRecipe, as the
		// cobble-to-slate check shows, so this call then throws.
		return recipe.inputs() + " -> " + recipe.output();
	}

	@Test
	void generateRegistersEveryRecipe() {
		assertTrue(RecipeBuilder.getRecipes().stream().allMatch(r -> r.namespace().equals("minecraft")));
		// 16 shared recipes in both furnaces, 10 furnace-only, 8 blast-only and 7 trommel inputs.
		Map<String, Long> perMachine = RecipeBuilder.getRecipes().stream().collect(Collectors.groupingBy(Recipe::machine, Collectors.counting()));
		// furnace has 16 shared + 10 own = 26, and blast_furnace has 16 + 8 = 24.
		assertEquals(Map.of("furnace", 26L, "blast_furnace", 24L, "trommel", 7L), perMachine);
		assertEquals("[1xsand] -> 1xglass", recipe("furnace", "sand_to_glass"));
		assertEquals("[1xcobble_stone] -> 1xstone", recipe("furnace", "cobble_stone_to_stone"));
		assertEquals("[1xcobble_stone] -> 1xslate", recipe("blast_furnace", "cobble_stone_to_slate"));
		assertNull(RecipeBuilder.getRecipe("minecraft", "furnace", "cobble_stone_to_slate"));
		// A trommel recipe has no single output. Its results are the weighted loot entries checked
		// next.
		assertEquals("[1xblock_clay] -> null", recipe("trommel", "clay"));
		assertEquals("[clay x2-4 30.0, ammo_pebble x1-2 15.0, gunpowder x1 10.0, ore_raw_gold x1 1.0]",
			RecipeBuilder.getRecipe("minecraft", "trommel", "clay").entries().stream().map(e -> e.loot() + " " + e.weight()).toList().toString());
	}

	@Test
	void sharedRecipesGroupInputsCharcoalAndTrommelTotals() {
		// Ids in both furnaces: the 16 shared ones and the permafrost pair, with the same recipe.
		int both = 0;
		for (Recipe r : RecipeBuilder.getRecipes()) {
			// Counts each shared id once, from its furnace side, and skips it unless the blast
			// furnace has the same id.
			if (!r.machine().equals("furnace") || RecipeBuilder.getRecipe("minecraft", "blast_furnace", r.id()) == null) continue;
			assertEquals(recipe("furnace", r.id()), recipe("blast_furnace", r.id()));
			both++;
		}
		// 16 shared ids plus one for the permafrost pair.
		assertEquals(17, both);
		// Inputs may be a tag, such as minecraft:logs, rather than a count and item. The @1 suffix
		// on coal is what the test calls charcoal.
		assertEquals("[minecraft:logs] -> 1xcoal@1", recipe("blast_furnace", "logs_to_charcoal"));
		assertEquals("[minecraft:iron_ores] -> 1xingot_iron", recipe("furnace", "iron_ores_to_iron_ingot"));
		assertEquals("[1xingot_iron, 1xcoal@1] -> 1xingot_steel_crude", recipe("blast_furnace", "iron_ingot_and_charcoal_to_crude_steel"));
		assertEquals("[1xingot_iron, 1xcoal] -> 1xingot_steel_crude", recipe("blast_furnace", "iron_ingot_and_coal_to_crude_steel"));
		assertEquals("minecraft:trommel_dirt", RecipeBuilder.getRecipe("minecraft", "trommel", "dirt").inputs().get(0));
		Map<String, Double> totals = new TreeMap<>();
		RecipeBuilder.getRecipes().stream().filter(r -> r.machine().equals("trommel")).forEach(r -> totals.put(r.id(), r.totalWeight()));
		// Each total is the sum of its entries' weights; for clay, 30 + 15 + 10 + 1 = 56. Map
		// equality ignores the TreeMap's ordering.
		assertEquals(Map.of("clay", 56.0, "dirt", 60.5, "mud", 57.25, "gravel", 85.5, "sand", 85.5, "rich_dirt", 110.0, "soul_sand", 45.0), totals);
	}
}
