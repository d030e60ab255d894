// The start: does the host game's part and no more. It starts the game stand-in, creates the
// project's classes the way the game does, runs the job its command names on the input given after
// it, and prints what the job computed.
package example;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenPhotoMode;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.FogManager;
import net.minecraft.client.render.PostProcessingManager;
import net.minecraft.client.render.block.color.BlockColorDispatcher;
import net.minecraft.client.render.block.model.BlockModelDispatcher;
import net.minecraft.client.render.colorizer.Colorizers;
import net.minecraft.client.render.entity.EntityRenderDispatcher;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.renderer.Shaders;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.render.texturepack.TexturePack;
import net.minecraft.client.world.WorldClient;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.entity.EntityItem;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.world.BlocksContainer;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.Chunk;
import net.minecraft.core.world.chunk.ChunkCache;
import net.minecraft.core.world.generate.feature.WorldFeatureColdFire;
import net.minecraft.core.world.noise.WorleyNoise;
import net.minecraft.core.world.pos.ChunkPos;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.save.LevelStorage;
import net.minecraft.core.world.settings.WorldConfiguration;
import net.minecraft.core.world.type.WorldType;
import net.minecraft.core.world.type.WorldTypes;
import net.minecraft.core.world.weather.Weather;
import net.minecraft.core.world.weather.Weathers;
import net.minecraft.datagen.SmeltingGenerator;
import net.minecraft.datagen.TrommelGenerator;
import net.minecraft.datagen.recipeBuilders.RecipeBuilder;

import org.lwjgl.opengl.GL41;

/**
 * All handlers are static and share only the started game object and the global GameSettings
 * values, which sky, colors and water change for the rest of the run; each handler reads its own
 * positional arguments from the same args array, with args[0] the command, and writes everything
 * to standard output.
 */
public class Main {
	/**
	 * One message serves every failure; each alternative lists arguments in the order the matching
	 * handler reads its args indices, starting at args[1].
	 */
	private static final String USAGE = "usage: Main chunk|decorate <overworld|hell|retro|nether> SEED CX CZ | coldfire SEED X Y Z RADIUS | worley SEED X Y Z OCTAVES PRE"
		+ " | snapshot <type> SEED X Y Z... | overlay <type> SEED X,Y,Z=BLOCK[:DATA][#TILE]... | sky <type> SEED X Y Z TIME WEATHER INTENSITY [photo F] [flash N] [fog on|off]"
		+ " | colors PACK <type> SEED X Y Z BLOCK... | fire X Y Z BLOCK@DX,DY,DZ... | item COUNT AGE | water N on|off <type> | shaders | recipes";

	/**
	 * Any runtime failure prints the usage first; only an IllegalArgumentException ends with exit
	 * status 2, while anything else is rethrown after the usage.
	 */
	public static void main(String[] args) {
		try {
			run(args);
		} catch (RuntimeException e) {
			System.out.println(USAGE);
			// NumberFormatException is a subclass of IllegalArgumentException, so a bad number in
			// any argument counts as a usage error. Too few arguments raise
			// ArrayIndexOutOfBoundsException, which is rethrown with its stack trace.
			if (!(e instanceof IllegalArgumentException)) throw e;
			System.exit(2);
		}
	}

	/**
	 * An empty argument list fails before the game starts; after that the game is always started,
	 * even for an unknown command, and the finally block shuts it down before main prints the
	 * usage.
	 */
	private static void run(String[] args) {
		if (args.length == 0) throw new IllegalArgumentException();
		Minecraft mc = new Minecraft();
		mc.startGame();
		try {
			switch (args[0]) {
				case "chunk", "decorate" -> chunk(mc, args);
				case "coldfire" -> coldFire(mc, args);
				// worley, shaders and recipes read no level, so they get no game object, though
				// the game is still started above.
				case "worley" -> worley(args);
				case "snapshot" -> snapshot(mc, args);
				case "overlay" -> overlay(mc, args);
				case "sky" -> sky(mc, args);
				case "colors" -> colors(mc, args);
				case "fire" -> fire(mc, args);
				case "item" -> item(mc, args);
				case "water" -> water(mc, args);
				case "shaders" -> shaders();
				case "recipes" -> recipes();
				default -> throw new IllegalArgumentException(args[0]);
			}
		} finally {
			mc.shutdown();
		}
	}

