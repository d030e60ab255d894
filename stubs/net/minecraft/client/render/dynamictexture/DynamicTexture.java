// Stand-in for the game's animated texture: RGBA pixels for one atlas icon, redrawn each tick.
package net.minecraft.client.render.dynamictexture;

import net.minecraft.client.render.texture.stitcher.IconCoordinate;

import org.jetbrains.annotations.NotNull;

public abstract class DynamicTexture {
	@NotNull public final IconCoordinate targetTexture;
	public byte[] imageData;

	public DynamicTexture(@NotNull IconCoordinate targetTexture) {
		this.targetTexture = targetTexture;
	}

	protected void initTexture() {
		imageData = new byte[targetTexture.getArea() * 4];
	}

	/**
	 * Remainder that is never negative.
	 */
	protected static int pmod(int value, int modulus) {
		return Math.floorMod(value, modulus);
	}

	public abstract void postInit();

	public abstract void update();
}
