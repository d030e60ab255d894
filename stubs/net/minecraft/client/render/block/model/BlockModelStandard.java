// Stand-in for the game's plain block model: a unit cube with one icon, the terrain atlas tile whose
// index is the block id.
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.world.WorldEmpty;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;
import org.useless.dragonfly.DisplayPos;

public class BlockModelStandard<T extends BlockLogic> extends BlockModel<T> {
	@NotNull public static final RenderBlocks renderBlocks = new RenderBlocks();
	@NotNull private final IconCoordinate icon;

	public BlockModelStandard(Block<T> block) {
		super(block);
		this.icon = IconCoordinate.terrainTile(block.id());
	}

	@NotNull
	public IconCoordinate getBlockTextureFromSideAndMetadata(@NotNull Side side, int meta) {
		return icon;
	}

	/**
	 * In this stub, render draws all six faces whatever blocks are next to it, so it does the same
	 * as renderNoCulling. The game's render leaves out faces that neighbouring blocks hide.
	 */
	@Override
	public boolean render(@NotNull TessellatorGeneral tessellator, @NotNull WorldSource w, @NotNull TilePosc pos) {
		IconCoordinate texture = renderBlocks.overrideBlockTexture != null ? renderBlocks.overrideBlockTexture : icon;
		double u1 = texture.getIconUMin(), u2 = texture.getIconUMax(), v1 = texture.getIconVMin(), v2 = texture.getIconVMax();
		int x = pos.x(), y = pos.y(), z = pos.z();
		// Six faces of the cube, each corner given as offsets along x, y and z.
		int[][] faces = {{0, 0, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1}, {0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0}, {0, 1, 0, 1, 1, 0, 1, 0, 0, 0, 0, 0},
			{0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1}, {0, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1}, {1, 0, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1}};
		double[][] uv = {{u1, v1}, {u2, v1}, {u2, v2}, {u1, v2}};
		for (int[] face : faces) {
			for (int corner = 0; corner < 4; corner++) {
				tessellator.addVertexWithUV(x + face[corner * 3], y + face[corner * 3 + 1], z + face[corner * 3 + 2], uv[corner][0], uv[corner][1]);
			}
		}
		return true;
	}

	@Override
	public boolean renderNoCulling(@NotNull TessellatorGeneral tessellator, @NotNull WorldSource w, @NotNull TilePosc pos) {
		return render(tessellator, w, pos);
	}

	@Override
	public boolean renderWithOverrideTexture(@NotNull TessellatorGeneral tessellator, @NotNull WorldSource w, @NotNull TilePosc pos, IconCoordinate override) {
		renderBlocks.overrideBlockTexture = override;
		try {
			return render(tessellator, w, pos);
		} finally {
			renderBlocks.overrideBlockTexture = null;
		}
	}

	@Override
	public void renderStandalone(@NotNull TessellatorGeneral tessellator, int meta, byte data) {
		render(tessellator, WorldEmpty.INSTANCE, new TilePos(0, 0, 0));
	}

	@Override
	public boolean shouldItemRender3d() {
		return true;
	}

	@Override
	public @NotNull DisplayPos getItemDisplayPos(@NotNull String key) {
		return new DisplayPos(new Vector3f(), new Vector3f(), new Vector3f(1.0F));
	}

	@Override
	public @Nullable IconCoordinate getParticleTexture(@NotNull Side side, int meta) {
		return getBlockTextureFromSideAndMetadata(side, meta);
	}

	@Override
	public @Nullable IconCoordinate getOverlayTexture(int meta) {
		return null;
	}

	@Override
	public int particleColorIndex(@NotNull WorldSource blockAccess, @NotNull TilePosc tilePos, @NotNull Side side, int i) {
		return 0;
	}
}
