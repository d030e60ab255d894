/*
 * Draws a dropped item stack in the world. Entities with no stack are skipped, and otherwise a
 * transform frame is opened and the item is lifted by a time-based bob. A spin angle and a copy
 * count from the stack size are then worked out, and the model registered for the item draws it
 * before the frame is closed.
 */
package net.minecraft.client.render.entity;

import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.item.model.ItemModelDispatcher;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.core.entity.EntityItem;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.util.helper.MathHelper;

import org.jetbrains.annotations.NotNull;

public class EntityRendererItem extends EntityRenderer<EntityItem> {
	
	public EntityRendererItem() {
		super(0.15F);
		this.shadowOpacity = 0.75F;
	}

	@Override
	public void render(@NotNull final TessellatorGeneral tessellator, @NotNull final EntityItem entity, final double x, final double y, final double z, final float yaw, final float partialTick) {
		final ItemStack itemstack = entity.item;
		// Returning here, before the frame is pushed, keeps the push and pop paired.
		if(itemstack == null) return;
		final Item item = itemstack.getItem();
		GLRenderer.pushFrame();
		// The sine term lies between -0.1 and 0.1, so the lift runs from 0 to 0.2 blocks and never
		// dips below the entity position.
		final float bobbingOffset = (MathHelper.sin((entity.age + partialTick) / 10.0F + entity.bobOffset) * 0.1F + 0.1F);
		final float spinYaw = (float) Math.toDegrees((entity.age + partialTick) / 20.0F + entity.bobOffset);
		// Larger stacks render more copies
		byte renderCount = 1;
		// Stack size 1 gives one copy, 2 to 5 give two, 6 to 20 give three, and 21 or more give
		// four; for example, 10 items pass only the first two tests and give three.
		if(entity.item.stackSize > 1) renderCount = 2;
		if(entity.item.stackSize > 5) renderCount = 3;
		if(entity.item.stackSize > 20) renderCount = 4;
		GLRenderer.modelM4f().translate((float) x, (float) (y + bobbingOffset), (float) z);
		ItemModelDispatcher.getInstance().getDispatch(item).renderItemEntity(tessellator, itemstack, GameSettings.ITEMS_3D.value, renderCount, entity.age, spinYaw, entity.getLightIndex(partialTick), partialTick);
		GLRenderer.popFrame();
	}
}
