// Stand-in for the game's position-based feature interface.
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;

public interface WorldFeatureInterface {
	boolean place(@NotNull World world, @NotNull Random random, @NotNull TilePosc tilePos);
}
