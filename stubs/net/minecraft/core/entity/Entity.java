// Stand-in for the game's entity: a position in a world, lit by the world at that position.
package net.minecraft.core.entity;

import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;

import org.jetbrains.annotations.NotNull;

public class Entity {
	@NotNull public final World world;
	public double x;
	public double y;
	public double z;

	public Entity(@NotNull World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float getBrightness(float partialTick) {
		return world.getBrightness(new TilePos(this), 0);
	}

	public byte getLightIndex(float partialTick) {
		return world.getLightIndex(new TilePos(this), 0);
	}
}
