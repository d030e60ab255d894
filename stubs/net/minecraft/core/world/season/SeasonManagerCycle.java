// Stand-in for the game's cycling season manager: the seasons follow each other, each lasting the
// same number of 24000-tick days of the world's time.
package net.minecraft.core.world.season;

import java.util.List;

import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public class SeasonManagerCycle extends SeasonManager {
	private static final int DAY_TICKS = 24000;
	@NotNull private final World world;
	@NotNull private final List<Season> seasons;
	private final int seasonLengthDays;

	public SeasonManagerCycle(@NotNull World world, @NotNull List<Season> seasons, int seasonLengthDays) {
		this.world = world;
		this.seasons = seasons;
		this.seasonLengthDays = seasonLengthDays;
	}

	private int getDayOfYear() {
		return (int) Math.floorMod(world.getWorldTime() / DAY_TICKS, (long) seasons.size() * seasonLengthDays);
	}

	private int getSeasonIndex() {
		return getDayOfYear() / seasonLengthDays;
	}

	@Override
	public @NotNull Season getCurrentSeason() {
		return seasons.get(getSeasonIndex());
	}

	@Override
	public @NotNull Season getPreviousSeason() {
		return seasons.get((getSeasonIndex() + seasons.size() - 1) % seasons.size());
	}

	@Override
	public @NotNull Season getNextSeason() {
		return seasons.get((getSeasonIndex() + 1) % seasons.size());
	}

	public int getDayInSeason() {
		return getDayOfYear() % seasonLengthDays;
	}

	public int getSeasonLengthTicks(@NotNull Season season) {
		return seasonLengthDays * DAY_TICKS;
	}

	@Override
	public float getSeasonProgress() {
		return (float) getDayInSeason() / seasonLengthDays;
	}
}
