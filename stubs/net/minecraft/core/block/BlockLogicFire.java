// Stand-in for the game's fire behaviour: fire spreads to blocks of a flammable material.
package net.minecraft.core.block;

import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;

public class BlockLogicFire extends BlockLogic {
	public static boolean canBurn(@NotNull WorldSource world, @NotNull TilePosc tilePos) {
		return world.getBlockMaterial(tilePos).flammable;
	}
}
