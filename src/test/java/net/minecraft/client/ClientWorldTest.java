/*
 * Tests client-side level behaviour on the one game started for the whole run: sky, fog and
 * dimension colours, the chunk provider choice, colour maps from a pack, nether fog and ash
 * particles, the fog state and GL clear colour a rendered frame leaves, and post-processing
 * grading. Most tests make a level through TestGame.world or play, place the player or a camera,
 * and compare against expectations recomputed from the same inputs, such as the biome sky colour
 * at the block's temperature. Game settings and the current screen are global, so restore puts
 * back the values tests change after each test. Grading checks all go through assertGraded, which
 * first drives the manager to a neutral state and then ticks once.
 */
package net.minecraft.client;

import static net.minecraft.client.option.GameSettings.*;
import static net.minecraft.client.render.FogManager.*;
import static net.minecraft.core.world.type.WorldTypes.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.*;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import net.minecraft.TestGame;
import net.minecraft.client.gui.ScreenPhotoMode;
import net.minecraft.client.gui.modelviewer.ScreenModelViewer;
import net.minecraft.client.render.FogManager;
import net.minecraft.client.render.FogManager.FogState.Mode;
import net.minecraft.client.render.PostProcessingManager;
import net.minecraft.client.render.camera.EntityCamera;
import net.minecraft.client.render.texturepack.TexturePack;
import net.minecraft.client.render.worldtype.WorldTypeFXDispatcher;
import net.minecraft.client.world.WorldClient;
import net.minecraft.client.world.chunk.provider.*;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.world.World;
import net.minecraft.core.world.biome.Biomes;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.type.WorldType;
import net.minecraft.core.world.weather.Weathers;

import org.joml.Vector3fc;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.opengl.GL41;

class ClientWorldTest {
	/**
	 * Every test shares this instance, so state a test leaves in the game carries into the next
	 * one.
	 */
	private final Minecraft mc = TestGame.mc();

	@AfterEach
	void restore() {
		// Resets every setting and the screen that tests here change, to the values the other
		// tests rely on.
		FOG.value = BIOME_WATER.value = true;
		COLOR_CORRECTION.value = 1F;
		RENDER_DISTANCE.value = 8;
		CHUNK_PROVIDER.value = ChunkProviderType.STATIC;
		mc.currentScreen = null;
	}

	// a level at noon, the player at 5.5, y, 5.5
	private WorldClient play(WorldType type, double y) {
		WorldClient world = TestGame.world(type, 3);
		world.setWorldTime(6000);
		mc.spawnPlayer(5.5, y, 5.5);
		return world;
	}

	/**
	 * Scans a 24-block grid at y 100, 256 points along x before stepping z: i = 257 gives x 24, z
	 * 24. The loop only ends on a match.
	 */
	private static TilePos find(Predicate<TilePos> test) {
		for (int i = 0; ; i++) {
			TilePos pos = new TilePos((i & 255) * 24, 100, (i >> 8) * 24);
			if (test.test(pos)) return pos;
		}
	}

