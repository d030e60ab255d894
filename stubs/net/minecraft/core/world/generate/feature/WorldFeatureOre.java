// Stand-in for the game's WorldFeatureOre: a vein of ore in place of its host blocks.
package net.minecraft.core.world.generate.feature;

import java.util.Map;
import java.util.Objects;
import java.util.Random;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureOre extends WorldFeature {
	@NotNull private final Map<Block<?>, Block<?>> variantMap;
	private final int size;

	/**
	 * An ore that only replaces stone.
	 */
	public WorldFeatureOre(int blockId, int size) {
		this(Map.of(Blocks.STONE, Objects.requireNonNull(Blocks.getBlock(blockId))), size);
	}

	public WorldFeatureOre(@NotNull Map<Block<?>, Block<?>> variantMap, int size) {
		this.variantMap = variantMap;
		this.size = size;
	}

	@Override
	public boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		// A random walk of size steps from the spot, one block along one axis per step; each host
		// block it meets becomes its ore.
		boolean placed = false;
		for (int i = 0; i < size; i++) {
			Block<?> ore = variantMap.get(world.getBlockType(new TilePos(x, y, z)));
			if (ore != null) placed |= world.setBlockWithNotify(x, y, z, ore.id());
			int step = random.nextBoolean() ? 1 : -1;
			switch (random.nextInt(3)) {
				case 0 -> x += step;
				case 1 -> y += step;
				default -> z += step;
			}
		}
		return placed;
	}
}
