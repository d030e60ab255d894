// Stand-in for the game's math helpers.
package net.minecraft.core.util.helper;

public class MathHelper {
	/**
	 * This stub calls Math.sin directly, while the game's helper reads a sine lookup table, so
	 * results can differ slightly.
	 */
	public static float sin(float value) {
		return (float) Math.sin(value);
	}

	public static float cos(float value) {
		return (float) Math.cos(value);
	}

	public static int floor(double value) {
		return (int) Math.floor(value);
	}

	public static float clamp(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}

	public static double clamp(double value, double min, double max) {
		return value < min ? min : Math.min(value, max);
	}

	public static float lerp(float from, float to, float progress) {
		return from + (to - from) * progress;
	}

	/**
	 * Remainder that is never negative.
	 */
	public static double unsignedMod(double value, double modulus) {
		double result = value % modulus;
		return result < 0 ? result + modulus : result;
	}
}
