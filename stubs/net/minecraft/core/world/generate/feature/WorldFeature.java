// Stand-in for the game's world feature: places its block(s) at a spot. The stand-in features
// follow one plain rule each; none rebuilds the game's generation.
package net.minecraft.core.world.generate.feature;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.core.block.Block;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;

import org.jetbrains.annotations.NotNull;

public abstract class WorldFeature {
	/**
	 * Size scales; the stand-in features have fixed sizes and ignore them.
	 */
	public void init(double scaleX, double scaleY, double scaleZ) {
	}

	public abstract boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z);

	/**
	 * Each try picks a spot up to 7 blocks across and 3 up or down from x, y, z; a spot of air on
	 * one of the ground blocks gets the block id.
	 */
	protected static boolean scatter(@NotNull World world, @NotNull Random random, int x, int y, int z, int tries, int id, @NotNull Block<?> @NotNull ... grounds) {
		boolean placed = false;
		for (int i = 0; i < tries; i++) {
			int px = x + random.nextInt(8) - random.nextInt(8);
			int py = y + random.nextInt(4) - random.nextInt(4);
			int pz = z + random.nextInt(8) - random.nextInt(8);
			if (world.isAirBlock(px, py, pz) && Arrays.asList(grounds).contains(world.getBlockType(new TilePos(px, py - 1, pz)))) {
				placed |= world.setBlockWithNotify(px, py, pz, id);
			}
		}
		return placed;
	}
}
