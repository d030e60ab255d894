// Stand-in for the game's biome: its climate, surface snow and ice, trees and sky colour.
package net.minecraft.core.world.biome;

import java.util.Random;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.generate.feature.WorldFeature;
import net.minecraft.core.world.generate.feature.tree.WorldFeatureTree;
import net.minecraft.core.world.generate.feature.tree.WorldFeatureTreeFancy;

import org.jetbrains.annotations.NotNull;

public class Biome {
	@NotNull public final String name;
	/**
	 * The climate this biome is chosen for, each in 0..1.
	 */
	public final double temperature;
	public final double humidity;
	private final boolean surfaceSnow;
	private final boolean surfaceIce;

	public Biome(@NotNull String name, double temperature, double humidity, boolean surfaceSnow, boolean surfaceIce) {
		this.name = name;
		this.temperature = temperature;
		this.humidity = humidity;
		this.surfaceSnow = surfaceSnow;
		this.surfaceIce = surfaceIce;
	}

	public boolean hasSurfaceSnow() {
		return surfaceSnow;
	}

	public boolean hasSurfaceIce() {
		return surfaceIce;
	}

	/**
	 * One tree in ten is the fancy shape.
	 */
	@NotNull
	public WorldFeature getRandomWorldGenForTrees(@NotNull Random random) {
		if (random.nextInt(10) == 0) return new WorldFeatureTreeFancy(Blocks.LEAVES_OAK.id(), Blocks.LOG_OAK.id());
		return new WorldFeatureTree(Blocks.LEAVES_OAK.id(), Blocks.LOG_OAK.id(), 4);
	}

	/**
	 * Blends a cold blue (0x7898FF) toward a pale warm blue (0xA0C0F0) as temperature rises from 0
	 * to 1.
	 */
	public int getSkyColor(float temperature) {
		float t = MathHelper.clamp(temperature, 0.0F, 1.0F);
		int r = (int) MathHelper.lerp(0x78, 0xA0, t);
		int g = (int) MathHelper.lerp(0x98, 0xC0, t);
		int b = (int) MathHelper.lerp(0xFF, 0xF0, t);
		return r << 16 | g << 8 | b;
	}

	@Override
	public String toString() {
		return name;
	}
}
