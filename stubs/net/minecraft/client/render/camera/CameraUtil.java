// Stand-in for the game's camera helpers.
package net.minecraft.client.render.camera;

import net.minecraft.core.block.material.Material;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class CameraUtil {
	/**
	 * True when the block the camera is in is of that material.
	 */
	public static boolean isUnderLiquid(@NotNull ICamera camera, @NotNull World world, @NotNull Material material, float partialTick) {
		return world.getBlockMaterial(camera.getTilePos(partialTick)) == material;
	}
}
