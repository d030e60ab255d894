package net.minecraft.client.render;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.function.IntBinaryOperator;

import javax.imageio.ImageIO;

import net.minecraft.TestGame;
import net.minecraft.client.Minecraft;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.block.color.BlockColor;
import net.minecraft.client.render.block.color.BlockColorDispatcher;
import net.minecraft.client.render.block.color.BlockColorWireRedstone;
import net.minecraft.client.render.colorizer.ColorMap;
import net.minecraft.client.render.colorizer.Colorizers;
import net.minecraft.client.render.texturepack.TexturePack;
import net.minecraft.client.world.WorldClient;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.season.Seasons;
import net.minecraft.core.world.type.WorldTypes;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ColourTest {
	private static final Minecraft mc = TestGame.mc();
	private static final String[] NAMES = {"grass", "water", "oak", "birch", "pine", "cherry", "shrub", "eucalyptus", "cacao", "thorn", "palm", "crystal"};
	private static final TilePos POS = new TilePos(5, 64, 5);
	@TempDir Path dir;

	private static void png(Path pack, String map, int size, IntBinaryOperator rgb) throws IOException {
		BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < size; x++) for (int y = 0; y < size; y++) image.setRGB(x, y, rgb.applyAsInt(x, y));
		File file = pack.resolve("colormap/" + map + ".png").toFile();
		file.getParentFile().mkdirs();
		ImageIO.write(image, "png", file);
	}

	private static TexturePack select(Path... packs) {
		for (Path pack : packs) mc.texturePackList.selectedPacks.add(new TexturePack(pack.toFile()));
		mc.reloadTexturePacks();
		return packs.length > 0 ? mc.texturePackList.selectedPacks.get(packs.length - 1) : null;
	}

	private static int colour(String name) {
		return name.hashCode() & 0xFFFFFF;
	}

	@AfterEach
	void reset() {
		mc.texturePackList.selectedPacks.clear();
		mc.reloadTexturePacks();
		GameSettings.BIOME_WATER.value = true;
	}

	/** A red grass map for every season and a blue one for summer, blended as the days go by. */
	private WorldClient seasonalGrass() throws IOException {
		WorldClient world = TestGame.world(WorldTypes.OVERWORLD, 3);
		png(dir, "grass", 1, (x, y) -> 0xFF0000);
		png(dir, "overworld_summer/grass", 1, (x, y) -> 0x0000FF);
		select(dir);
		return world;
	}

	@Test
	void colourMapsLoadFromThePackAndBlendBySeason() throws IOException {
		WorldClient world = seasonalGrass();
		assertEquals(dir.toFile().getName(), Colorizers.grass.getTexturePack().fileName);
		assertNull(Colorizers.water.getTexturePack());
		// 7-day seasons: day 7 starts summer (spring to summer at 0.5), day 10 is 3/7 in (0.93),
		// day 12 is 5/7 in (summer to fall at 0.21), day 3 is spring (winter to spring, both red).
		long[][] days = {{7, 0x7F007F}, {10, 0x1200EC}, {12, 0x3600C8}, {3, 0xFF0000}};
		for (long[] day : days) {
			world.setWorldTime(day[0] * 24000);
			Colorizers.update(false);
			assertEquals(day[1], Colorizers.grass.getColor(world, POS), "day " + day[0]);
		}
	}

	@Test
	void seasonProgressAndReblendOnlyOnChange() throws IOException {
		WorldClient world = seasonalGrass();
		world.setWorldTime(10 * 24000);
		assertEquals(3 / 7F, Colorizers.getSeasonProgress(world));
		Colorizers.update(false);
		Colorizers.grass.update(world.dimension, Seasons.OVERWORLD_SUMMER, Seasons.OVERWORLD_SUMMER, 0);
		Colorizers.update(false);
		assertEquals(0x0000FF, Colorizers.grass.getColor(0.5, 0.5), "nothing changed: no re-blend");
		Colorizers.update(true);
		assertEquals(0x1200EC, Colorizers.grass.getColor(0.5, 0.5), "forced");
		// Leaving the world forgets the dimension, so the next world re-blends without force.
		Colorizers.grass.update(world.dimension, Seasons.OVERWORLD_SUMMER, Seasons.OVERWORLD_SUMMER, 0);
		mc.currentWorld = null;
		try {
			Colorizers.update(false);
		} finally {
			mc.currentWorld = world;
		}
		Colorizers.update(false);
		assertEquals(0x1200EC, Colorizers.grass.getColor(0.5, 0.5), "new dimension");
		assertEquals(0.5F, Colorizers.getSeasonProgress(TestGame.world(WorldTypes.NETHER, 3)));
	}

	@Test
	void topPackWinsAndPackWithoutFileYieldsNone() throws IOException {
		Path a = dir.resolve("a"), b = dir.resolve("b");
		png(a, "fog", 1, (x, y) -> 0x112233);
		png(b, "fog", 1, (x, y) -> 0x445566);
		TexturePack top = select(a, b);
		assertSame(top, Colorizers.findTexturePackWithFile(mc, "/colormap/fog.png"));
		assertSame(top, Colorizers.fog.getTexturePack());
		assertEquals(0x445566, Colorizers.fog.getColor(0.3, 0.8));
		assertNull(Colorizers.findTexturePackWithFile(mc, "/colormap/stars.png"));
		assertFalse(Colorizers.stars.isEnabled());
		assertNull(Colorizers.loadColorData(top, "/colormap/stars.png"));
	}

	@Test
	void mapSizes() throws IOException {
		png(dir, "one", 1, (x, y) -> 0x123456);
		png(dir, "two", 2, (x, y) -> new int[][]{{0xFF0000, 0x00FF00}, {0x0000FF, 0xFFFFFF}}[y][x]);
		png(dir, "full", 256, (x, y) -> x << 16 | y << 8 | 7);
		TexturePack pack = new TexturePack(dir.toFile());
		ColorMap one = Colorizers.loadColorData(pack, "/colormap/one.png");
		for (int rgb : one.buffer) assertEquals(0x123456, rgb & 0xFFFFFF);
		// 2x2 is stretched: each pixel fills a 128x128 quarter.
		int[] two = Colorizers.loadColorData(pack, "/colormap/two.png").buffer;
		assertEquals(0xFF0000, two[127 << 8 | 127] & 0xFFFFFF);
		assertEquals(0x00FF00, two[128] & 0xFFFFFF);
		assertEquals(0x0000FF, two[128 << 8] & 0xFFFFFF);
		assertEquals(0xFFFFFF, two[0xFFFF] & 0xFFFFFF);
		int[] full = Colorizers.loadColorData(pack, "/colormap/full.png").buffer;
		for (int i = 0; i < full.length; i++) assertEquals((i & 255) << 16 | i >> 8 << 8 | 7, full[i] & 0xFFFFFF);
	}

	@Test
	void blockColoursByHandler() throws IOException {
		for (String name : NAMES) png(dir, name, 1, (x, y) -> colour(name));
		select(dir);
		WorldClient world = TestGame.world(WorldTypes.OVERWORLD, 3);
		Object[] listed = {Blocks.ALGAE, "grass", Blocks.GRASS, "grass", Blocks.TALLGRASS, "grass", Blocks.TALLGRASS_FERN, "grass",
			Blocks.MOSS_STONE, "grass", Blocks.MOSS_BASALT, "grass", Blocks.MOSS_LIMESTONE, "grass", Blocks.MOSS_GRANITE, "grass",
			Blocks.FLUID_WATER_STILL, "water", Blocks.FLUID_WATER_FLOWING, "water", Blocks.LEAVES_OAK, "oak", Blocks.LAYER_LEAVES_OAK, "oak",
			Blocks.LEAVES_BIRCH, "birch", Blocks.LEAVES_CHERRY, "cherry", Blocks.LEAVES_CHERRY_FLOWERING, "cherry", Blocks.LEAVES_EUCALYPTUS, "eucalyptus",
			Blocks.LEAVES_CACAO, "cacao", Blocks.LEAVES_PINE, "pine", Blocks.LEAVES_SHRUB, "shrub", Blocks.LEAVES_THORN, "thorn", Blocks.LEAVES_PALM, "palm"};
		for (int i = 0; i < listed.length; i += 2) {
			Block<?> block = (Block<?>) listed[i];
			assertEquals(0xFF000000 | colour((String) listed[i + 1]), color(block).getWorldColor(world, POS, 0), block.name);
		}
		for (Block<?> crystal : new Block<?>[]{Blocks.CRYSTAL, Blocks.CRYSTAL_STALK, Blocks.NETHERRACK_CRYSTALLINE}) {
			assertEquals(0xFFC40E26, color(crystal).getWorldColor(world, POS, 0));
			assertEquals(0xFFC40E26, color(crystal).getFallbackColor(3, 1));
		}
		assertInstanceOf(BlockColorWireRedstone.class, color(Blocks.WIRE_REDSTONE));
		assertEquals(0xFFFFFFFF, color(Blocks.STONE).getWorldColor(world, POS, 0));
		assertEquals(0xFFFFFFFF, color(Blocks.SAND).getFallbackColor(0, 0));
	}

	private static BlockColor color(Block<?> block) {
		return BlockColorDispatcher.getInstance().getDispatch(block);
	}

	@Test
	void waterWhiteWithoutBiomeWaterOrInRetro() throws IOException {
		png(dir, "water", 1, (x, y) -> 0x2040A0);
		select(dir);
		WorldClient world = TestGame.world(WorldTypes.OVERWORLD, 3);
		BlockColor water = color(Blocks.FLUID_WATER_STILL);
		assertEquals(0xFF2040A0, water.getFallbackColor(0, 0));
		GameSettings.BIOME_WATER.value = false;
		assertEquals(0xFFFFFFFF, water.getWorldColor(world, POS, 0));
		assertEquals(0xFFFFFFFF, water.getFallbackColor(0, 0));
		GameSettings.BIOME_WATER.value = true;
		WorldClient retro = TestGame.world(WorldTypes.OVERWORLD_RETRO, 3);
		water = color(Blocks.FLUID_WATER_FLOWING);
		assertEquals(0xFFFFFFFF, water.getWorldColor(retro, POS, 0));
		assertEquals(0xFFFFFFFF, water.getFallbackColor(0, 0), "current world retro");
		assertEquals(0xFF2040A0, water.getWorldColor(world, POS, 0), "the source decides");
	}
}
