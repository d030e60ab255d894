// Stand-in for the game's world type: height range, ocean, filler, light ramp, biomes and the chunk
// generator it creates.
package net.minecraft.core.world.type;

import java.util.List;
import java.util.function.Function;

import net.minecraft.core.block.Block;
import net.minecraft.core.world.World;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.generate.chunk.ChunkGenerator;

import org.jetbrains.annotations.NotNull;

public class WorldType {
	@NotNull public final String name;
	private final int minY;
	private final int maxY;
	private final int oceanY;
	@NotNull private final Block<?> oceanBlock;
	@NotNull private final Block<?> fillerBlock;
	private final float @NotNull [] brightnessRamp = new float[16];
	private final boolean retro;
	/**
	 * Whether the seasons cycle here.
	 */
	public final boolean seasonal;
	@NotNull public final List<Biome> biomes;
	@NotNull private final Function<World, ChunkGenerator> generatorFactory;

	public WorldType(@NotNull String name, int minY, int maxY, int oceanY, @NotNull Block<?> oceanBlock, @NotNull Block<?> fillerBlock, float ambientLight, boolean retro, boolean seasonal, @NotNull List<Biome> biomes, @NotNull Function<World, ChunkGenerator> generatorFactory) {
		this.name = name;
		this.minY = minY;
		this.maxY = maxY;
		this.oceanY = oceanY;
		this.oceanBlock = oceanBlock;
		this.fillerBlock = fillerBlock;
		this.retro = retro;
		this.seasonal = seasonal;
		this.biomes = biomes;
		this.generatorFactory = generatorFactory;
		// Rises with light along f / (3 - 2f), from the ambient light at 0 to 1 at 15.
		for (int i = 0; i < 16; i++) {
			float f = i / 15.0F;
			brightnessRamp[i] = ambientLight + (1.0F - ambientLight) * f / (3.0F - 2.0F * f);
		}
	}

	public int getMinY(@NotNull World world) {
		return minY;
	}

	public int getMaxY(@NotNull World world) {
		return maxY;
	}

	public int getOceanY() {
		return oceanY;
	}

	public int getOceanBlockId() {
		return oceanBlock.id();
	}

	public int getFillerBlockId() {
		return fillerBlock.id();
	}

	public float @NotNull [] getBrightnessRamp() {
		return brightnessRamp;
	}

	public boolean isRetro() {
		return retro;
	}

	@NotNull
	public ChunkGenerator createChunkGenerator(@NotNull World world) {
		return generatorFactory.apply(world);
	}

	@Override
	public String toString() {
		return name;
	}
}
