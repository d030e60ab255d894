// Stand-in for the game's colorizer: one colour map per season, found in the top texture pack that
// has it, at /colormap/<season>/<name>.png, or /colormap/<name>.png for every season without its
// own. update blends the previous and next seasons' maps; a colour is looked up by temperature
// (x, 0 to 1 left to right) and humidity (y, 1 to 0 top to bottom).
package net.minecraft.client.render.colorizer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.texturepack.TexturePack;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePosc;
import net.minecraft.core.world.season.Season;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Colorizer {
	@NotNull public final String name;
	@NotNull private final Map<Season, ColorMap> seasonMaps = new HashMap<>();
	@Nullable private ColorMap defaultMap;
	@Nullable private TexturePack texturePack;
	@Nullable private ColorMap current;

	public Colorizer(@NotNull String name) {
		this.name = name;
	}

	public void setup(@NotNull Minecraft mc, @NotNull List<Season> seasons) {
		seasonMaps.clear();
		texturePack = null;
		defaultMap = load(mc, "/colormap/" + name + ".png");
		for (Season season : seasons) {
			ColorMap map = load(mc, "/colormap/" + season.id + "/" + name + ".png");
			if (map != null) seasonMaps.put(season, map);
		}
		current = defaultMap;
	}

	@Nullable
	private ColorMap load(@NotNull Minecraft mc, @NotNull String path) {
		TexturePack pack = Colorizers.findTexturePackWithFile(mc, path);
		if (pack == null) return null;
		if (texturePack == null) texturePack = pack;
		return Colorizers.loadColorData(pack, path);
	}

	/**
	 * The first pack a map of this colorizer came from.
	 */
	@Nullable
	public TexturePack getTexturePack() {
		return texturePack;
	}

	public boolean isEnabled() {
		return defaultMap != null || !seasonMaps.isEmpty();
	}

	@Nullable
	private ColorMap getMap(@Nullable Season season) {
		ColorMap map = season != null ? seasonMaps.get(season) : null;
		return map != null ? map : defaultMap;
	}

	/**
	 * The maps are per season; the dimension's seasons already tell its maps apart.
	 */
	public void update(@NotNull Dimension dimension, @Nullable Season prev, @Nullable Season next, float progress) {
		ColorMap from = getMap(prev);
		ColorMap to = getMap(next);
		if (from == null || to == null || from == to) {
			current = from != null ? from : to;
			return;
		}
		ColorMap blend = new ColorMap();
		for (int i = 0; i < blend.buffer.length; i++) {
			int a = from.buffer[i], b = to.buffer[i];
			int r = (int) MathHelper.lerp(a >> 16 & 255, b >> 16 & 255, progress);
			int g = (int) MathHelper.lerp(a >> 8 & 255, b >> 8 & 255, progress);
			int bl = (int) MathHelper.lerp(a & 255, b & 255, progress);
			blend.buffer[i] = r << 16 | g << 8 | bl;
		}
		current = blend;
	}

	/**
	 * 0xRRGGBB; plain white when no map is loaded.
	 */
	public int getColor(double temperature, double humidity) {
		if (current == null) return 0xFFFFFF;
		int x = (int) (MathHelper.clamp(temperature, 0.0, 1.0) * 255.0);
		int y = (int) ((1.0 - MathHelper.clamp(humidity, 0.0, 1.0)) * 255.0);
		return current.buffer[(y << 8) | x] & 0xFFFFFF;
	}

	public int getColor(@NotNull World world, @NotNull TilePosc tilePos) {
		return getColor(world.getBlockTemperature(tilePos), world.getBlockHumidity(tilePos));
	}
}
