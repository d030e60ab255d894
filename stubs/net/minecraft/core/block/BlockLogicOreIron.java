// Stand-in for the game's Iron ore behaviour: the host stone each Iron ore variant replaces.
package net.minecraft.core.block;

import java.util.Map;

public class BlockLogicOreIron extends BlockLogic {
	public static final Map<Block<?>, Block<?>> variantMap = Map.of(Blocks.STONE, Blocks.ORE_IRON_STONE);
}
