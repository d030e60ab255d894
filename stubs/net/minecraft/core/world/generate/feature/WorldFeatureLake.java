// Stand-in for the game's WorldFeatureLake: a pool of its block in the surface around the spot.
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureLake extends WorldFeature {
	private final int blockId;

	public WorldFeatureLake(int blockId) {
		this.blockId = blockId;
	}

	@Override
	public boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		// A square of radius 1 or 2 around the spot; its ground blocks open to the sky above take
		// the lake's block.
		int radius = random.nextInt(2) + 1;
		boolean placed = false;
		for (int px = x - radius; px <= x + radius; px++) {
			for (int pz = z - radius; pz <= z + radius; pz++) {
				if (!world.isAirBlock(px, y, pz) && world.isAirBlock(px, y + 1, pz)) {
					placed |= world.setBlockWithNotify(px, y, pz, blockId);
				}
			}
		}
		return placed;
	}
}