	/**
	 * The four names accepted wherever a level type is asked for; any other name throws and so
	 * ends in the usage message with status 2.
	 */
	private static WorldType type(String name) {
		return switch (name) {
			case "overworld" -> WorldTypes.OVERWORLD;
			case "hell" -> WorldTypes.OVERWORLD_HELL;
			case "retro" -> WorldTypes.OVERWORLD_RETRO;
			case "nether" -> WorldTypes.NETHER;
			default -> throw new IllegalArgumentException(name);
		};
	}

	/**
	 * A new level of that type and seed, as the game makes it; the nether type gives the level's
	 * nether dimension.
	 */
	private static WorldClient world(Minecraft mc, String typeName, String seed) {
		// "nether" is not a level type of its own here. The configuration gets the overworld type
		// and the nether comes from the Dimension argument, so "nether 5" gives
		// WorldConfiguration(5, OVERWORLD) with Dimension.NETHER.
		WorldType type = type(typeName);
		Dimension dimension = type == WorldTypes.NETHER ? Dimension.NETHER : Dimension.OVERWORLD;
		WorldClient world = new WorldClient(mc, new LevelStorage(), new WorldConfiguration(Long.parseLong(seed), type == WorldTypes.NETHER ? WorldTypes.OVERWORLD : type), dimension);
		// The level is handed to the game before it is returned, so callers always get a level
		// already made current, and each call replaces the previous one.
		mc.changeWorld(world);
		return world;
	}

	private static int i(String value) {
		return Integer.parseInt(value);
	}

	/**
	 * Only ids 0 to 255 are searched, in id order, with an exact, case-sensitive name match; the
	 * lowest matching id wins, empty ids are skipped and an unknown name is a usage error.
	 */
	private static Block<?> block(String name) {
		for (int id = 0; id < 256; id++) {
			Block<?> block = Blocks.getBlock(id);
			if (block != null && block.name.equals(name)) return block;
		}
		throw new IllegalArgumentException("no block " + name);
	}

