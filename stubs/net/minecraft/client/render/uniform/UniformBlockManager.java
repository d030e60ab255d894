// Stand-in for the game's UniformBlockManager: the registry of uniform blocks, which here holds only
// the fog block.
package net.minecraft.client.render.uniform;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.render.FogManager;

import org.jetbrains.annotations.NotNull;

public final class UniformBlockManager {
	/**
	 * Declared above the blocks so it exists when the static block below registers them.
	 */
	@NotNull
	public static final Map<@NotNull String, @NotNull UniformBlock<?>> nameToBlockMap = new LinkedHashMap<>();

	/**
	 * Matches the std140 block Fog { vec4 fogColor; int fogMode; float fogStart; float fogEnd;
	 * float fogDensity; } in the world-space shaders.
	 */
	@NotNull
	public static final UniformBlock<FogManager.FogState> FOG = new UniformBlock<>("Fog", 0, FogManager.FogState.uboSize());

	static {
		nameToBlockMap.put(FOG.name, FOG);
	}

	/**
	 * Creates the GL buffer of every block. Needs a current GL context, and is called once.
	 */
	public static void init() {
		for (UniformBlock<?> block : nameToBlockMap.values()) {
			block.create();
		}
	}
}
