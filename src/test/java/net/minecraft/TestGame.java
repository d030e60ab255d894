package net.minecraft;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.WorldClient;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.save.LevelStorage;
import net.minecraft.core.world.settings.WorldConfiguration;
import net.minecraft.core.world.type.WorldType;
import net.minecraft.core.world.type.WorldTypes;

/**
 * The running game for the tests: started once per test run, as the example starts it.
 */
public final class TestGame {
	private static Minecraft mc;

	public static synchronized Minecraft mc() {
		if (mc == null) {
			mc = new Minecraft();
			mc.startGame();
		}
		return mc;
	}

	/**
	 * A new level of that type and seed, made current; the nether type gives the nether dimension.
	 */
	public static WorldClient world(WorldType type, long seed) {
		boolean nether = type == WorldTypes.NETHER;
		WorldClient world = new WorldClient(mc(), new LevelStorage(), new WorldConfiguration(seed, nether ? WorldTypes.OVERWORLD : type), nether ? Dimension.NETHER : Dimension.OVERWORLD);
		mc().changeWorld(world);
		return world;
	}
}
