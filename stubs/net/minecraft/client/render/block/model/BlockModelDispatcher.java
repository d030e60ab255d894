// Stand-in for the game's block model registry: the fire blocks get the fire model; the rest of the
// game's models are not rebuilt, so other blocks get one plain cube.
package net.minecraft.client.render.block.model;

import net.minecraft.client.util.dispatch.Dispatcher;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;

public final class BlockModelDispatcher extends Dispatcher<Block<?>, BlockModel<?>> {
	private static final BlockModelDispatcher instance = new BlockModelDispatcher();
	private static final BlockModel<?> defaultModel = new BlockModelStandard<>(Blocks.STONE);

	public static BlockModelDispatcher getInstance() {
		return instance;
	}

	private BlockModelDispatcher() {
		addDispatch(Blocks.FIRE, new BlockModelFire<>(Blocks.FIRE));
		addDispatch(Blocks.FIRE_COLD, new BlockModelFire<>(Blocks.FIRE_COLD));
	}

	@Override
	protected BlockModel<?> getDefault() {
		return defaultModel;
	}
}
