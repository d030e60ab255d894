/*
 * Builds fire as textured quads written straight to the tessellator, in one of two shapes. If
 * overrideRender is off, the tile below is neither a normal cube nor burnable, and the source is
 * not the empty world, flat sheets lean against each burnable side neighbour, and sloped sheets
 * hang beneath a burnable block above. Otherwise four pairs of upright sheets cross through the
 * tile. Both shapes use the texture of the bottom side.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.world.WorldEmpty;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.block.BlockLogicFire;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;

public class BlockModelFire<T extends BlockLogic> extends BlockModelStandard<T> {

	/**
	 * When true, the upright crossed shape is always drawn, even with nothing solid or burnable
	 * below; the one-argument constructor leaves it false.
	 */
	private final boolean overrideRender;

	public BlockModelFire(Block<T> block) {
		this(block, false);
	}

	public BlockModelFire(Block<T> block, boolean overrideRender) {
		super(block);
		this.overrideRender = overrideRender;
	}

	@Override
	public boolean render(@NotNull TessellatorGeneral tess, @NotNull WorldSource w, @NotNull TilePosc pos) {
		// The texture comes from the bottom side using the tile's block data; a renderer-wide
		// override texture, when set, replaces it.
		IconCoordinate icon = getBlockTextureFromSideAndMetadata(Side.BOTTOM, w.getBlockData(pos));
		if (renderBlocks.overrideBlockTexture != null) {
			icon = renderBlocks.overrideBlockTexture;
		}

		// The first lightmap coordinate is the saved sky light at this tile, and the second is
		// pinned at 15, so fire does not depend on block light around it.
		tess.setLightmapCoord2i(w.getSavedLightValue(LightLayer.Sky, pos), 15);
		double texU1 = icon.getIconUMin();
		double texU2 = icon.getIconUMax();
		double texV1 = icon.getIconVMin();
		double texV2 = icon.getIconVMax();
		// Sheets reach 1.4 blocks above the tile's base, so the flames stand taller than a full
		// block.
		float wallHeight = 1.4F;

		// A single scratch position is passed to every neighbour lookup below, instead of
		// allocating a new one per direction.
		TilePos tilePos = new TilePos();
		int x = pos.x(), y = pos.y(), z = pos.z();

		// No solid or flammable floor: the fire clings to the flammable neighbours instead
		if (!overrideRender && !w.isBlockNormalCube(pos.down(tilePos)) && !BlockLogicFire.canBurn(w, pos.down(tilePos)) && w != WorldEmpty.INSTANCE) {
			float thickness = 0.2F;
			float extend = 1 / 16F;

			if ((x + y + z & 1) == 1) {
				texU1 = icon.getIconUMin();
				texU2 = icon.getIconUMax();
				texV1 = icon.getIconVMin();
				texV2 = icon.getIconVMax();
			}
			// Integer halving groups coordinates in pairs, and an odd sum mirrors the texture
			// horizontally. Example: x=2, y=0, z=0 gives 1+0+0=1, so the U bounds are swapped; x=1
			// gives 0, so they are not. Division truncates toward zero, so x=-1 and x=1 both give
			// 0.
			if ((x / 2 + y / 2 + z / 2 & 1) == 1) {
				double tmp = texU2;
				texU2 = texU1;
				texU1 = tmp;
			}
			// The west sheet runs from the floor edge at x up to x+0.2 at its top, raised by 1/16.
			// The same quad is emitted twice with reversed vertex order, so it shows from both
			// sides when back faces are culled.
			if (BlockLogicFire.canBurn(w, pos.west(tilePos))) {
				tess.addVertexWithUV(x + thickness, y + wallHeight + extend, z + 1, texU2, texV1);
				tess.addVertexWithUV(x, y + extend, z + 1, texU2, texV2);
				tess.addVertexWithUV(x, y + extend, z, texU1, texV2);
				tess.addVertexWithUV(x + thickness, y + wallHeight + extend, z, texU1, texV1);
				tess.addVertexWithUV(x + thickness, y + wallHeight + extend, z, texU1, texV1);
				tess.addVertexWithUV(x, y + extend, z, texU1, texV2);
				tess.addVertexWithUV(x, y + extend, z + 1, texU2, texV2);
				tess.addVertexWithUV(x + thickness, y + wallHeight + extend, z + 1, texU2, texV1);
			}
			// Mirrors the west case on the x+1 face, leaning inward to x+0.8 at the top.
			if (BlockLogicFire.canBurn(w, pos.east(tilePos))) {
				tess.addVertexWithUV(x + 1 - thickness, y + wallHeight + extend, z, texU1, texV1);
				tess.addVertexWithUV(x + 1, y + extend, z, texU1, texV2);
				tess.addVertexWithUV(x + 1, y + extend, z + 1, texU2, texV2);
				tess.addVertexWithUV(x + 1 - thickness, y + wallHeight + extend, z + 1, texU2, texV1);
				tess.addVertexWithUV(x + 1 - thickness, y + wallHeight + extend, z + 1, texU2, texV1);
				tess.addVertexWithUV(x + 1, y + extend, z + 1, texU2, texV2);
				tess.addVertexWithUV(x + 1, y + extend, z, texU1, texV2);
				tess.addVertexWithUV(x + 1 - thickness, y + wallHeight + extend, z, texU1, texV1);
			}
			// Same construction along the z edge: the base sits on z, and the top leans in to
			// z+0.2.
			if (BlockLogicFire.canBurn(w, pos.north(tilePos))) {
				tess.addVertexWithUV(x, y + wallHeight + extend, z + thickness, texU2, texV1);
				tess.addVertexWithUV(x, y + extend, z, texU2, texV2);
				tess.addVertexWithUV(x + 1, y + extend, z, texU1, texV2);
				tess.addVertexWithUV(x + 1, y + wallHeight + extend, z + thickness, texU1, texV1);
				tess.addVertexWithUV(x + 1, y + wallHeight + extend, z + thickness, texU1, texV1);
				tess.addVertexWithUV(x + 1, y + extend, z, texU1, texV2);
				tess.addVertexWithUV(x, y + extend, z, texU2, texV2);
				tess.addVertexWithUV(x, y + wallHeight + extend, z + thickness, texU2, texV1);
			}
			// Same construction on the z+1 face, leaning in to z+0.8.
			if (BlockLogicFire.canBurn(w, pos.south(tilePos))) {
				tess.addVertexWithUV(x + 1, y + wallHeight + extend, z + 1 - thickness, texU1, texV1);
				tess.addVertexWithUV(x + 1, y + extend, z + 1, texU1, texV2);
				tess.addVertexWithUV(x, y + extend, z + 1, texU2, texV2);
				tess.addVertexWithUV(x, y + wallHeight + extend, z + 1 - thickness, texU2, texV1);
				tess.addVertexWithUV(x, y + wallHeight + extend, z + 1 - thickness, texU2, texV1);
				tess.addVertexWithUV(x, y + extend, z + 1, texU2, texV2);
				tess.addVertexWithUV(x + 1, y + extend, z + 1, texU1, texV2);
				tess.addVertexWithUV(x + 1, y + wallHeight + extend, z + 1 - thickness, texU1, texV1);
			}

			// Each x1..z4 value reduces to a tile edge; for example, x1 is x+1 and x2 is x. After
			// y++, y is the top of this tile, and altHeight lowers one edge of each sheet by 0.2,
			// so the sheets slope down from the ceiling. Each of these two sheets is drawn with a
			// single winding.
			if (BlockLogicFire.canBurn(w, pos.up(tilePos))) {
				double x1 = (x + 0.5D) + 0.5D;
				double x2 = (x + 0.5D) - 0.5D;
				double z1 = (z + 0.5D) + 0.5D;
				double z2 = (z + 0.5D) - 0.5D;
				double x3 = (x + 0.5D) - 0.5D;
				double x4 = (x + 0.5D) + 0.5D;
				double z3 = (z + 0.5D) - 0.5D;
				double z4 = (z + 0.5D) + 0.5D;

				texU1 = icon.getIconUMin();
				texU2 = icon.getIconUMax();
				texV1 = icon.getIconVMin();
				texV2 = icon.getIconVMax();
				y++;
				float altHeight = -0.2F;
				// The parity uses the incremented y, and it picks whether the sheets span along z
				// or along x. Example: x=0, y=0, z=0 gives y=1, so the sum is 1 and the else
				// branch draws sheets that run along x.
				if ((x + y + z & 1) == 0) {
					tess.addVertexWithUV(x3, y + altHeight, z, texU2, texV1);
					tess.addVertexWithUV(x1, y, z, texU2, texV2);
					tess.addVertexWithUV(x1, y, z + 1, texU1, texV2);
					tess.addVertexWithUV(x3, y + altHeight, z + 1, texU1, texV1);
					texU1 = icon.getIconUMin();
					texU2 = icon.getIconUMax();
					texV1 = icon.getIconVMin();
					texV2 = icon.getIconVMax();
					tess.addVertexWithUV(x4, y + altHeight, z + 1, texU2, texV1);
					tess.addVertexWithUV(x2, y, z + 1, texU2, texV2);
					tess.addVertexWithUV(x2, y, z, texU1, texV2);
					tess.addVertexWithUV(x4, y + altHeight, z, texU1, texV1);
				} else {
					tess.addVertexWithUV(x, y + altHeight, z4, texU2, texV1);
					tess.addVertexWithUV(x, y, z2, texU2, texV2);
					tess.addVertexWithUV(x + 1, y, z2, texU1, texV2);
					tess.addVertexWithUV(x + 1, y + altHeight, z4, texU1, texV1);
					texU1 = icon.getIconUMin();
					texU2 = icon.getIconUMax();
					texV1 = icon.getIconVMin();
					texV2 = icon.getIconVMax();
					tess.addVertexWithUV(x + 1, y + altHeight, z3, texU2, texV1);
					tess.addVertexWithUV(x + 1, y, z1, texU2, texV2);
					tess.addVertexWithUV(x, y, z1, texU1, texV2);
					tess.addVertexWithUV(x, y + altHeight, z3, texU1, texV1);
				}
			}
		} else {
			// The first set of upright sheets crosses the centre. Example with x=0: the base sits
			// at xLeft=0.7 while the top reaches xLeftInner=0.2, so each sheet leans 0.5 across
			// the tile.
			double xLeft = x + 0.5D + 0.2D;
			double xRight = x + 0.5D - 0.2D;
			double zFront = z + 0.5D + 0.2D;
			double zBack = z + 0.5D - 0.2D;

			double xLeftInner = x + 0.5D - 0.3D;
			double xRightInner = x + 0.5D + 0.3D;
			double zFrontInner = z + 0.5D - 0.3D;
			double zBackInner = z + 0.5D + 0.3D;

			tess.addVertexWithUV(xLeftInner, y + wallHeight, z + 1, texU2, texV1);
			tess.addVertexWithUV(xLeft, y, z + 1, texU2, texV2);
			tess.addVertexWithUV(xLeft, y, z, texU1, texV2);
			tess.addVertexWithUV(xLeftInner, y + wallHeight, z, texU1, texV1);
			tess.addVertexWithUV(xRightInner, y + wallHeight, z, texU2, texV1);
			tess.addVertexWithUV(xRight, y, z, texU2, texV2);
			tess.addVertexWithUV(xRight, y, z + 1, texU1, texV2);
			tess.addVertexWithUV(xRightInner, y + wallHeight, z + 1, texU1, texV1);

			texU1 = icon.getIconUMin();
			texU2 = icon.getIconUMax();
			texV1 = icon.getIconVMin();
			texV2 = icon.getIconVMax();

			// The same crossing sheets are repeated along the z axis, using zBack/zFront at the
			// base and the inner values at the top.
			tess.addVertexWithUV(x + 1, y + wallHeight, zBackInner, texU2, texV1);
			tess.addVertexWithUV(x + 1, y, zBack, texU2, texV2);
			tess.addVertexWithUV(x, y, zBack, texU1, texV2);
			tess.addVertexWithUV(x, y + wallHeight, zBackInner, texU1, texV1);
			tess.addVertexWithUV(x, y + wallHeight, zFrontInner, texU2, texV1);
			tess.addVertexWithUV(x, y, zFront, texU2, texV2);
			tess.addVertexWithUV(x + 1, y, zFront, texU1, texV2);
			tess.addVertexWithUV(x + 1, y + wallHeight, zFrontInner, texU1, texV1);

			// The second set starts at the tile edges (0 and 1 relative) and tilts inward to 0.1
			// and 0.9 at the top. Its U order is reversed from the first set, so the layered
			// sheets show the texture mirrored.
			xLeft = x + 0.5D - 0.5D;
			xRight = x + 0.5D + 0.5D;
			zFront = z + 0.5D - 0.5D;
			zBack = z + 0.5D + 0.5D;

			xLeftInner = x + 0.5D - 0.4D;
			xRightInner = x + 0.5D + 0.4D;
			zFrontInner = z + 0.5D - 0.4D;
			zBackInner = z + 0.5D + 0.4D;

			tess.addVertexWithUV(xLeftInner, y + wallHeight, z, texU1, texV1);
			tess.addVertexWithUV(xLeft, y, z, texU1, texV2);
			tess.addVertexWithUV(xLeft, y, z + 1, texU2, texV2);
			tess.addVertexWithUV(xLeftInner, y + wallHeight, z + 1, texU2, texV1);
			tess.addVertexWithUV(xRightInner, y + wallHeight, z + 1, texU1, texV1);
			tess.addVertexWithUV(xRight, y, z + 1, texU1, texV2);
			tess.addVertexWithUV(xRight, y, z, texU2, texV2);
			tess.addVertexWithUV(xRightInner, y + wallHeight, z, texU2, texV1);

			texU1 = icon.getIconUMin();
			texU2 = icon.getIconUMax();
			texV1 = icon.getIconVMin();
			texV2 = icon.getIconVMax();

			// The edge-based inward-leaning sheets are repeated along the z axis.
			tess.addVertexWithUV(x, y + wallHeight, zBackInner, texU1, texV1);
			tess.addVertexWithUV(x, y, zBack, texU1, texV2);
			tess.addVertexWithUV(x + 1, y, zBack, texU2, texV2);
			tess.addVertexWithUV(x + 1, y + wallHeight, zBackInner, texU2, texV1);
			tess.addVertexWithUV(x + 1, y + wallHeight, zFrontInner, texU1, texV1);
			tess.addVertexWithUV(x + 1, y, zFront, texU1, texV2);
			tess.addVertexWithUV(x, y, zFront, texU2, texV2);
			tess.addVertexWithUV(x, y + wallHeight, zFrontInner, texU2, texV1);
		}
		// Reports true on every path, including the clinging case in which no neighbour is
		// burnable and no vertex was added.
		return true;
	}

	/**
	 * Returns false, so this model reports that its item form is not to be rendered in 3D.
	 */
	@Override
	public boolean shouldItemRender3d() {
		return false;
	}


}
