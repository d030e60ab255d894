// Stand-in for the game's dropped item entity: its stack, its age in ticks and a bobbing phase.
package net.minecraft.core.entity;

import net.minecraft.core.item.ItemStack;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EntityItem extends Entity {
	@Nullable public ItemStack item;
	public int age = 0;
	public float bobOffset;

	public EntityItem(@NotNull World world, double x, double y, double z, @Nullable ItemStack item) {
		super(world, x, y, z);
		this.item = item;
		this.bobOffset = (float) (world.rand.nextDouble() * Math.PI * 2.0);
	}
}
