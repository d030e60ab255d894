// Stand-in for the game's first-person camera: at the eyes of the entity it follows.
package net.minecraft.client.render.camera;

import net.minecraft.core.entity.Entity;

import org.jetbrains.annotations.NotNull;

public class EntityCamera implements ICamera {
	private static final double EYE_HEIGHT = 1.62;
	@NotNull public final Entity entity;

	public EntityCamera(@NotNull Entity entity) {
		this.entity = entity;
	}

	@Override
	public double getX(float partialTick) {
		return entity.x;
	}

	@Override
	public double getY(float partialTick) {
		return entity.y + EYE_HEIGHT;
	}

	@Override
	public double getZ(float partialTick) {
		return entity.z;
	}
}
