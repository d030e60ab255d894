// Stand-in for the game's WorldFeatureTallGrass: the plant on air above grass, 32 tries around the spot.
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureTallGrass extends WorldFeature {
	private final int blockId;

	public WorldFeatureTallGrass(int blockId) {
		this.blockId = blockId;
	}

	@Override
	public boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		return scatter(world, random, x, y, z, 32, blockId, Blocks.GRASS);
	}
}
