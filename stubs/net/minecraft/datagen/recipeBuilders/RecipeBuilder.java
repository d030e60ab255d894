// Stand-in for the game's recipe builders and recipe registry: furnace, blast furnace and trommel
// builders register each recipe under "namespace:machine/id", where it can be listed and looked up.
package net.minecraft.datagen.recipeBuilders;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.WeightedRandomLootObject;
import net.minecraft.core.block.Block;
import net.minecraft.core.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RecipeBuilder {
	/**
	 * One loot entry of a trommel recipe and its weight.
	 */
	public record Entry(@NotNull WeightedRandomLootObject loot, double weight) {
	}

	/**
	 * Inputs are ItemStacks, or Strings naming an item group such as "minecraft:logs".
	 */
	public record Recipe(@NotNull String namespace, @NotNull String machine, @NotNull String id, @NotNull List<Object> inputs, @Nullable ItemStack output, @NotNull List<Entry> entries) {
		public double totalWeight() {
			return entries.stream().mapToDouble(Entry::weight).sum();
		}
	}

	private static final Map<String, Recipe> RECIPES = new LinkedHashMap<>();

	@NotNull
	public static Collection<Recipe> getRecipes() {
		return Collections.unmodifiableCollection(RECIPES.values());
	}

	@Nullable
	public static Recipe getRecipe(@NotNull String namespace, @NotNull String machine, @NotNull String id) {
		return RECIPES.get(namespace + ":" + machine + "/" + id);
	}

	private static void register(@NotNull Recipe recipe) {
		RECIPES.put(recipe.namespace() + ":" + recipe.machine() + "/" + recipe.id(), recipe);
	}

	@NotNull
	public static Smelting Furnace(@NotNull String namespace) {
		return new Smelting(namespace, "furnace");
	}

	@NotNull
	public static Smelting BlastFurnace(@NotNull String namespace) {
		return new Smelting(namespace, "blast_furnace");
	}

	@NotNull
	public static Trommel Trommel(@NotNull String namespace) {
		return new Trommel(namespace);
	}

	public static class Smelting {
		@NotNull private final String namespace;
		@NotNull private final String machine;
		@NotNull private final List<Object> inputs = new ArrayList<>();

		private Smelting(@NotNull String namespace, @NotNull String machine) {
			this.namespace = namespace;
			this.machine = machine;
		}

		@NotNull
		public Smelting setInput(@NotNull Object @NotNull ... inputs) {
			this.inputs.clear();
			this.inputs.addAll(List.of(inputs));
			return this;
		}

		public void create(@NotNull String id, @NotNull ItemStack output) {
			register(new Recipe(namespace, machine, id, List.copyOf(inputs), output, List.of()));
		}
	}

	public static class Trommel {
		@NotNull private final String namespace;
		@NotNull private Object input = "";
		@NotNull private final List<Entry> entries = new ArrayList<>();

		private Trommel(@NotNull String namespace) {
			this.namespace = namespace;
		}

		@NotNull
		public Trommel setInput(@NotNull Block<?> block) {
			this.input = block.getDefaultStack();
			return this;
		}

		@NotNull
		public Trommel setInput(@NotNull String itemGroup) {
			this.input = itemGroup;
			return this;
		}

		@NotNull
		public Trommel addEntry(@NotNull WeightedRandomLootObject loot, double weight) {
			entries.add(new Entry(loot, weight));
			return this;
		}

		public void create(@NotNull String id) {
			register(new Recipe(namespace, "trommel", id, List.of(input), null, List.copyOf(entries)));
		}
	}
}
