/*
 * Maps blocks to the colour providers used to tint them, through one shared instance. The table is
 * rebuilt by reload, which runs once in the private constructor and again on every world change.
 * Each entry gets a new provider object that wraps one of the shared colorizers, and several
 * blocks (algae, grass, the moss stones, tall grass and fern) share the grass colorizer.
 */
package net.minecraft.client.render.block.color;

import net.minecraft.client.render.colorizer.Colorizers;
import net.minecraft.client.util.dispatch.Dispatcher;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;

public final class BlockColorDispatcher extends Dispatcher<Block<?>, BlockColor> {

	/**
	 * Created eagerly when the class loads; because the constructor calls reload, the table is
	 * already filled before getInstance first returns.
	 */
	private static final BlockColorDispatcher instance = new BlockColorDispatcher();
	private static final BlockColor defaultColor = new BlockColorDefault();

	public static BlockColorDispatcher getInstance() {
		return instance;
	}

	private BlockColorDispatcher() {
		reload();
	}

	/**
	 * The world argument is not read; any world change simply triggers a full rebuild of the
	 * table.
	 */
	public void onWorldChanged(@NotNull World world) {
		reload();
	}

	/**
	 * Reload all the dispatches. Use this method only if necessary, it's doing intensive work. {@link #onWorldChanged} calls this when the world is changed.
	 */
	public void reload() {
		// Clearing first means a rebuild starts from an empty table rather than adding on top of
		// the entries from the previous load.
		dispatches.clear();

		addDispatch(Blocks.ALGAE, new BlockColorCustom(Colorizers.grass));
		// Still and flowing water get separate but identically configured providers, so both tint
		// the same way.
		addDispatch(Blocks.FLUID_WATER_STILL, new BlockColorWater(Colorizers.water));
		addDispatch(Blocks.FLUID_WATER_FLOWING, new BlockColorWater(Colorizers.water));

		addDispatch(Blocks.GRASS, new BlockColorCustom(Colorizers.grass));

		addDispatch(Blocks.LAYER_LEAVES_OAK, new BlockColorCustom(Colorizers.oak));

		addDispatch(Blocks.LEAVES_BIRCH, new BlockColorCustom(Colorizers.birch));

		addDispatch(Blocks.LEAVES_CHERRY, new BlockColorCustom(Colorizers.cherry));
		addDispatch(Blocks.LEAVES_CHERRY_FLOWERING, new BlockColorCustom(Colorizers.cherry));

		addDispatch(Blocks.LEAVES_EUCALYPTUS, new BlockColorCustom(Colorizers.eucalyptus));

		addDispatch(Blocks.LEAVES_CACAO, new BlockColorCustom(Colorizers.cacao));

		addDispatch(Blocks.LEAVES_OAK, new BlockColorCustom(Colorizers.oak));

		addDispatch(Blocks.LEAVES_PINE, new BlockColorCustom(Colorizers.pine));

		addDispatch(Blocks.LEAVES_SHRUB, new BlockColorCustom(Colorizers.shrub));

		addDispatch(Blocks.LEAVES_THORN, new BlockColorCustom(Colorizers.thorn));

		addDispatch(Blocks.LEAVES_PALM, new BlockColorCustom(Colorizers.palm));

		addDispatch(Blocks.MOSS_STONE, new BlockColorCustom(Colorizers.grass));
		addDispatch(Blocks.MOSS_BASALT, new BlockColorCustom(Colorizers.grass));
		addDispatch(Blocks.MOSS_LIMESTONE, new BlockColorCustom(Colorizers.grass));
		addDispatch(Blocks.MOSS_GRANITE, new BlockColorCustom(Colorizers.grass));

		addDispatch(Blocks.WIRE_REDSTONE, new BlockColorWireRedstone());

		addDispatch(Blocks.TALLGRASS, new BlockColorCustom(Colorizers.grass));
		addDispatch(Blocks.TALLGRASS_FERN, new BlockColorCustom(Colorizers.grass));

		// All three crystal blocks map to the crystal provider, so they share its single fixed
		// colour.
		addDispatch(Blocks.CRYSTAL, new BlockColorCrystal(Colorizers.crystal));
		addDispatch(Blocks.CRYSTAL_STALK, new BlockColorCrystal(Colorizers.crystal));
		addDispatch(Blocks.NETHERRACK_CRYSTALLINE, new BlockColorCrystal(Colorizers.crystal));
	}

	/**
	 * Every call returns the same BlockColorDefault instance, built once together with the class.
	 */
	@Override
	protected BlockColor getDefault() {
		return defaultColor;
	}
}
