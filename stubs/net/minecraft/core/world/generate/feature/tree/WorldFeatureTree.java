// Stand-in for the game's tree: on grass or dirt, a column of logs of the given height plus 0 to 2,
// and, unless the leaves id is 0, leaves in the air around its top two logs and above it.
package net.minecraft.core.world.generate.feature.tree;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;
import net.minecraft.core.world.generate.feature.WorldFeature;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureTree extends WorldFeature {
	protected final int leavesId;
	protected final int logId;
	protected final int height;

	public WorldFeatureTree(int leavesId, int logId, int height) {
		this.leavesId = leavesId;
		this.logId = logId;
		this.height = height;
	}

	/**
	 * Leaves reach this far from the trunk.
	 */
	protected int leavesRadius() {
		return 1;
	}

	@Override
	public boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		int ground = world.getBlockId(x, y - 1, z);
		if (ground != Blocks.GRASS.id() && ground != Blocks.DIRT.id()) return false;
		int trunk = height + random.nextInt(3);
		if (y + trunk + 1 >= world.getHeightBlocks()) return false;
		for (int i = 0; i < trunk; i++) world.setBlockWithNotify(x, y + i, z, logId);
		if (leavesId == 0) return true;
		int radius = leavesRadius();
		for (int py = y + trunk - 2; py <= y + trunk; py++) {
			for (int px = x - radius; px <= x + radius; px++) {
				for (int pz = z - radius; pz <= z + radius; pz++) {
					if (world.isAirBlock(px, py, pz)) world.setBlockWithNotify(px, py, pz, leavesId);
				}
			}
		}
		return true;
	}
}
