// Stand-in for the game's WorldFeatureCactus: a cactus on air above sand, 10 tries around the spot.
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureCactus extends WorldFeature {
	@Override
	public boolean place(@NotNull World world, @NotNull Random random, int x, int y, int z) {
		return scatter(world, random, x, y, z, 10, Blocks.CACTUS.id(), Blocks.SAND);
	}
}
