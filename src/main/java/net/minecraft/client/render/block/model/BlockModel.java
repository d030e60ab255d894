package net.minecraft.client.render.block.model;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;
import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.useless.dragonfly.DisplayPos;

public abstract class BlockModel<T extends BlockLogic> {

	/**
	 * Brightness factor per face, six entries, one per side; values run from 0.5 to 1.0.
	 */
	public static final float[] SIDE_LIGHT_MULTIPLIER = new float[]{0.5f, 1.0f, 0.8f, 0.8f, 0.6f, 0.6f};
	/**
	 * One sixteenth of a block, 0.0625.
	 */
	public static final float FULL_CUBE_THRESHOLD = 1 / 16F;
	public final Block<T> block;

	public BlockModel(Block<T> block) {
		this.block = block;
	}

	/**
	 * Render this block model at the given position to the provided Tessellator
	 *
	 * @param tessellator The Tessellator to which to render the block
	 * @param w           The world source containing the block
	 * @param pos         The position at which to render the block
	 * @return Whether the block was rendered
	 */
	public abstract boolean render(@NotNull TessellatorGeneral tessellator, @NotNull WorldSource w, @NotNull TilePosc pos);

	public abstract boolean renderNoCulling(@NotNull TessellatorGeneral tessellator, @NotNull WorldSource w, @NotNull TilePosc pos);

	public abstract boolean renderWithOverrideTexture(@NotNull TessellatorGeneral tessellator, @NotNull WorldSource w, @NotNull TilePosc pos, IconCoordinate override);

	public abstract void renderStandalone(@NotNull TessellatorGeneral tessellator, int meta, byte data);

	public abstract boolean shouldItemRender3d();

	public abstract @NotNull DisplayPos getItemDisplayPos(@NotNull String key);

	/**
	 * Layer 0 unless a subclass overrides it.
	 */
	public int renderLayer() {
		return 0;
	}

	public abstract @Nullable IconCoordinate getParticleTexture(@NotNull Side side, int meta);

	public abstract @Nullable IconCoordinate getOverlayTexture(int meta);

	public abstract int particleColorIndex(@NotNull WorldSource blockAccess, @NotNull TilePosc tilePos, @NotNull Side side, int i);

	/**
	 * No-op by default; subclasses that cache world state can override it.
	 */
	public void onWorldChanged(@NotNull World world) {

	}

	/**
	 * False when no world is loaded, so models render in the non-retro style outside a world.
	 */
	public boolean isRetro() {
		return Minecraft.getMinecraft().currentWorld != null && Minecraft.getMinecraft().currentWorld.isRetro();
	}
}
