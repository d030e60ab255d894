// Stand-in for the game's player: an entity with a UUID.
package net.minecraft.core.entity.player;

import java.util.UUID;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class Player extends Entity {
	@NotNull public final UUID uuid = UUID.randomUUID();

	public Player(@NotNull World world, double x, double y, double z) {
		super(world, x, y, z);
	}
}
