// Stand-in for the game's tile entity: the extra state of one block, here just a name.
package net.minecraft.core.block.entity;

import org.jetbrains.annotations.NotNull;

public class TileEntity {
	@NotNull public final String name;

	public TileEntity(@NotNull String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
