// Stand-in for the game's block colour handler: an ARGB tint per block.
package net.minecraft.client.render.block.color;

import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;

public abstract class BlockColor {
	/**
	 * The tint with no world at hand, such as in the inventory.
	 */
	public abstract int getFallbackColor(int meta, int tintIndex);

	public abstract int getWorldColor(@NotNull WorldSource source, @NotNull TilePosc tilePos, int tintIndex);
}
