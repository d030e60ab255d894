/*
 * Tints water through the parent's colorizer only when the biome-water setting is on and the world
 * is not retro. In every other case it returns opaque white, 0xFFFFFFFF, from both methods.
 */
package net.minecraft.client.render.block.color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.colorizer.Colorizer;
import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;

public class BlockColorWater extends BlockColorCustom {

	public Minecraft mc = Minecraft.getMinecraft();

	public BlockColorWater(@NotNull Colorizer colorizer) {
		super(colorizer);
	}

	@Override
	public int getFallbackColor(int meta, int tintIndex) {
		// With no current world loaded, the setting alone decides, because only a loaded retro
		// world forces white. getWorldColor checks the given source instead of the client's world.
		return GameSettings.BIOME_WATER.value && (mc.currentWorld == null || !mc.currentWorld.isRetro()) ? super.getFallbackColor(meta, tintIndex) : 0xFFFFFFFF;
	}

	@Override
	public int getWorldColor(@NotNull WorldSource source, @NotNull TilePosc tilePos, int tintIndex) {
		return GameSettings.BIOME_WATER.value && !source.isRetro() ? super.getWorldColor(source, tilePos, tintIndex) : 0xFFFFFFFF;
	}
}