	/**
	 * 0x336699 gives 0.2, 0.4 and 0.6.
	 */
	private static float[] rgb(int color) {
		return new float[]{(color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F, (color & 255) / 255F};
	}

	/**
	 * Moves each channel the weighted way toward the target; one target value is used for all
	 * three channels, so mix({1,1,1}, 0.76, 0.6) gives 0.696 in each.
	 */
	private static float[] mix(float[] c, float weight, float... to) {
		float[] out = new float[3];
		for (int i = 0; i < 3; i++) out[i] = c[i] + (to[to.length == 1 ? 0 : i] - c[i]) * weight;
		return out;
	}

	private static void assertColour(float[] expected, Vector3fc actual) {
		assertArrayEquals(expected, new float[]{actual.x(), actual.y(), actual.z()}, 1e-5F);
	}

	/**
	 * Only RGB is passed; the test expects alpha 0.
	 */
	private static void assertClear(float... expected) {
		float[] clear = new float[4];
		GL41.glGetFloatv(GL41.GL_COLOR_CLEAR_VALUE, clear);
		assertArrayEquals(new float[]{expected[0], expected[1], expected[2], 0}, clear, 1e-5F);
	}

	@Test
	void skyAndDimensionColours() {
		WorldClient world = play(OVERWORLD, 80);
		assertEquals(mc.thePlayer.uuid, world.getLevelData().getLastPlayerUUID());
		var cam = mc.activeCamera;
		TilePos p = cam.getTilePos();
		// The expected sky is the biome's own sky colour at the block's temperature, recomputed
		// here rather than fixed.
		float[] sky = rgb(world.getBlockBiome(p).getSkyColor((float) world.getBlockTemperature(p))), white = {1, 1, 1};
		assertColour(sky, world.getSkyColor(cam, 0));
		assertColour(white, world.getDimensionColor(cam, 0));
		// rain of strength 0.8 grays the sky 60% and the dimension colour 76%
		world.getWeatherManager().setWeather(Weathers.OVERWORLD_RAIN, 1, 0.8F);
		assertColour(mix(sky, 0.6F, (sky[0] * 0.3F + sky[1] * 0.59F + sky[2] * 0.11F) * 0.6F), world.getSkyColor(cam, 0));
		assertColour(mix(white, 0.76F, 0.6F), world.getDimensionColor(cam, 0));
		// fog weather of strength 0.5 grays only the sky, 37.5%
		world.getWeatherManager().setWeather(Weathers.OVERWORLD_FOG, 1, 0.5F);
		assertColour(mix(sky, 0.375F, (sky[0] + sky[1] + sky[2]) * 0.3F), world.getSkyColor(cam, 0));
		assertColour(white, world.getDimensionColor(cam, 0));
		// lightning: weight 0.45 from flicker 2, fading on the last tick
		world.getWeatherManager().setWeather(null, 0, 0);
		world.setLightningFlicker(2);
		assertColour(mix(sky, 0.45F, 0.8F, 0.8F, 1), world.getSkyColor(cam, 0.5F));
		world.setLightningFlicker(1);
		assertColour(mix(sky, 0.225F, 0.8F, 0.8F, 1), world.getSkyColor(cam, 0.5F));
		world.setLightningFlicker(0);
		// fall lowers the sky's temperature by 1.25, midnight is a blue night
		world.setWorldTime(14 * 24000 + 6000); // fall
		assertColour(rgb(world.getBlockBiome(p).getSkyColor((float) world.getBlockTemperature(p) - 1.25F)), world.getSkyColor(cam, 0));
		world.setWorldTime(18000);
		// At midnight the sky is expected to be black.
		assertColour(new float[3], world.getSkyColor(cam, 0));
		assertColour(new float[]{0.1F, 0.1F, 0.15F}, world.getDimensionColor(cam, 0));
	}

	@Test
	void chunkProviderAndRenderDistanceFollowTheSettings() {
		WorldClient world = null;
		// The classes are listed in the order of ChunkProviderType.values(), so index i picks both
		// the setting and the expected class.
		var types = List.of(ChunkProviderStatic.class, ChunkProviderDynamic.class, ChunkProviderThreadedClient.class);
		for (int i = 0; i < 3; i++) {
			CHUNK_PROVIDER.value = ChunkProviderType.values()[i];
			world = TestGame.world(OVERWORLD, 1);
			assertEquals(types.get(i), world.chunkProvider.getClass());
		}
		RENDER_DISTANCE.value = 5;
		// world is the last level made, under the threaded provider.
		assertEquals(5, world.renderDistance());
	}

	@Test
	void colourMapsGiveTheSkyAndNetherFog(@TempDir File pack) throws Exception {
		// One 1 by 1 image of 0x336699 is written as both colormap/sky.png and colormap/fog.png.
		BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, 0x336699);
		new File(pack, "colormap").mkdirs();
		for (String name : new String[]{"sky", "fog"}) ImageIO.write(image, "png", new File(pack, "colormap/" + name + ".png"));
		TexturePack texturePack = new TexturePack(pack);
		mc.texturePackList.selectedPacks.add(texturePack);
		try {
			mc.reloadTexturePacks();
			assertColour(rgb(0x336699), play(OVERWORLD, 80).getSkyColor(mc.activeCamera, 0));
			assertColour(rgb(0x336699), play(NETHER, 100).getFogColor(mc.activeCamera, 0));
		} finally {
			// The pack is removed and the packs reloaded even on failure, so later tests see the
			// colours without it.
			mc.texturePackList.selectedPacks.remove(texturePack);
			mc.reloadTexturePacks();
		}
	}

	@Test
	void netherFogFollowsTemperature() {
		WorldClient world = TestGame.world(NETHER, 5);
		// black below 0.25, dark red 60/255 from 0.5, blended between
		for (double[] band : new double[][]{{0.2, 0.25}, {0.3, 0.45}, {0.55, 2}}) {
			TilePos p = find(q -> world.getBlockTemperature(q) >= band[0] && world.getBlockTemperature(q) < band[1]);
			double t = world.getBlockTemperature(p);
			// t = 0.3 gives 60/255 times 0.2; from t = 0.5 the factor is capped at 1.
			float red = t < 0.25 ? 0 : 60F / 255F * (float) Math.min(1, (t - 0.25) * 4);
			// A fresh player's camera at the found position is used, not the game's player.
			assertColour(new float[]{red, 0, 0}, world.getFogColor(new EntityCamera(new Player(world, p.x + 0.5, p.y, p.z + 0.5)), 0.5F));
		}
	}

