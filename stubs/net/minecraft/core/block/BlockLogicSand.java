// Stand-in for the game's falling-block behaviour. While fallInstantly is set (during world
// generation) a falling block lands at once instead of becoming an entity; this stand-in never
// makes falling entities.
package net.minecraft.core.block;

public class BlockLogicSand extends BlockLogic {
	public static boolean fallInstantly = false;
}
