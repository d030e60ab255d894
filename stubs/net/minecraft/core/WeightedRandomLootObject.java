// Stand-in for the game's loot entry: a stack and the range of how many of it drop.
package net.minecraft.core;

import net.minecraft.core.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class WeightedRandomLootObject {
	@NotNull public final ItemStack stack;
	public final int minCount;
	public final int maxCount;

	public WeightedRandomLootObject(@NotNull ItemStack stack) {
		this(stack, stack.stackSize);
	}

	public WeightedRandomLootObject(@NotNull ItemStack stack, int count) {
		this(stack, count, count);
	}

	public WeightedRandomLootObject(@NotNull ItemStack stack, int minCount, int maxCount) {
		this.stack = stack;
		this.minCount = minCount;
		this.maxCount = maxCount;
	}

	@Override
	public String toString() {
		return stack.getItem().name + (stack.itemMeta != 0 ? "@" + stack.itemMeta : "") + " x" + (minCount == maxCount ? "" + minCount : minCount + "-" + maxCount);
	}
}
