// Stand-in for the game's item model registry: the game's per-item models are not rebuilt, so every
// item gets the plain flat model.
package net.minecraft.client.render.item.model;

import net.minecraft.client.util.dispatch.Dispatcher;
import net.minecraft.core.item.Item;

public final class ItemModelDispatcher extends Dispatcher<Item, ItemModel> {
	private static final ItemModelDispatcher instance = new ItemModelDispatcher();
	private static final ItemModel defaultModel = new ItemModel();

	public static ItemModelDispatcher getInstance() {
		return instance;
	}

	@Override
	protected ItemModel getDefault() {
		return defaultModel;
	}
}
