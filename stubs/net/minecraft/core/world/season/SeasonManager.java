// Stand-in for the game's season manager: the season now, the ones around it and the progress
// through it (0..1).
package net.minecraft.core.world.season;

import org.jetbrains.annotations.Nullable;

public abstract class SeasonManager {
	@Nullable
	public abstract Season getCurrentSeason();

	@Nullable
	public abstract Season getPreviousSeason();

	@Nullable
	public abstract Season getNextSeason();

	public abstract float getSeasonProgress();
}
