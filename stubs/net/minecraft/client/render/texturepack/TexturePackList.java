// Stand-in for the game's texture pack list: the default pack and the packs the user selected, in
// the order they were selected.
package net.minecraft.client.render.texturepack;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TexturePackList {
	@NotNull private final TexturePack defaultTexturePack = new TexturePack();
	@NotNull public final List<TexturePack> selectedPacks = new ArrayList<>();

	@NotNull
	public TexturePack getDefaultTexturePack() {
		return defaultTexturePack;
	}
}
