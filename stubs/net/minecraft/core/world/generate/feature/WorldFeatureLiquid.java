// Stand-in for the game's WorldFeatureLiquid: a spring: the liquid replaces stone at the spot when stone lies above it.
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureLiquid extends WorldFeature {
	private final int blockId;

	public WorldFeatureLiquid(int blockId) {
		this.blockId = blockId;
	}

	@Override
	public boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		if (world.getBlockId(x, y, z) != Blocks.STONE.id() || world.getBlockId(x, y + 1, z) != Blocks.STONE.id()) return false;
		return world.setBlockWithNotify(x, y, z, blockId);
	}
}
