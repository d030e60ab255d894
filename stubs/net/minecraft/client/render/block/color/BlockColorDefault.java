// Stand-in for the game's default block colour: no tint, opaque white.
package net.minecraft.client.render.block.color;

import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;

public class BlockColorDefault extends BlockColor {
	@Override
	public int getFallbackColor(int meta, int tintIndex) {
		return 0xFFFFFFFF;
	}

	@Override
	public int getWorldColor(@NotNull WorldSource source, @NotNull TilePosc tilePos, int tintIndex) {
		return getFallbackColor(source.getBlockData(tilePos), tintIndex);
	}
}
