// Stand-in for the game's per-world-type sky effects. The base fog is the fog colour map's colour
// where one is loaded, else a pale day blue (0.75, 0.85, 1.0), darkened toward night.
package net.minecraft.client.render.worldtype;

import net.minecraft.client.render.colorizer.Colorizers;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.type.WorldType;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;
import org.joml.Vector3fc;

public class WorldTypeFX {
	@NotNull public final WorldType worldType;

	public WorldTypeFX(@NotNull WorldType worldType) {
		this.worldType = worldType;
	}

	@NotNull
	public Vector3fc getFogColor(@NotNull World world, double x, double y, double z, float celestialAngle, float partialTick) {
		float brightness = MathHelper.clamp(MathHelper.cos(celestialAngle * (float) Math.PI * 2.0F) * 2.0F + 0.5F, 0.0F, 1.0F);
		int color = Colorizers.fog.isEnabled() ? Colorizers.fog.getColor(world, new TilePos(x, y, z)) : 0xBFD9FF;
		float light = brightness * 0.94F + 0.06F;
		return new Vector3f((color >> 16 & 255) / 255.0F * light, (color >> 8 & 255) / 255.0F * light, (color & 255) / 255.0F * light);
	}

	/**
	 * Nothing happens around the player in a plain world type.
	 */
	public void playerAnimationTick(@NotNull World world, @NotNull Player player) {
	}
}
