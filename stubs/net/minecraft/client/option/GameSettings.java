// Stand-in for the game's options: each static option holds its current value.
package net.minecraft.client.option;

import org.jetbrains.annotations.NotNull;

public class GameSettings {
	public static class Option<T> {
		@NotNull public T value;

		public Option(@NotNull T value) {
			this.value = value;
		}
	}

	/**
	 * A number up to highest, such as the render distance in chunks.
	 */
	public static class RangeOption extends Option<Integer> {
		public final int highest;

		public RangeOption(int value, int highest) {
			super(value);
			this.highest = highest;
		}
	}

	public enum ChunkProviderType {
		STATIC,
		DYNAMIC,
		THREADED
	}

	public static final RangeOption RENDER_DISTANCE = new RangeOption(8, 32);
	public static final Option<Boolean> FOG = new Option<>(true);
	public static final Option<Boolean> BIOME_WATER = new Option<>(true);
	public static final Option<Boolean> ITEMS_3D = new Option<>(false);
	public static final Option<Float> COLOR_CORRECTION = new Option<>(1.0F);
	public static final Option<ChunkProviderType> CHUNK_PROVIDER = new Option<>(ChunkProviderType.STATIC);
}
