// Stand-in for the game's WorldFeatureClay: clay in place of dirt, sand or gravel around the spot.
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureClay extends WorldFeature {
	private final int size;

	public WorldFeatureClay(int size) {
		this.size = size;
	}

	@Override
	public boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		// size / 4 tries within 2 blocks of the spot; each turns dirt, sand or gravel into clay.
		boolean placed = false;
		for (int i = 0; i < size / 4; i++) {
			int px = x + random.nextInt(5) - 2, py = y + random.nextInt(3) - 1, pz = z + random.nextInt(5) - 2;
			int id = world.getBlockId(px, py, pz);
			if (id == Blocks.DIRT.id() || id == Blocks.SAND.id() || id == Blocks.GRAVEL.id()) {
				placed |= world.setBlockWithNotify(px, py, pz, Blocks.BLOCK_CLAY.id());
			}
		}
		return placed;
	}
}
