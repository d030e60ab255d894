// Stand-in for the game's item type: id and name.
package net.minecraft.core.item;

import org.jetbrains.annotations.NotNull;

public class Item {
	@NotNull public final String name;
	public final int id;

	public Item(@NotNull String name, int id) {
		this.name = name;
		this.id = id;
	}

	@NotNull
	public ItemStack getDefaultStack() {
		return new ItemStack(this);
	}

	@Override
	public String toString() {
		return name;
	}
}