	@Test
	void ashMotesOnlyInAirInAshPlainsAndBoneyard() {
		WorldClient world = TestGame.world(NETHER, 5);
		var fx = WorldTypeFXDispatcher.getInstance().getDispatch(world.getWorldType());
		// NETHER_NETHER is the control: it is expected to produce no particles.
		for (var biome : List.of(Biomes.NETHER_ASH_PLAINS, Biomes.NETHER_BONEYARD, Biomes.NETHER_NETHER)) {
			TilePos p = find(q -> world.getBlockBiome(q) == biome);
			Player player = new Player(world, p.x + 0.5, 64.5, p.z + 0.5);
			List<World.Particle> expected = new ArrayList<>();
			// For each seed the level's random and a separate Random get the same seed, and five
			// positions of three draws each within ±12 of the player are replayed; only those in
			// air are expected as ash motes.
			for (int seed = 0; seed < 8; seed++) {
				world.rand.setSeed(seed);
				fx.playerAnimationTick(world, player);
				Random random = new Random(seed);
				for (int i = 0; i < 5 && biome != Biomes.NETHER_NETHER; i++) {
					double x = player.x - 12 + random.nextDouble() * 12 * 2, y = player.y - 12 + random.nextDouble() * 12 * 2, z = player.z - 12 + random.nextDouble() * 12 * 2;
					if (world.getBlockType(new TilePos(x, y, z)) == Blocks.AIR) expected.add(new World.Particle("ashmote", x, y, z));
				}
			}
			assertEquals(expected, world.particles);
			// At most 8 seeds times 5 draws, that is 40, can be kept, so the test needs some air
			// positions but not all of them.
			assertTrue(biome == Biomes.NETHER_NETHER || !expected.isEmpty() && expected.size() < 40);
			world.particles.clear();
		}
	}

	@Test
	void fogColourAndFogFromTheWorld() {
		WorldClient world = play(OVERWORLD, 80);
		// Stone ten blocks above the player at y 80 blocks the sky.
		world.setBlockType(new TilePos(5, 90, 5), Blocks.STONE); // the camera sees no sky
		world.getWeatherManager().setWeather(Weathers.OVERWORLD_RAIN, 1, 0.8F);
		mc.fogManager.fogBrightness = 0;
		for (int t = 0; t < 5; t++) mc.runTick();
		FogState state = new FogState();
		mc.renderFrame(0.5F, state);
		var sky = world.getSkyColor(mc.activeCamera, 0.5F);
		var fogColour = world.getFogColor(mc.activeCamera, 0.5F);
		// rain's fog modifier 0.8 at render distance 8 of 32: target light * 0.4 + 0.6, eased 10%
		// a tick from 0, between ticks 4 and 5
		float brightness = (world.getWorldType().getBrightnessRamp()[0] * 0.4F + 0.6F) * (1 - (float) (Math.pow(0.9, 4) + Math.pow(0.9, 5)) / 2);
		// (1/32)^0.25 is about 0.4204, so the fog colour moves about 58% toward the sky.
		float[] c = mix(new float[]{fogColour.x(), fogColour.y(), fogColour.z()}, 1 - (float) Math.pow(1 / 32.0, 0.25), sky.x(), sky.y(), sky.z());
		c = Weathers.OVERWORLD_RAIN.modifyFogColor(c[0], c[1], c[2], 0.8F);
		for (int i = 0; i < 3; i++) c[i] *= brightness;
		assertClear(c);
		assertArrayEquals(c, new float[]{state.fogColor.x, state.fogColor.y, state.fogColor.z}, 1e-5F);
		// Fog starts at 128 × 0.25 × 0.8 = 25.6 and ends at 128.
		assertFog(state, Mode.LINEAR, 128 * 0.25F * 0.8F, 128, 1);
	}

