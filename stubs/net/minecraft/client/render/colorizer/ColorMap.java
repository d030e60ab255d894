// Stand-in for the game's colour map: 256 x 256 RGB colours, index (y << 8) | x.
package net.minecraft.client.render.colorizer;

public class ColorMap {
	public final int[] buffer = new int[256 * 256];
}
