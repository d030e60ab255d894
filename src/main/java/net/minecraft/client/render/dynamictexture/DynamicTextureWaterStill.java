/*
 * Animates still water: each update blurs a brightness field sideways, adds a height field driven
 * by random velocity kicks, swaps buffers and writes the clamped result into imageData as RGBA
 * without scrolling; postInit must allocate the arrays first.
 */
package net.minecraft.client.render.dynamictexture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;

public class DynamicTextureWaterStill extends DynamicTexture {
	private final Minecraft mc = Minecraft.getMinecraft();

	private float[] current;
	private float[] next;
	private float[] height;
	private float[] velocity;

	public DynamicTextureWaterStill(IconCoordinate targetTexture) {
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
		for (int x = 0; x < targetTexture.width; x++) {
			for (int y = 0; y < targetTexture.height; y++) {
				float bright = 0f;

				// Sums this cell with its left and right neighbours, wrapping at the edges;
				// dividing by 3.3 rather than 3 lets the field fade unless the height term
				// refreshes it.
				for (int k = x - 1; k <= x + 1; k++) {
					int wrappedX = pmod(k, targetTexture.width);
					int wrappedY = pmod(y, targetTexture.height);
					bright += current[wrappedX + wrappedY * targetTexture.width];
				}

				next[x + y * targetTexture.width] = bright / 3.3f + height[x + y * targetTexture.width] * 0.8f;
			}
		}

		for (int x = 0; x < targetTexture.width; x++) {
			for (int y = 0; y < targetTexture.height; y++) {
				// Height integrates velocity and is floored at zero.
				height[x + y * targetTexture.width] += velocity[x + y * targetTexture.width] * 0.05f;

				if (height[x + y * targetTexture.width] < 0f) {
					height[x + y * targetTexture.width] = 0f;
				}

				// Velocity drops by 0.1 per update and resets to 0.5 with a 5% chance per cell,
				// slower and rarer than the flowing texture.
				velocity[x + y * targetTexture.width] -= 0.1f;

				if (Math.random() < 0.05d) {
					velocity[x + y * targetTexture.width] = 0.5f;
				}
			}
		}

		float[] temp = next;
		next = current;
		current = temp;

		for (int i = 0; i < targetTexture.getArea(); i++) {
			float bright = current[i];

			// Clamping to 0..1 keeps colours in range: brightness 0 gives r=32, g=50, b=255,
			// a=146.
			if (bright > 1f) bright = 1f;
			if (bright < 0f) bright = 0f;

			float sq = bright * bright;

			int r = (int) (32f + sq * 32f);
			int g = (int) (50f + sq * 64f);
			int b = 255;
			int a = (int) (146f + sq * 50f);

			if (GameSettings.BIOME_WATER.value && (mc.currentWorld == null || !mc.currentWorld.isRetro())) {
				int avg = (r + g + b) / 3;
				r = avg;
				g = avg;
				b = avg;
			}

			// Each pixel takes four consecutive bytes: R, G, B, A.
			imageData[i * 4] = (byte) r;
			imageData[i * 4 + 1] = (byte) g;
			imageData[i * 4 + 2] = (byte) b;
			imageData[i * 4 + 3] = (byte) a;
		}
	}
}
