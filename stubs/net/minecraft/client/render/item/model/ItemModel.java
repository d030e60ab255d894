// Stand-in for the game's item model: a flat quad the size of the item's icon, one per copy, each
// copy spun by the yaw and set a little apart, drawn through the current model matrix.
package net.minecraft.client.render.item.model;

import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.core.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class ItemModel {
	private static final float SIZE = 0.25F;

	public void renderItemEntity(@NotNull TessellatorGeneral tessellator, @NotNull ItemStack stack, boolean render3d, int renderCount, int age, float spinYaw, byte lightIndex, float partialTick) {
		tessellator.setLightmapCoord2i((lightIndex >> 4) & 15, lightIndex & 15);
		GLRenderer.pushFrame();
		GLRenderer.modelM4f().rotateY((float) Math.toRadians(spinYaw));
		Matrix4f model = GLRenderer.modelM4f();
		for (int copy = 0; copy < renderCount; copy++) {
			// Each copy sits 1/32 further back and 1/32 higher than the one before it.
			float offset = copy / 32.0F;
			float[][] corners = {{-SIZE, 0, 0, 1}, {SIZE, 0, 1, 1}, {SIZE, 2 * SIZE, 1, 0}, {-SIZE, 2 * SIZE, 0, 0}};
			for (float[] corner : corners) {
				Vector3f p = model.transformPosition(new Vector3f(corner[0], corner[1] + offset, -offset));
				tessellator.addVertexWithUV(p.x, p.y, p.z, corner[2], corner[3]);
			}
		}
		GLRenderer.popFrame();
	}
}
