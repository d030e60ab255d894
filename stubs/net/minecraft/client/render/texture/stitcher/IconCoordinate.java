// Stand-in for the game's icon in a texture atlas: its size in pixels and its UV rectangle.
package net.minecraft.client.render.texture.stitcher;

public class IconCoordinate {
	public final int width;
	public final int height;
	private final double uMin;
	private final double uMax;
	private final double vMin;
	private final double vMax;

	/**
	 * The icon at pixel x, y of an atlas atlasWidth x atlasHeight pixels large.
	 */
	public IconCoordinate(int x, int y, int width, int height, int atlasWidth, int atlasHeight) {
		this.width = width;
		this.height = height;
		this.uMin = (double) x / atlasWidth;
		this.uMax = (double) (x + width) / atlasWidth;
		this.vMin = (double) y / atlasHeight;
		this.vMax = (double) (y + height) / atlasHeight;
	}

	/**
	 * Tile index of the game's 256 x 256 pixel terrain atlas of 16 x 16 tiles.
	 */
	public static IconCoordinate terrainTile(int index) {
		return new IconCoordinate(index % 16 * 16, index / 16 * 16, 16, 16, 256, 256);
	}

	public int getArea() {
		return width * height;
	}

	public double getIconUMin() {
		return uMin;
	}

	public double getIconUMax() {
		return uMax;
	}

	public double getIconVMin() {
		return vMin;
	}

	public double getIconVMax() {
		return vMax;
	}
}
