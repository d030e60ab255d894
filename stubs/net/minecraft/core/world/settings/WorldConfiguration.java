// Stand-in for the game's new-world settings: the seed and the overworld's world type.
package net.minecraft.core.world.settings;

import net.minecraft.core.world.type.WorldType;

import org.jetbrains.annotations.NotNull;

public class WorldConfiguration {
	public final long seed;
	@NotNull public final WorldType worldType;

	public WorldConfiguration(long seed, @NotNull WorldType worldType) {
		this.seed = seed;
		this.worldType = worldType;
	}
}
