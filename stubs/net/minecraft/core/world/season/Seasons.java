// Stand-in for the game's seasons: the overworld's four and the nether's one.
package net.minecraft.core.world.season;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Seasons {
	public static final Season OVERWORLD_SPRING = new Season("overworld_spring");
	public static final Season OVERWORLD_SUMMER = new Season("overworld_summer");
	public static final Season OVERWORLD_FALL = new Season("overworld_fall");
	public static final Season OVERWORLD_WINTER = new Season("overworld_winter");
	public static final Season NETHER = new Season("nether");

	@NotNull
	public static List<Season> getAllSeasons() {
		return List.of(OVERWORLD_SPRING, OVERWORLD_SUMMER, OVERWORLD_FALL, OVERWORLD_WINTER, NETHER);
	}
}
