// Stand-in for the game's block type: id, name, material and an item form.
package net.minecraft.core.block;

import net.minecraft.core.block.material.Material;
import net.minecraft.core.block.material.Materials;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;

public class Block<T extends BlockLogic> {
	@NotNull public final String name;
	private final int id;
	@NotNull private final Material material;
	@NotNull public final T logic;
	@NotNull public final Item item;
	/**
	 * Thin blocks such as layers that take their neighbours' light.
	 */
	private final boolean litInteriorSurface;

	public Block(@NotNull String name, int id, @NotNull Material material, @NotNull T logic, boolean litInteriorSurface) {
		this.name = name;
		this.id = id;
		this.material = material;
		this.logic = logic;
		this.litInteriorSurface = litInteriorSurface;
		this.item = new Item(name, id);
	}

	public int id() {
		return id;
	}

	@NotNull
	public Material getMaterial() {
		return material;
	}

	/**
	 * A full, opaque cube.
	 */
	public boolean isSolidRender() {
		return material.isSolidBlocking() && !litInteriorSurface && material != Materials.LEAVES && material != Materials.GLASS;
	}

	public boolean renderAsNormalBlockOnCondition(@NotNull WorldSource world, @NotNull TilePosc tilePos) {
		return isSolidRender();
	}

	@NotNull
	public ItemStack getDefaultStack() {
		return item.getDefaultStack();
	}

	public static boolean getIsLitInteriorSurface(@NotNull WorldSource world, @NotNull TilePosc tilePos) {
		return world.getBlockType(tilePos).litInteriorSurface;
	}

	@Override
	public String toString() {
		return name;
	}
}
