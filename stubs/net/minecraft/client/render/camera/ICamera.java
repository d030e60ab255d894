// Stand-in for the game's camera interface: where the view is.
package net.minecraft.client.render.camera;

import net.minecraft.core.world.pos.TilePos;

import org.jetbrains.annotations.NotNull;

public interface ICamera {
	double getX(float partialTick);

	double getY(float partialTick);

	double getZ(float partialTick);

	@NotNull
	default TilePos getTilePos(float partialTick) {
		return new TilePos(getX(partialTick), getY(partialTick), getZ(partialTick));
	}

	@NotNull
	default TilePos getTilePos() {
		return getTilePos(1.0F);
	}
}
