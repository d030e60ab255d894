// Stand-in for the game's entity renderer: the shadow it casts and a render method.
package net.minecraft.client.render.entity;

import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.core.entity.Entity;

import org.jetbrains.annotations.NotNull;

public abstract class EntityRenderer<T extends Entity> {
	public final float shadowSize;
	public float shadowOpacity = 1.0F;

	public EntityRenderer(float shadowSize) {
		this.shadowSize = shadowSize;
	}

	public abstract void render(@NotNull TessellatorGeneral tessellator, @NotNull T entity, double x, double y, double z, float yaw, float partialTick);
}
