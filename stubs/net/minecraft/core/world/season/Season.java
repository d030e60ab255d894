// Stand-in for the game's season: an id, also the folder of its colour maps.
package net.minecraft.core.world.season;

import org.jetbrains.annotations.NotNull;

public class Season {
	@NotNull public final String id;

	public Season(@NotNull String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id;
	}
}
