// Stand-in for the game's Lapis ore behaviour: the host stone each Lapis ore variant replaces.
package net.minecraft.core.block;

import java.util.Map;

public class BlockLogicOreLapis extends BlockLogic {
	public static final Map<Block<?>, Block<?>> variantMap = Map.of(Blocks.STONE, Blocks.ORE_LAPIS_STONE);
}
