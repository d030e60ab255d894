// Stand-in for the game's density generator: densities on a coarse grid over one chunk, a sample
// every 4 blocks across and 8 up, 5 x (height / 8 + 1) x 5 values laid out (xi * 5 + zi) * ySize +
// yi. Positive is solid.
package net.minecraft.core.world.generate.chunk.perlin;

import net.minecraft.core.world.chunk.Chunk;

import org.jetbrains.annotations.NotNull;

public interface DensityGenerator {
	double @NotNull [] generateDensityMap(@NotNull Chunk chunk);
}
