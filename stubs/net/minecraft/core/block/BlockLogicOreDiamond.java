// Stand-in for the game's Diamond ore behaviour: the host stone each Diamond ore variant replaces.
package net.minecraft.core.block;

import java.util.Map;

public class BlockLogicOreDiamond extends BlockLogic {
	public static final Map<Block<?>, Block<?>> variantMap = Map.of(Blocks.STONE, Blocks.ORE_DIAMOND_STONE);
}
