// Stand-in for the game's non-cycling season manager: always the same season, always mid-season.
package net.minecraft.core.world.season;

import org.jetbrains.annotations.Nullable;

public class SeasonManagerConstant extends SeasonManager {
	@Nullable private final Season season;

	public SeasonManagerConstant(@Nullable Season season) {
		this.season = season;
	}

	@Override
	public @Nullable Season getCurrentSeason() {
		return season;
	}

	@Override
	public @Nullable Season getPreviousSeason() {
		return season;
	}

	@Override
	public @Nullable Season getNextSeason() {
		return season;
	}

	@Override
	public float getSeasonProgress() {
		return 0.5F;
	}
}
