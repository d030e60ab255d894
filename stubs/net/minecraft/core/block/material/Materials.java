// Stand-in for the game's materials.
package net.minecraft.core.block.material;

/**
 * Materials here carry only three flags and no liquid flag, unlike the game's, so water, lava,
 * fire, decoration and air cannot be told apart by their properties.
 */
public class Materials {
	public static final Material AIR = new Material(false, false, false);
	public static final Material STONE = new Material(true, true, false);
	public static final Material DIRT = new Material(true, true, false);
	public static final Material SAND = new Material(true, true, false);
	public static final Material WOOD = new Material(true, true, true);
	public static final Material LEAVES = new Material(true, true, true);
	public static final Material PLANT = new Material(false, false, true);
	public static final Material WATER = new Material(false, false, false);
	public static final Material LAVA = new Material(false, false, false);
	public static final Material ICE = new Material(true, true, false);
	public static final Material SNOW = new Material(false, true, false);
	public static final Material FIRE = new Material(false, false, false);
	public static final Material GLASS = new Material(true, true, false);
	public static final Material DECORATION = new Material(false, false, false);
}
