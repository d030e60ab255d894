// Stand-in for the game's light index helper: sky light in the high four bits, block light in the low
// four.
package net.minecraft.core.util.helper;

public class LightIndexHelper {
	public static byte pack(int sky, int block) {
		return (byte) ((sky << 4) | block);
	}

	/**
	 * The larger sky part and the larger block part.
	 */
	public static byte max(byte a, byte b) {
		return pack(Math.max((a >> 4) & 15, (b >> 4) & 15), Math.max(a & 15, b & 15));
	}
}
