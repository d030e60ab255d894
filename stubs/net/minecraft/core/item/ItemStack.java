// Stand-in for the game's item stack: an item, a count and a meta value.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class ItemStack {
	@NotNull private final Item item;
	public int stackSize;
	public final int itemMeta;

	public ItemStack(@NotNull Item item) {
		this(item, 1, 0);
	}

	public ItemStack(@NotNull Item item, int stackSize, int itemMeta) {
		this.item = item;
		this.stackSize = stackSize;
		this.itemMeta = itemMeta;
	}

	@NotNull
	public Item getItem() {
		return item;
	}

	@Override
	public String toString() {
		return stackSize + "x" + item.name + (itemMeta != 0 ? "@" + itemMeta : "");
	}
}
