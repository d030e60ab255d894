// Stand-in for the game's WorldFeatureFlowers: the plant on air above grass or dirt, at each of its tries around the spot.
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureFlowers extends WorldFeature {
	private final int blockId;
	private final int tries;

	/**
	 * The flag picks a plant variant in the game; the stand-in has none.
	 */
	public WorldFeatureFlowers(int blockId, int tries, boolean variant) {
		this.blockId = blockId;
		this.tries = tries;
	}

	@Override
	public boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		return scatter(world, random, x, y, z, tries, blockId, Blocks.GRASS, Blocks.DIRT);
	}
}
