/*
 * Scatters cold fire near a position in 64 random tries; a try places it, with block notification,
 * only on an air spot directly above soul sand, and the call returns true either way.
 */
package net.minecraft.core.world.generate.feature;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;

public class WorldFeatureColdFire implements WorldFeatureInterface {

    @Override
    public boolean place(@NotNull World world, @NotNull Random random, @NotNull TilePosc tilePos) {
        @NotNull TilePos ti = new TilePos();
        @NotNull TilePos tiDown = new TilePos();
        for (int i = 0; i < 64; ++i) {
            // Each offset is the difference of two draws, so x and z fall in -7..7 and y in -3..3,
            // most often near zero.
            ti.set(
                    tilePos.x() + random.nextInt(8) - random.nextInt(8),
                    tilePos.y() + random.nextInt(4) - random.nextInt(4),
                    tilePos.z() + random.nextInt(8) - random.nextInt(8)
            );
            if (!world.isAirBlock(ti) || world.getBlockType(ti.down(tiDown)) != Blocks.SOULSAND) continue;
            world.setBlockTypeNotify(ti, Blocks.FIRE_COLD);
        }
        return true;
    }
}
