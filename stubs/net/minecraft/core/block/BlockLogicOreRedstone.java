// Stand-in for the game's Redstone ore behaviour: the host stone each Redstone ore variant replaces.
package net.minecraft.core.block;

import java.util.Map;

public class BlockLogicOreRedstone extends BlockLogic {
	public static final Map<Block<?>, Block<?>> variantMap = Map.of(Blocks.STONE, Blocks.ORE_REDSTONE_STONE);
}
