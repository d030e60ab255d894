/*
 * Supplies Nether visual effects for a world type: a fog color and per-tick ambient particles. Fog
 * comes from the fog colorizer when it is enabled, and otherwise from a dark red base dimmed by
 * the biome temperature at the queried column. Particles appear only near players standing in the
 * ash plains or boneyard biomes.
 */
package net.minecraft.client.render.worldtype;

import net.minecraft.client.render.colorizer.Colorizers;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.World;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.biome.Biomes;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.type.WorldType;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;
import org.joml.Vector3fc;

public class WorldTypeFXNether extends WorldTypeFX {
    public WorldTypeFXNether(final WorldType worldType) {
        super(worldType);
    }

    @Override
    @NotNull
    public Vector3fc getFogColor(@NotNull final World world, final double x, final double y, final double z, final float celestialAngle, final float partialTick) {
		if(Colorizers.fog.isEnabled()) {
			final int color = Colorizers.fog.getColor(world, new TilePos(x, y, z));
			// The colorizer returns a packed 0xRRGGBB integer; each byte is shifted down, masked
			// and scaled into the 0..1 range.
			final float r = ((color >> 16) & 0xff) / 255F;
			final float g = ((color >> 8) & 0xff) / 255F;
			final float b = (color & 0xff) / 255F;
			return new Vector3f(r, g, b);
		}

        float r = 60F / 255F;
        float g = 0F;
        float b = 0F;
        double temp = world.getBiomeProvider().getTemperature(MathHelper.floor(x), MathHelper.floor(z));
        // Below 0.25 the fog is black, from 0.5 up it keeps the base red, and between them the
        // temperature is stretched onto 0..1, so 0.375 gives a blend factor of 0.5.
        if(temp < 0.25)
        {
            r = 0.0F;
            g = 0.0F;
            b = 0.0F;
        } else
        if(temp < 0.5)
        {
            double toLerp = temp - 0.25;
            toLerp = toLerp * 4D;
            r = MathHelper.lerp(0.0F, r, (float) toLerp);
            g = MathHelper.lerp(0.0F, g, (float) toLerp);
            b = MathHelper.lerp(0.0F, b, (float) toLerp);
        }
        return new Vector3f(r, g, b);
    }

    @Override
    public void playerAnimationTick(@NotNull final World world, @NotNull final Player player) {
        final int radius = 12;
        final TilePos tilePos = new TilePos(player);
        final Biome localBiome = world.getBlockBiome(tilePos);
        if(localBiome == Biomes.NETHER_ASH_PLAINS || localBiome == Biomes.NETHER_BONEYARD) {
            // Scatter ash motes into air blocks around the player
            for(int i = 0; i < 5; i++) {
                // Each coordinate is uniform within 12 blocks of the player, so samples fill a
                // 24-block cube. Only samples that land in air spawn a mote, so one tick yields up
                // to five.
                double rx = player.x - radius + (world.rand.nextDouble() * radius * 2D);
                double ry = player.y - radius + (world.rand.nextDouble() * radius * 2D);
                double rz = player.z - radius + (world.rand.nextDouble() * radius * 2D);
                if(world.getBlockType(new TilePos(rx, ry, rz)) == Blocks.AIR) {
                    world.spawnParticle("ashmote", rx, ry, rz, 0.0D, 0.0D, 0.0D, 0);
                }
            }
        }
    }
}