	@Test
	void fogInLiquidsFogOffSkyPassPhotoModelViewerAndNether() {
		WorldClient world = play(OVERWORLD, 80);
		FogManager fogManager = mc.fogManager;
		FogState state = new FogState();
		FOG.value = false;
		assertFog(fogManager.setupFog(FOG_MODE_NORMAL, 128, 0, state), Mode.EXP, 128, 512, 0);
		assertFog(fogManager.setupFog(FOG_MODE_SKY, 128, 0, state), Mode.LINEAR, 0, 0.8F * 128, 1);
		// liquids still fog: the white water map halved, the plain water colour, lava; brightness 0.5
		TilePos eye = mc.activeCamera.getTilePos();
		// Old and new brightness are both 0.5, so the partial tick does not change the colour.
		fogManager.fogBrightnessOld = fogManager.fogBrightness = 0.5F;
		for (int i = 0; i < 3; i++) {
			world.setBlockType(eye, i < 2 ? Blocks.FLUID_WATER_STILL : Blocks.FLUID_LAVA_STILL);
			BIOME_WATER.value = i != 1;
			fogManager.updateFogColor(0.5F);
			assertClear(new float[][]{{0.25F, 0.25F, 0.25F}, {0.01F, 0.01F, 0.1F}, {0.3F, 0.05F, 0}}[i]);
			// Fog density is expected to be 0.1 in both waters and 2 in lava.
			assertFog(fogManager.setupFog(FOG_MODE_NORMAL, 128, 0.5F, new FogState()), Mode.EXP, 0, 1, i < 2 ? 0.1F : 2);
		}
		world.setBlockType(eye, Blocks.AIR);
		FOG.value = true;
		// With distance 1000 the fog is expected to end at 512.
		assertFog(fogManager.setupFog(FOG_MODE_NORMAL, 1000, 0, state), Mode.LINEAR, 128, 512, 1);
		mc.currentScreen = new ScreenPhotoMode(0.5F);
		assertFog(fogManager.setupFog(FOG_MODE_NORMAL, 1000, 0, state), Mode.LINEAR, 125, 500, 1);
		mc.currentScreen = new ScreenModelViewer(0.1F, 0.2F, 0.3F);
		fogManager.updateFogColor(0.5F);
		assertClear(0.1F, 0.2F, 0.3F);
		mc.currentScreen = null;
		play(NETHER, 100).setBlockType(mc.activeCamera.getTilePos(), Blocks.AIR);
		assertFog(fogManager.setupFog(FOG_MODE_NORMAL, 128, 0, state), Mode.LINEAR, 0, 128, 1);
	}

	private static void assertFog(FogState state, Mode mode, float start, float end, float density) {
		assertEquals(mode, state.fogMode);
		assertArrayEquals(new float[]{start, end, density}, new float[]{state.fogStart, state.fogEnd, state.fogDensity}, 1e-4F);
	}

	// correction 0 leaves both states neutral; one tick at the correction then eases 5% toward the
	// targets, scaled by it (the multipliers by their distance from 1, heat haze not)
	private void assertGraded(float correction, float brightness, float contrast, float exposure, float saturation, float r, float g, float b, float haze) {
		PostProcessingManager manager = mc.postProcessingManager;
		var c = manager.lerped;
		// Two ticks at correction 0 make both the previous and the current state neutral, and
		// render(1) shows the current one.
		COLOR_CORRECTION.value = 0F;
		manager.tick();
		manager.tick();
		manager.render(1);
		assertArrayEquals(new float[]{0, 0, 0, 0, 1, 1, 1, 0}, new float[]{c.brightness, c.contrast, c.exposure, c.saturation, c.rMod, c.gMod, c.bMod, c.heatHaze});
		COLOR_CORRECTION.value = correction;
		manager.tick();
		manager.render(1);
		// Correction 0.5 gives k = 0.025, so a saturation target of -0.5 is expected as -0.0125;
		// heat haze uses only the 0.05.
		float k = 0.05F * correction;
		assertArrayEquals(new float[]{brightness * k, contrast * k, exposure * k, saturation * k, 1 + (r - 1) * k, 1 + (g - 1) * k, 1 + (b - 1) * k, haze * 0.05F},
			new float[]{c.brightness, c.contrast, c.exposure, c.saturation, c.rMod, c.gMod, c.bMod, c.heatHaze}, 1e-5F);
	}

	@Test
	void gradingInTheNether() {
		WorldClient world = TestGame.world(NETHER, 5);
		TilePos p = find(q -> world.getBlockTemperature(q) > 0.3 && world.getBlockTemperature(q) < 0.45);
		mc.spawnPlayer(p.x + 0.5, 100, p.z + 0.5);
		// cool: saturation falls by 0.5 * (1 - 2t); heat haze scaled by 2t
		float s = 2 * (float) world.getBlockTemperature(p);
		assertGraded(0.5F, -0.05F, -0.05F, -0.125F, -0.5F * (1 - s) + 0.125F * s, 1 + 1.2F * s, 1 + 0.3F * s, 1, s);
	}

