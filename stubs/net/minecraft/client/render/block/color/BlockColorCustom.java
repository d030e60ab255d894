// Stand-in for the game's colour-map block colour: the colorizer's colour at the position's climate,
// or at a mild climate (0.5, 0.5) without a world.
package net.minecraft.client.render.block.color;

import net.minecraft.client.render.colorizer.Colorizer;
import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;

public class BlockColorCustom extends BlockColor {
	@NotNull protected final Colorizer colorizer;

	public BlockColorCustom(@NotNull Colorizer colorizer) {
		this.colorizer = colorizer;
	}

	@Override
	public int getFallbackColor(int meta, int tintIndex) {
		return 0xFF000000 | colorizer.getColor(0.5, 0.5);
	}

	@Override
	public int getWorldColor(@NotNull WorldSource source, @NotNull TilePosc tilePos, int tintIndex) {
		return 0xFF000000 | colorizer.getColor(source.getBlockTemperature(tilePos), source.getBlockHumidity(tilePos));
	}
}
