// Stand-in for the game's block renderer state: a texture that replaces every model's own while set
// (the game sets it to draw breaking cracks).
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.texture.stitcher.IconCoordinate;

import org.jetbrains.annotations.Nullable;

public class RenderBlocks {
	@Nullable public IconCoordinate overrideBlockTexture;
}
