package net.minecraft.client.render.colorizer;

import com.mojang.logging.LogUtils;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.texturepack.TexturePack;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.World;
import net.minecraft.core.world.season.Season;
import net.minecraft.core.world.season.SeasonManagerCycle;
import net.minecraft.core.world.season.Seasons;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

/**
 * Holds one shared Colorizer per named color and re-applies their seasonal colors when the
 * dimension, season or season progress changes.
 */
public class Colorizers {
	private static final Logger LOGGER = LogUtils.getLogger();

	public static Minecraft mc;

	@NotNull
	private static final List<Colorizer> allColorizers = new ObjectArrayList<>();

	public static Colorizer grass;
	public static Colorizer water;
	public static Colorizer sky;
	public static Colorizer stars;
	public static Colorizer fog;
	public static Colorizer oak;
	public static Colorizer birch;
	public static Colorizer pine;
	public static Colorizer cherry;
	public static Colorizer shrub;
	public static Colorizer eucalyptus;
	public static Colorizer cacao;
	public static Colorizer thorn;
	public static Colorizer palm;
	public static Colorizer crystal;

	// Updater dedicated fields
	private static Dimension lastDimension;
	private static Season lastSeason;
	private static float lastSeasonProgress;
	// Colorized colors are fading in and out based on season progress
	private static float fadeDuration = 1f;

	public static void init(@NotNull Minecraft minecraft) {
		mc = minecraft;
		registerColorizers();
	}

	/**
	 * Recreates every colorizer before setup, so the static fields point at new instances after
	 * each reload.
	 */
	public static void reload() {
		List<Season> seasons = Seasons.getAllSeasons();

		// Reload colorizers
		registerColorizers();
		for (Colorizer colorizer : allColorizers) {

			// Load in biome colors
			colorizer.setup(mc, seasons);

			// If a texture pack has been found, report which one
			TexturePack texturePack = colorizer.getTexturePack();
			if (texturePack != null) LOGGER.info("Using {} color from asset pack {}", colorizer.name, texturePack.fileName);
		}

		// Load corresponding colors for the current seasons
		update(true);
	}

	public static void registerColorizers() {
		// Clearing first keeps repeated reloads from adding duplicates to the list.
		allColorizers.clear();

		grass = add(new Colorizer("grass"));
		water = add(new Colorizer("water"));

		sky = add(new Colorizer("sky"));
		stars = add(new Colorizer("stars"));
		fog = add(new Colorizer("fog"));

		oak = add(new Colorizer("oak"));
		birch = add(new Colorizer("birch"));
		pine = add(new Colorizer("pine"));
		cherry = add(new Colorizer("cherry"));
		shrub = add(new Colorizer("shrub"));
		eucalyptus = add(new Colorizer("eucalyptus"));
		cacao = add(new Colorizer("cacao"));
		thorn = add(new Colorizer("thorn"));
		palm = add(new Colorizer("palm"));
		crystal = add(new Colorizer("crystal"));
	}

	public static void update(boolean force) {
		World world = mc.currentWorld;
		// Forgetting the dimension makes the first update in the next world run even without
		// force.
		if (world == null) {
			lastDimension = null;
			return;
		}
		Season currentSeason = world.getSeasonManager().getCurrentSeason();
		Dimension currentDimension = world.dimension;
		float seasonProgress = getSeasonProgress(world);

		// Check if an update is needed
		boolean update;
		if (force) {
			update = true;
		} else if (currentDimension != lastDimension) {
			update = true;
		} else if (currentSeason != lastSeason) {
			update = true;
		} else if (seasonProgress != lastSeasonProgress) {
			update = true;
		} else update = false;

		if (!update) return;

		// Update last stored values
		lastDimension = currentDimension;
		lastSeason = currentSeason;
		lastSeasonProgress = seasonProgress;

		LOGGER.info("Updating Colorizers");

		/*
		A season is transitioning into another season with its progress going from 0 to 0.5.
		Between 0.5 and 1.0 a different season takes over as primary with drastically different colors.
		 */

		float fadeDurationInverse = 1f - fadeDuration;

		// When it's exactly the middle of the season take the current one's colors
		// They should be entirely based on current alone to ensure visual clarity
		if (seasonProgress == 0.5f) {
			// Non-cycling season managers report exactly 0.5, so they always take this path with
			// the same season on both sides.
			for (int i = 0; i < allColorizers.size(); i++) {
				allColorizers.get(i).update(currentDimension, currentSeason, currentSeason, 0.5f);
			}
			return;
		}

		Season prev;
		Season next;
		float progress;

		// The first "half" of the season
		if (seasonProgress < 0.5f) {
			prev = world.getSeasonManager().getPreviousSeason();
			next = currentSeason;
			// duration 0 means no effect, do not divide by zero
			if (fadeDuration == 0) {
				// With no fade the value stays at the top of the 0.5-1.0 range.
				progress = 1f;
			} else {
				// Maps 0.0-0.5 onto 0.5-1.0. With fadeDuration 1, seasonProgress 0.25 doubles to
				// 0.5 and ends at 0.75. A smaller fadeDuration reaches 1.0 sooner.
				progress = seasonProgress * 2f; // 0.0-0.5 x2 to 0.0-1.0
				progress /= fadeDuration; // smaller number for larger effect
				progress = MathHelper.clamp(progress, 0f, 1f);
				progress = progress * 0.5f + 0.5f; // 0.0-1.0 to 0.5-1.0
			}
		}
		// The second "half" of the season
		else {
			prev = currentSeason;
			next = world.getSeasonManager().getNextSeason();
			// With fadeDuration 1 this is the final value, so this half runs 0.0-0.5.
			progress = seasonProgress - 0.5f; // 0.5-1.0 to 0.0-0.5;
			// duration 0 means no effect, do not divide by zero
			if (fadeDuration == 0) {
				progress = 0f;
			} else if (fadeDuration != 1f) {
				// With fadeDuration 0.5, seasonProgress 0.75 gives 0.5 / 0.5 - 1 = 0, and 1.0
				// gives 2 - 1 = 1. Earlier points clamp to 0.
				progress = (seasonProgress - 0.5f) * 2f;
				progress /= fadeDurationInverse;
				progress -= (1f / fadeDurationInverse) * fadeDuration;
				progress = MathHelper.clamp(progress, 0f, 1f);
			}
		}

		for (int i = 0; i < allColorizers.size(); i++) {
			allColorizers.get(i).update(currentDimension, prev, next, progress);
		}
	}