	/**
	 * Block counts of one chunk in 16-high bands; decorate also loads the +x, +z and +x+z
	 * neighbours, so the chunk is decorated.
	 */
	private static void chunk(Minecraft mc, String[] args) {
		WorldClient world = world(mc, args[1], args[2]);
		int cx = i(args[3]), cz = i(args[4]);
		Chunk chunk = world.getChunk(new ChunkPos(cx, cz), true);
		if (args[0].equals("decorate")) {
			// The neighbours are only loaded, never read, and they are loaded after the chunk
			// itself, so the decorated flag printed below shows their effect.
			for (int[] d : new int[][]{{1, 0}, {0, 1}, {1, 1}}) world.getChunk(new ChunkPos(cx + d[0], cz + d[1]), true);
		}
		System.out.println("chunk " + cx + " " + cz + " of " + world.getWorldType() + ", biome at corner " + chunk.getBlockBiome(0, 0, 0) + ", decorated " + chunk.decorated);
		// The level height is cut into 16-high bands from y 0, so a height of 256 gives sixteen
		// bands, from 0-15 to 240-255.
		for (int band = 0; band < world.getHeightBlocks(); band += 16) {
			// A TreeMap prints block names sorted, so runs with the same seed give identical
			// lines.
			Map<String, Integer> counts = new TreeMap<>();
			for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) for (int y = band; y < band + 16; y++) {
				Block<?> block = Blocks.getBlock(chunk.getBlockID(x, y, z));
				// Air is not counted, so a band holding only air leaves the map empty and prints
				// no line.
				if (block != Blocks.AIR) counts.merge(block.name, 1, Integer::sum);
			}
			if (!counts.isEmpty()) System.out.println("y " + band + "-" + (band + 15) + ": " + counts);
		}
	}

	/**
	 * A soul sand floor of the given radius under y, air above it, then the cold fire feature at
	 * x, y, z.
	 */
	private static void coldFire(Minecraft mc, String[] args) {
		WorldClient world = world(mc, "overworld", args[1]);
		int x = i(args[2]), y = i(args[3]), z = i(args[4]), radius = i(args[5]);
		// The box is 17 by 17 columns and 9 layers, y-4 to y+4. The floor is the square at y-1
		// where both axis distances are within the radius, so radius 2 gives a 5 by 5 soul sand
		// square; the rest below y is stone and everything from y up is air.
		for (int px = x - 8; px <= x + 8; px++) for (int pz = z - 8; pz <= z + 8; pz++) for (int py = y - 4; py <= y + 4; py++) {
			boolean floor = py == y - 1 && Math.abs(px - x) <= radius && Math.abs(pz - z) <= radius;
			world.setBlockType(new TilePos(px, py, pz), floor ? Blocks.SOULSAND : py < y ? Blocks.STONE : Blocks.AIR);
		}
		// The feature draws from the level's own random, so the result depends on the seed and on
		// what the level has drawn before.
		new WorldFeatureColdFire().place(world, world.rand, new TilePos(x, y, z));
		int count = 0;
		// The same box is scanned again, so cold fire the feature places beyond ±8 sideways or ±4
		// in height is neither listed nor counted.
		for (int px = x - 8; px <= x + 8; px++) for (int pz = z - 8; pz <= z + 8; pz++) for (int py = y - 4; py <= y + 4; py++) {
			if (world.getBlockType(new TilePos(px, py, pz)) == Blocks.FIRE_COLD) {
				System.out.println("cold fire at " + px + " " + py + " " + pz);
				count++;
			}
		}
		System.out.println(count + " cold fire blocks");
	}

	private static void worley(String[] args) {
		double x = Double.parseDouble(args[2]), y = Double.parseDouble(args[3]), z = Double.parseDouble(args[4]);
		// args[1] is the seed, args[5] the octave count and args[6] the PRE value, passed as
		// given; y, args[3], is used only for the 3D value.
		WorleyNoise[] octaves = WorleyNoise.genOctaves(Long.parseLong(args[1]), i(args[5]), i(args[6]));
		for (int o = 0; o < octaves.length; o++) {
			WorleyNoise.Result result = new WorleyNoise.Result();
			// The 2D lookup fills the Result with both the distance and the cell index, so a new
			// Result is made for each octave.
			octaves[o].getValue(x, z, result);
			// A 2 by 2 grid of samples from x, z at step 1.0 in each direction; the printout shows
			// its first four entries.
			double[] region = octaves[o].addRegion(null, x, z, 2, 2, 1.0, 1.0, 1.0);
			System.out.printf("octave %d: 2D %.6f (cell index %d), 3D %.6f, 2x2 region from x z %.6f %.6f %.6f %.6f%n", o, result.distance, result.index, octaves[o].getValue(x, y, z), region[0], region[1], region[2], region[3]);
		}
	}

	/**
	 * A snapshot of the chunks around the first position (one chunk each way), then each
	 * position as the snapshot reads it.
	 */
	private static void snapshot(Minecraft mc, String[] args) {
		WorldClient world = world(mc, args[1], args[2]);
		// Time 6000 is the noon the tests use, so the light values do not depend on a start time.
		world.setWorldTime(6000);
		TilePos first = new TilePos(i(args[3]), i(args[4]), i(args[5]));
		// Corners lie 16 blocks either way of the first position in x and z, with y 0 for both.
		ChunkCache cache = new ChunkCache(world, new TilePos(first.x - 16, 0, first.z - 16), new TilePos(first.x + 16, 0, first.z + 16), true);
		System.out.println("all loaded " + cache.allLoaded());
		// Positions are read in threads of three from args[3], so the first position is printed
		// too, and one or two trailing numbers are ignored: with nine arguments only a = 3 and 6
		// run.
		for (int a = 3; a + 2 < args.length; a += 3) {
			TilePos pos = new TilePos(i(args[a]), i(args[a + 1]), i(args[a + 2]));
			// The light index is masked with 255 so a negative byte prints as two hex digits, such
			// as ff for -1.
			System.out.printf("%s: block %s, sky %d, block light %d, light index 0x%02x", pos, cache.getBlockType(pos), cache.getSavedLightValue(LightLayer.Sky, pos),
				cache.getSavedLightValue(LightLayer.Block, pos), cache.getLightIndex(pos, 0) & 255);
			// Data and brightness read the chunk without a grid check, so they are asked only inside the grid.
			if (cache.isChunkLoaded(pos)) System.out.printf(", data %d, brightness %.4f, light brightness %.4f", cache.getBlockData(pos), cache.getBrightness(pos, 0), cache.getLightBrightness(pos));
			else System.out.print(", outside the grid");
			System.out.println();
		}
	}

	/**
	 * Each X,Y,Z=BLOCK[:DATA][#TILE] is written to an overlay over the world; an empty BLOCK
	 * writes only the data or the tile entity.
	 */
	private static void overlay(Minecraft mc, String[] args) {
		WorldClient world = world(mc, args[1], args[2]);
		BlocksContainer overlay = new BlocksContainer(world);
		for (int a = 3; a < args.length; a++) {
			// The limit of -1 keeps empty fields, so "1,64,2=:3" splits into "1,64,2", "" and "3",
			// and parts[1] is the empty block name, not a missing entry.
			String[] parts = args[a].split("[=:#]", -1);
			String[] xyz = parts[0].split(",");
			TilePos pos = new TilePos(i(xyz[0]), i(xyz[1]), i(xyz[2]));
			// The data is the run of digits right after the colon, so "0,70,0=stone:7#x" gives 7.
			// If no digit follows the colon, the regex leaves the text unchanged, parsing fails
			// and the usage is printed.
			int data = args[a].contains(":") ? i(args[a].replaceAll(".*:([0-9]+).*", "$1")) : 0;
			if (!parts[1].isEmpty()) overlay.setBlockTypeData(pos, block(parts[1]), data);
			else if (args[a].contains(":")) overlay.setBlockData(pos, data);
			// The tile entity's name is all text after the first '#', even if it holds further
			// separators.
			if (args[a].contains("#")) overlay.setTileEntity(pos, new TileEntity(args[a].substring(args[a].indexOf('#') + 1)));
			// Both views of the same position are printed on one line, so the overlay's values can
			// be set side by side with the level's.
			System.out.printf("%s overlay: %s data %d tile %s | world: %s data %d tile %s%n", pos, overlay.getBlockType(pos), overlay.getBlockData(pos), overlay.getTileEntity(pos),
				world.getBlockType(pos), world.getBlockData(pos), world.getTileEntity(pos));
		}
		System.out.println(overlay.getEntries().size() + " entries");
	}

	/**
	 * The player at x, y, z at the given time and weather; five game ticks, then a frame.
	 */
	private static void sky(Minecraft mc, String[] args) {
		WorldClient world = world(mc, args[1], args[2]);
		world.setWorldTime(Long.parseLong(args[6]));
		// An id that matches no weather gives null, which is passed on as is, the same value the
		// tests pass to setWeather to have no weather.
		Weather weather = Weathers.ALL.stream().filter(w -> w.id.equals(args[7])).findFirst().orElse(null);
		world.getWeatherManager().setWeather(weather, Float.parseFloat(args[8]), 1.0F);
		mc.spawnPlayer(Double.parseDouble(args[3]), Double.parseDouble(args[4]), Double.parseDouble(args[5]));
		// The five ticks run before the options below are applied, so photo mode, the flash and
		// the fog setting only affect the frame.
		for (int t = 0; t < 5; t++) mc.runTick();
		// Options are read in keyword and value pairs from args[9]; a lone trailing word is
		// ignored and an unknown keyword is a usage error.
		for (int a = 9; a + 1 < args.length; a += 2) {
			switch (args[a]) {
				case "photo" -> mc.currentScreen = new ScreenPhotoMode(Float.parseFloat(args[a + 1]));
				case "flash" -> world.setLightningFlicker(i(args[a + 1]));
				case "fog" -> GameSettings.FOG.value = args[a + 1].equals("on");
				default -> throw new IllegalArgumentException(args[a]);
			}
		}
		FogManager.FogState fog = new FogManager.FogState();
		mc.renderFrame(0.5F, fog);
		// A fresh FogState keeps the frame's state intact; the sky pass gets the render distance
		// in blocks, 128 at distance 8.
		FogManager.FogState skyFog = mc.fogManager.setupFog(FogManager.FOG_MODE_SKY, world.renderDistance() * 16, 0.5F, new FogManager.FogState());
		System.out.println("season " + world.getSeasonManager().getCurrentSeason() + ", weather " + world.getCurrentWeather() + ", biome " + world.getBlockBiome(new TilePos(mc.thePlayer)));
		System.out.println("sky " + world.getSkyColor(mc.activeCamera, 0.5F) + ", fog " + world.getFogColor(mc.activeCamera, 0.5F) + ", dimension " + world.getDimensionColor(mc.activeCamera, 0.5F));
		System.out.println("fog state " + fog.fogMode + " colour " + fog.fogColor + " start " + fog.fogStart + " end " + fog.fogEnd + " density " + fog.fogDensity + "; sky pass start " + skyFog.fogStart + " end " + skyFog.fogEnd + " density " + skyFog.fogDensity);
		float[] clear = new float[4];
		// The clear colour the frame leaves in GL; the tests expect it to equal the fog colour of
		// the frame.
		GL41.glGetFloatv(GL41.GL_COLOR_CLEAR_VALUE, clear);
		System.out.printf("GL clear colour %.4f %.4f %.4f %.4f%n", clear[0], clear[1], clear[2], clear[3]);
		PostProcessingManager.PostProcessingConfig c = mc.postProcessingManager.lerped;
		System.out.printf("graded: brightness %.4f contrast %.4f exposure %.4f saturation %.4f rgb %.4f %.4f %.4f heat haze %.4f%n", c.brightness, c.contrast, c.exposure, c.saturation, c.rMod, c.gMod, c.bMod, c.heatHaze);
		// distinct keeps the first-seen order of particle names, so each kind is listed once, in
		// the order it appeared.
		System.out.println(world.particles.size() + " particles: " + world.particles.stream().map(World.Particle::name).distinct().toList());
	}

	/**
	 * The pack is selected and the colours reload; each block's colour at x, y, z is printed with
	 * biome water on and off, in the world and in a retro world, as the season moves.
	 */
	private static void colors(Minecraft mc, String[] args) {
		// The pack is added and never removed; this works here only because the run ends after one
		// command.
		mc.texturePackList.selectedPacks.add(new TexturePack(new File(args[1])));
		mc.reloadTexturePacks();
		// The default branch covers "crystal", the last of the six names.
		for (String name : new String[]{"grass", "water", "sky", "fog", "oak", "crystal"}) {
			var colorizer = switch (name) {
				case "grass" -> Colorizers.grass;
				case "water" -> Colorizers.water;
				case "sky" -> Colorizers.sky;
				case "fog" -> Colorizers.fog;
				case "oak" -> Colorizers.oak;
				default -> Colorizers.crystal;
			};
			System.out.println(name + ": enabled " + colorizer.isEnabled() + ", pack " + (colorizer.getTexturePack() != null ? colorizer.getTexturePack().fileName : "none"));
		}
		TilePos pos = new TilePos(i(args[4]), i(args[5]), i(args[6]));
		// The same seed and position are used for the requested type and then for retro; the
		// second world() call replaces the first level.
		for (String typeName : new String[]{args[2], "retro"}) {
			WorldClient world = world(mc, typeName, args[3]);
			System.out.printf("%s at %s: temperature %.3f humidity %.3f%n", world.getWorldType(), pos, world.getBlockTemperature(pos), world.getBlockHumidity(pos));
			// A day is 24000 ticks and, as the tests assume for the overworld, a season is seven
			// days, so days 0 and 3 fall in the first season and day 10 in the second.
			for (long day : new long[]{0, 3, 10}) {
				world.setWorldTime(day * 24000);
				// The colorizers are updated after each time change and before any colour is read.
				Colorizers.update(false);
				for (boolean biomeWater : new boolean[]{true, false}) {
					GameSettings.BIOME_WATER.value = biomeWater;
					StringBuilder line = new StringBuilder("  day " + day + " " + world.getSeasonManager().getCurrentSeason() + ", biome water " + biomeWater + ":");
					for (int a = 7; a < args.length; a++) {
						// %08X prints all eight hex digits, including the top byte of the colour.
						line.append(String.format(" %s=%08X", args[a], BlockColorDispatcher.getInstance().getDispatch(block(args[a])).getWorldColor(world, pos, 0)));
					}
					System.out.println(line);
				}
			}
		}
	}

	/**
	 * A fire block at x, y, z in an overworld level with the given blocks around it; prints the
	 * vertices its model writes.
	 */
	private static void fire(Minecraft mc, String[] args) {
		WorldClient world = world(mc, "overworld", "0");
		TilePos pos = new TilePos(i(args[1]), i(args[2]), i(args[3]));
		// The 3 by 3 by 3 cube around the fire is cleared first, so only the listed neighbours are
		// solid; offsets beyond ±1 are still placed, but their spots are not cleared first.
		for (int px = -1; px <= 1; px++) for (int py = -1; py <= 1; py++) for (int pz = -1; pz <= 1; pz++) {
			world.setBlockType(new TilePos(pos.x + px, pos.y + py, pos.z + pz), Blocks.AIR);
		}
		for (int a = 4; a < args.length; a++) {
			// "stone@1,0,-1" splits into "stone", "1", "0" and "-1", an offset from x, y, z.
			String[] parts = args[a].split("[@,]");
			world.setBlockType(new TilePos(pos.x + i(parts[1]), pos.y + i(parts[2]), pos.z + i(parts[3])), block(parts[0]));
		}
		world.setBlockType(pos, Blocks.FIRE);
		TessellatorGeneral tessellator = new TessellatorGeneral();
		// The model is chosen by the block type read back at the position, after the fire was
		// placed last.
		BlockModelDispatcher.getInstance().getDispatch(world.getBlockType(pos)).render(tessellator, world, pos);
		System.out.println(tessellator.vertices.size() + " vertices");
		tessellator.vertices.forEach(System.out::println);
	}

	private static void item(Minecraft mc, String[] args) {
		WorldClient world = world(mc, "overworld", "0");
		int count = i(args[1]);
		// A count of zero or less gives an item entity with a null stack.
		EntityItem entity = new EntityItem(world, 0.5, 70.0, 0.5, count > 0 ? new ItemStack(Items.DIAMOND, count, 0) : null);
		entity.age = i(args[2]);
		TessellatorGeneral tessellator = new TessellatorGeneral();
		// The matrix object is taken before rendering and compared by identity afterwards, so
		// "balanced" means rendering left the same one in place.
		Object frame = GLRenderer.modelM4f();
		EntityRenderDispatcher.getInstance().getRenderer(entity).render(tessellator, entity, 0.5, 70.0, 0.5, 0.0F, 0.0F);
		// Vertices are counted four to a drawn copy, so 8 vertices print as 2 copies.
		System.out.println((tessellator.vertices.size() / 4) + " copies drawn, frames balanced " + (GLRenderer.modelM4f() == frame));
		tessellator.vertices.forEach(System.out::println);
	}

	private static void water(Minecraft mc, String[] args) {
		// The setting is set before the level is made and before any update.
		GameSettings.BIOME_WATER.value = args[2].equals("on");
		world(mc, args[3], "0");
		// N of zero runs no update, and the textures are printed as they are at the start.
		for (int t = 0; t < i(args[1]); t++) {
			mc.waterStill.update();
			mc.waterFlow.update();
		}
		for (var texture : new net.minecraft.client.render.dynamictexture.DynamicTexture[]{mc.waterStill, mc.waterFlow}) {
			StringBuilder line = new StringBuilder(texture.getClass().getSimpleName() + ":");
			// The first four pixels, four bytes each, masked with 255 so a byte of -1 prints as
			// 255.
			for (int p = 0; p < 4; p++) line.append(String.format(" rgba(%d,%d,%d,%d)", texture.imageData[p * 4] & 255, texture.imageData[p * 4 + 1] & 255, texture.imageData[p * 4 + 2] & 255, texture.imageData[p * 4 + 3] & 255));
			System.out.println(line);
		}
	}

	private static void shaders() {
		// The same listing is printed before and after Shaders.reload(), with the second pass
		// marked "reloaded".
		for (boolean reload : new boolean[]{false, true}) {
			if (reload) Shaders.reload();
			// A TreeMap copy sorts the shaders by name for stable output.
			for (var entry : new TreeMap<>(Shaders.SHADER_MAP).entrySet()) {
				var shader = entry.getValue();
				System.out.printf("%s%s: program %d, colortex %d lighttex %d%n", reload ? "reloaded " : "", entry.getKey(), shader.program, shader.getUniform("colortex"), shader.getUniform("lighttex"));
			}
		}
	}

	private static void recipes() {
		// Both generators run before the listing; RecipeBuilder.getRecipes() then returns what
		// they registered.
		SmeltingGenerator.generate();
		TrommelGenerator.generate();
		for (RecipeBuilder.Recipe recipe : RecipeBuilder.getRecipes()) {
			StringBuilder line = new StringBuilder(recipe.namespace() + ":" + recipe.machine() + "/" + recipe.id() + " " + recipe.inputs() + " -> " + (recipe.output() != null ? recipe.output() : ""));
			for (RecipeBuilder.Entry entry : recipe.entries()) {
				// The chance is the entry's share of the recipe's total weight, so weight 3 of a
				// total of 12 prints 0.2500.
				line.append(String.format("%n  %s weight %s chance %.4f", entry.loot(), entry.weight(), entry.weight() / recipe.totalWeight()));
			}
			System.out.println(line);
		}
	}
}
