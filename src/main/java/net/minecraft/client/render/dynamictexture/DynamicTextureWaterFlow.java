/*
 * Animates flowing water: each update blurs a brightness field downward, adds a height field
 * driven by random velocity kicks, swaps buffers and writes RGBA bytes into imageData shifted one
 * row per tick, so postInit must allocate the arrays before the first update.
 */
package net.minecraft.client.render.dynamictexture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;

import org.jetbrains.annotations.NotNull;

public class DynamicTextureWaterFlow extends DynamicTexture {
	private final Minecraft mc = Minecraft.getMinecraft();

	private float[] current;
	private float[] next;
	private float[] height;
	private float[] velocity;

	/**
	 * Counts updates and sets how many rows the output is shifted, wrapping through pmod.
	 */
	private int ticks = 0;

	public DynamicTextureWaterFlow(@NotNull IconCoordinate targetTexture) {
		super(targetTexture);
	}

	@Override
	public void postInit() {
		initTexture();

		current = new float[targetTexture.getArea()];
		next = new float[targetTexture.getArea()];
		height = new float[targetTexture.getArea()];
		velocity = new float[targetTexture.getArea()];
	}

	@Override
	public void update() {
		++ticks;

		for (int x = 0; x < targetTexture.width; ++x) {
			for (int y = 0; y < targetTexture.height; ++y) {
				float bright = 0.0F;

				// Sums this cell and the two above it, wrapping at the top edge, so brightness
				// spreads downward.
				for (int k = y - 2; k <= y; ++k) {
					int wrappedX = pmod(x, targetTexture.width);
					int wrappedY = pmod(k, targetTexture.height);
					bright += current[wrappedX + wrappedY * targetTexture.width];
				}

				next[x + y * targetTexture.width] = bright / 3.2F + height[x + y * targetTexture.width] * 0.8F;
			}
		}

		for (int x = 0; x < targetTexture.width; ++x) {
			for (int y = 0; y < targetTexture.height; ++y) {
				height[x + y * targetTexture.width] += velocity[x + y * targetTexture.width] * 0.05F;

				if (height[x + y * targetTexture.width] < 0.0F) {
					height[x + y * targetTexture.width] = 0.0F;
				}

				// Velocity drains by 0.3 each update, while a 20% chance per cell resets it to
				// 0.5, seeding new bright spots.
				velocity[x + y * targetTexture.width] -= 0.3F;

				if (Math.random() < 0.2D) {
					velocity[x + y * targetTexture.width] = 0.5F;
				}
			}
		}

		// Swap so the freshly computed field becomes current for output and for the next blur.
		float[] temp = next;
		next = current;
		current = temp;

		for (int i = 0; i < targetTexture.getArea(); ++i) {
			float bright = current[pmod(i - ticks * targetTexture.width, targetTexture.getArea())];

			if (bright > 1.0F) {
				bright = 1.0F;
			}

			if (bright < 0.0F) {
				bright = 0.0F;
			}

			// Squaring sharpens highlights; at full brightness r=64, g=114, b=255, a=196.
			float sq = bright * bright;

			int r = (int)(32.0F + sq * 32.0F);
			int g = (int)(50.0F + sq * 64.0F);
			int b = 255;
			int a = (int)(146.0F + sq * 50.0F);

			// With biome water on outside retro worlds, RGB becomes its average, e.g.
			// (64+114+255)/3 = 144.
			if (GameSettings.BIOME_WATER.value && (mc.currentWorld == null || !mc.currentWorld.isRetro())) {
				int avg = (r + g + b) / 3;
				r = avg;
				g = avg;
				b = avg;
			}

			imageData[i * 4] = (byte)r;
			imageData[i * 4 + 1] = (byte)g;
			imageData[i * 4 + 2] = (byte)b;
			imageData[i * 4 + 3] = (byte)a;
		}
	}
}
