// Stand-in for the game's light layers. A light index packs sky light in the high four bits and
// block light in the low four.
package net.minecraft.core.enums;

public enum LightLayer {
	Sky(15),
	Block(0);

	public static final byte DEFAULT_LIGHT_INDEX = (byte) (15 << 4);

	public final int defaultLightLevel;

	LightLayer(int defaultLightLevel) {
		this.defaultLightLevel = defaultLightLevel;
	}
}
