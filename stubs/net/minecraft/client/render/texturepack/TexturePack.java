// Stand-in for the game's texture pack: the default pack reads the classpath, a pack the user adds
// reads a folder or a zip file. Paths start with "/".
package net.minecraft.client.render.texturepack;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TexturePack {
	@NotNull public final String fileName;
	@Nullable private final File file;
	@Nullable private final ZipFile zipFile;

	/**
	 * The default pack.
	 */
	public TexturePack() {
		this.fileName = "default";
		this.file = null;
		this.zipFile = null;
	}

	public TexturePack(@NotNull File file) {
		this.fileName = file.getName();
		this.file = file;
		try {
			this.zipFile = file.isDirectory() ? null : new ZipFile(file);
		} catch (IOException e) {
			throw new UncheckedIOException("Opening texture pack " + file, e);
		}
	}

	public boolean hasFile(@NotNull String path) {
		if (file == null) return TexturePack.class.getResource(path) != null;
		if (zipFile == null) return new File(file, path.substring(1)).isFile();
		return zipFile.getEntry(path.substring(1)) != null;
	}

	@Nullable
	public InputStream getResourceAsStream(@NotNull String path) throws IOException {
		if (file == null) return TexturePack.class.getResourceAsStream(path);
		if (zipFile == null) {
			File entry = new File(file, path.substring(1));
			return entry.isFile() ? Files.newInputStream(entry.toPath()) : null;
		}
		ZipEntry entry = zipFile.getEntry(path.substring(1));
		return entry != null ? zipFile.getInputStream(entry) : null;
	}
}
