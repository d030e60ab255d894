// Stand-in for the game's ShaderProvider: where Shader.compile gets the GLSL source for an id.
package net.minecraft.client.render.shader;

import org.jetbrains.annotations.NotNull;

public interface ShaderProvider {
	/**
	 * Returns the full source of the shader id, both stages in one text. Throws an unchecked
	 * exception naming the file when there is no source for id.
	 */
	@NotNull String getSource(@NotNull String id);
}
