// Stand-in for the game's WorldFeatureLabyrinth: a ring of walls in solid ground.
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureLabyrinth extends WorldFeature {
	@Override
	public boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		// Inside solid ground only: a 5 x 5 ring of mossy cobblestone around an open middle.
		if (!world.getBlockMaterial(x, y, z).isSolidBlocking()) return false;
		for (int px = x - 2; px <= x + 2; px++) {
			for (int pz = z - 2; pz <= z + 2; pz++) {
				boolean ring = Math.abs(px - x) == 2 || Math.abs(pz - z) == 2;
				world.setBlockWithNotify(px, y, pz, ring ? Blocks.COBBLE_STONE_MOSSY.id() : 0);
			}
		}
		return true;
	}
}
