// Stand-in for the game's fancy tree: a taller trunk (8 to 10 logs) with leaves reaching two blocks
// out.
package net.minecraft.core.world.generate.feature.tree;

public class WorldFeatureTreeFancy extends WorldFeatureTree {
	public WorldFeatureTreeFancy(int leavesId, int logId) {
		super(leavesId, logId, 8);
	}

	@Override
	protected int leavesRadius() {
		return 2;
	}
}
