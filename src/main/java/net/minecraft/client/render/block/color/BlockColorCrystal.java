/*
 * Gives crystal blocks one fixed colour. The fallback colour and the in-world colour both return
 * the same ARGB constant, whatever the metadata, tint index or position, so neither method
 * consults the colorizer handed to the parent.
 */
package net.minecraft.client.render.block.color;

import java.util.Random;

import net.minecraft.client.render.colorizer.Colorizer;
import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.noise.ImprovedPerlinNoise;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;

public class BlockColorCrystal extends BlockColorCustom {
	public BlockColorCrystal(Colorizer colorizer) {
		super(colorizer);
	}

	protected static ImprovedPerlinNoise crystalPerlinNoise =
		new ImprovedPerlinNoise(new Random(0L));

	@Override
	public int getFallbackColor(int meta, int tintIndex) {
		return 0xFFC40E26;
	}

	@Override
	public int getWorldColor(@NotNull WorldSource source, @NotNull TilePosc tilePos, int tintIndex) {
		return 0xFFC40E26;
	}
}
