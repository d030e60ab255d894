// Stand-in for the game's WorldFeatureDungeon: a small room in solid ground with a floor of its wall blocks.
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import org.jetbrains.annotations.Nullable;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureDungeon extends WorldFeature {
	private final int wallId;
	private final int mossyWallId;
	@Nullable private final String mobName;

	public WorldFeatureDungeon(int wallId, int mossyWallId, @Nullable String mobName) {
		this.wallId = wallId;
		this.mossyWallId = mossyWallId;
		this.mobName = mobName;
	}

	@Override
	public boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		// Inside solid ground only: a 3 x 2 x 3 room of air on a floor of wall blocks, one in four
		// mossy.
		if (!world.getBlockMaterial(x, y, z).isSolidBlocking()) return false;
		for (int px = x - 1; px <= x + 1; px++) {
			for (int pz = z - 1; pz <= z + 1; pz++) {
				world.setBlockWithNotify(px, y - 1, pz, random.nextInt(4) == 0 ? mossyWallId : wallId);
				world.setBlockWithNotify(px, y, pz, 0);
				world.setBlockWithNotify(px, y + 1, pz, 0);
			}
		}
		return true;
	}
}
