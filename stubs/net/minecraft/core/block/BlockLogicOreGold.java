// Stand-in for the game's Gold ore behaviour: the host stone each Gold ore variant replaces.
package net.minecraft.core.block;

import java.util.Map;

public class BlockLogicOreGold extends BlockLogic {
	public static final Map<Block<?>, Block<?>> variantMap = Map.of(Blocks.STONE, Blocks.ORE_GOLD_STONE);
}