	/**
	 * Register a colorizer
	 * @param colorizer colorizer to register
	 * @return returns the colorizer
	 */
	public static Colorizer add(Colorizer colorizer) {
		// List order is the order in which colorizers are set up and updated.
		allColorizers.add(colorizer);
		return colorizer;
	}

	/**
	 * Finds the top most asset pack with the specified resource
	 * @param mc Minecraft client
	 * @param path path to the resource
	 * @return the texture pack with the resource, null if none has it
	 */
	public static TexturePack findTexturePackWithFile(Minecraft mc, String path) {
		List<TexturePack> texturePacks = new ArrayList<>();
		// The default pack goes first, so every selected pack is searched before it.
		texturePacks.add(mc.texturePackList.getDefaultTexturePack());
		texturePacks.addAll(mc.texturePackList.selectedPacks);

		// Check starting from the last loaded texture pack first
		for (int i = texturePacks.size() - 1; i >= 0; i--) {
			TexturePack texturePack = texturePacks.get(i);
			if (texturePack.hasFile(path)) return texturePack;
		}

		return null;
	}

	public static ColorMap loadColorData(TexturePack texturePack, String path) {
		if (texturePack == null) throw new NullPointerException();

		InputStream in = null;
		BufferedImage image = null;
		try {
			in = texturePack.getResourceAsStream(path);
			// A pack without the file yields null rather than an error.
			if (in == null) return null;
			image = ImageIO.read(in);
		} catch (Exception e) {throw new RuntimeException("Loading colormap: '" + path + "'", e);} finally {
			try {
				if (in != null) in.close();
			} catch (Exception ignored) {}
		}

		ColorMap colorMap = new ColorMap();

		// A 1x1 image fills the whole map with its single color.
		if (image.getWidth() == 1 && image.getHeight() == 1) {
			int rgb = image.getRGB(0, 0);
			for (int i = 0; i < colorMap.buffer.length; i++) colorMap.buffer[i] = rgb;
			return colorMap;
		} else if (image.getWidth() == 256 && image.getHeight() == 256) {
			// Do nothing
		} else {
			// Any other size is stretched to 256x256. TYPE_INT_RGB drops alpha.
			BufferedImage fixedImage = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
			Graphics g = fixedImage.getGraphics();
			g.drawImage(image, 0, 0, 256, 256, null);
			g.dispose();
			image = fixedImage;
		}

		for (int x = 0; x < 256; x++) {
			for (int y = 0; y < 256; y++) {
				int rgb = image.getRGB(x, y);
				// Rows are 256 wide, so (y << 8) | x equals y * 256 + x. For example, x 3, y 2
				// gives 515. The buffer must hold 65536 entries.
				colorMap.buffer[(y << 8) | x] = rgb;
			}
		}

		return colorMap;
	}

	/**
	 * Calculates the world progress through the current season
	 * @return fraction of the current season's days that have passed, 0.5f if seasons don't cycle
	 */
	public static float getSeasonProgress(World world) {
		if (world.getSeasonManager() instanceof SeasonManagerCycle seasonManager) {
			Season currentSeason = seasonManager.getCurrentSeason();
			int dayInSeason = seasonManager.getDayInSeason();
			int dayLengthTicks = 24000;
			// Season length is cut to whole 24000-tick days. In a 7-day season, day 3 gives 3/7,
			// about 0.43.
			int seasonLengthDays = seasonManager.getSeasonLengthTicks(currentSeason) / dayLengthTicks;
			return (float) dayInSeason / seasonLengthDays;
		}

		return 0.5f;
	}
}
