// Stand-in for the game's world type effects registry: the nether gets its own effects, other world
// types the base ones.
package net.minecraft.client.render.worldtype;

import net.minecraft.client.util.dispatch.Dispatcher;
import net.minecraft.core.world.type.WorldType;
import net.minecraft.core.world.type.WorldTypes;

public final class WorldTypeFXDispatcher extends Dispatcher<WorldType, WorldTypeFX> {
	private static final WorldTypeFXDispatcher instance = new WorldTypeFXDispatcher();
	private static final WorldTypeFX defaultFX = new WorldTypeFX(WorldTypes.OVERWORLD);

	public static WorldTypeFXDispatcher getInstance() {
		return instance;
	}

	private WorldTypeFXDispatcher() {
		addDispatch(WorldTypes.NETHER, new WorldTypeFXNether(WorldTypes.NETHER));
	}

	@Override
	protected WorldTypeFX getDefault() {
		return defaultFX;
	}
}
