// Stand-in for the game's ShaderProviderInternal: reads <basePath><id>.glsl from the classpath as
// UTF-8.
package net.minecraft.client.render.shader;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;

public class ShaderProviderInternal implements ShaderProvider {
	/**
	 * Classpath directory with leading and trailing slash, such as "/shaders/".
	 */
	@NotNull
	private final String basePath;

	public ShaderProviderInternal(@NotNull String basePath) {
		this.basePath = basePath;
	}

	@Override
	@NotNull
	public String getSource(@NotNull String id) {
		String file = this.basePath + id + ".glsl";
		try (InputStream in = ShaderProviderInternal.class.getResourceAsStream(file)) {
			if (in == null) throw new IllegalArgumentException("No shader source on the classpath: " + file);
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException ex) {
			throw new UncheckedIOException("Could not read shader source " + file, ex);
		}
	}
}
