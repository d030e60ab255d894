// Stand-in for the game's WorldFeatureDeadBush: the bush on air above sand, 4 tries around the spot.
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureDeadBush extends WorldFeature {
	private final int blockId;

	public WorldFeatureDeadBush(int blockId) {
		this.blockId = blockId;
	}

	@Override
	public boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		return scatter(world, random, x, y, z, 4, blockId, Blocks.SAND);
	}
}
