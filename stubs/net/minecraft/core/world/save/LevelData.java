// Stand-in for the game's saved level data: seed, overworld world type and the last player.
package net.minecraft.core.world.save;

import java.util.UUID;

import net.minecraft.core.world.type.WorldType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LevelData {
	public final long seed;
	@NotNull public final WorldType worldType;
	@Nullable private UUID lastPlayerUUID;

	public LevelData(long seed, @NotNull WorldType worldType) {
		this.seed = seed;
		this.worldType = worldType;
	}

	public void setLastPlayerUUID(@Nullable UUID uuid) {
		this.lastPlayerUUID = uuid;
	}

	@Nullable
	public UUID getLastPlayerUUID() {
		return lastPlayerUUID;
	}
}