	@Test
	void gradingBySeason() {
		WorldClient world = TestGame.world(OVERWORLD, 3);
		TilePos p = find(q -> world.getBlockTemperature(q) < 0.8);
		mc.spawnPlayer(p.x + 0.5, 200, p.z + 0.5);
		// tt maps temperature 0 to 1 onto -1 to 1; peak at day 3 of 7 is 1 - |6/7 - 1| = 6/7.
		float tt = 2 * (float) world.getBlockTemperature(p) - 1, peak = 1 - Math.abs(3 / 7F * 2 - 1);
		// spring, summer, fall, winter: saturation, contrast, r, g, b, at day 3 of 7
		float[][] seasons = {{0.1F, 0, 0, 0, 0}, {0, 0, 0.1F, 0.1F, 0}, {0, -0.1F, 0.1F, 0, 0}, {0, -0.1F, 0, 0, 0.1F}};
		for (int season = 0; season < 4; season++) {
			world.setWorldTime((season * 7 + 3) * 24000L);
			float[] d = seasons[season];
			assertGraded(1, 0, -0.1F * tt + d[1] * peak, 0, 0.25F * tt + d[0] * peak, 1 + d[2] * peak, 1 + d[3] * peak, 1 + d[4] * peak, 0);
		}
	}

	@Test
	void gradingByWeatherAndHeight() {
		WorldClient world = TestGame.world(OVERWORLD_RETRO, 3);
		mc.spawnPlayer(5.5, 47, 5.5); // halfway from a quarter to half the height: surfaceness 0.5
		// k is 0.32, so rain's brightness target of -0.0625 is expected as -0.02.
		float tt = 2 * (float) world.getBlockTemperature(new TilePos(5, 47, 5)) - 1, k = 0.8F * 0.8F * 0.5F;
		// brightness, contrast, saturation, b: rain, snow, fog, fog with the fog setting off
		var weathers = List.of(Weathers.OVERWORLD_RAIN, Weathers.OVERWORLD_SNOW, Weathers.OVERWORLD_FOG, Weathers.OVERWORLD_FOG);
		float[][] changes = {{-0.0625F, 0, -0.125F, 0.1F}, {0, -0.125F, -0.25F, 0.25F}, {0, -0.25F, -0.4F, 0}, {0, 0, 0, 0}};
		for (int i = 0; i < 4; i++) {
			// Only the last case turns the fog setting off; fog weather then changes nothing.
			FOG.value = i < 3;
			world.getWeatherManager().setWeather(weathers.get(i), 0.8F, 0.3F);
			float[] d = changes[i];
			assertGraded(1, d[0] * k, -0.05F * tt + d[1] * k, 0, 0.125F * tt + d[2] * k, 1, 1, 1 + d[3] * k, 0);
		}
	}

	@Test
	void heatHazeInHellAndHotDrySummer() {
		WorldClient world = TestGame.world(OVERWORLD_HELL, 3);
		mc.spawnPlayer(5.5, 200, 5.5);
		float tt = 2 * (float) world.getBlockTemperature(new TilePos(5, 200, 5)) - 1;
		assertGraded(1, -0.05F, -0.1F * tt - 0.05F, -0.125F, 0.25F * tt + 0.125F, 2.2F, 1.3F, 1, 1);
		// the next tick keeps that as the previous state; with no player a tick updates nothing
		float rMod = mc.postProcessingManager.lerped.rMod;
		mc.postProcessingManager.tick();
		Player player = mc.thePlayer;
		mc.thePlayer = null;
		mc.postProcessingManager.tick();
		mc.thePlayer = player;
		mc.postProcessingManager.render(0);
		assertEquals(rMod, mc.postProcessingManager.lerped.rMod);
		WorldClient overworld = TestGame.world(OVERWORLD, 3);
		TilePos p = find(q -> overworld.getBlockTemperature(q) > 0.9 && overworld.getBlockHumidity(q) < 0.1);
		mc.spawnPlayer(p.x + 0.5, 200, p.z + 0.5);
		overworld.setWorldTime(7 * 24000); // summer, day 0
		double t = overworld.getBlockTemperature(p), h = overworld.getBlockHumidity(p);
		tt = 2 * (float) t - 1;
		// t = 0.95 and h = 0.05 give (0.1/0.15) × (1 - 1/3), about 0.444 heat haze.
		assertGraded(1, 0, -0.1F * tt, 0, 0.25F * tt, 1, 1, 1, (float) Math.min(1, (t - 0.85) / 0.15 * (1 - h / 0.15)));
	}
}
