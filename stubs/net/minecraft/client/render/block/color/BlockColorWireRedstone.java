// Stand-in for the game's redstone wire colour: red that brightens with the wire's power (its data,
// 0 to 15).
package net.minecraft.client.render.block.color;

import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;

public class BlockColorWireRedstone extends BlockColor {
	@Override
	public int getFallbackColor(int meta, int tintIndex) {
		int red = 76 + meta * 179 / 15;
		return 0xFF000000 | red << 16;
	}

	@Override
	public int getWorldColor(@NotNull WorldSource source, @NotNull TilePosc tilePos, int tintIndex) {
		return getFallbackColor(source.getBlockData(tilePos), tintIndex);
	}
}
