// Stand-in for the game's WorldFeatureSugarCane: sugar cane on air above grass, dirt or sand, 20 tries around the spot.
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureSugarCane extends WorldFeature {
	@Override
	public boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		return scatter(world, random, x, y, z, 20, Blocks.SUGARCANE.id(), Blocks.GRASS, Blocks.DIRT, Blocks.SAND);
	}
}
