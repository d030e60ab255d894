// Stand-in for the game's Coal ore behaviour: the host stone each Coal ore variant replaces.
package net.minecraft.core.block;

import java.util.Map;

public class BlockLogicOreCoal extends BlockLogic {
	public static final Map<Block<?>, Block<?>> variantMap = Map.of(Blocks.STONE, Blocks.ORE_COAL_STONE);
}
