// Stand-in for the game's dimensions.
package net.minecraft.core.world;

import org.jetbrains.annotations.NotNull;

public class Dimension {
	public static final Dimension OVERWORLD = new Dimension(0, "overworld");
	public static final Dimension NETHER = new Dimension(-1, "nether");

	public final int id;
	@NotNull public final String name;

	private Dimension(int id, @NotNull String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
