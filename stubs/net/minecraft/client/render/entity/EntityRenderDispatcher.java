// Stand-in for the game's entity renderer registry: item entities get the item renderer; the game's
// other renderers are not rebuilt.
package net.minecraft.client.render.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.EntityItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EntityRenderDispatcher {
	private static final EntityRenderDispatcher instance = new EntityRenderDispatcher();
	@NotNull private final Map<Class<? extends Entity>, EntityRenderer<?>> renderers = new HashMap<>();

	public static EntityRenderDispatcher getInstance() {
		return instance;
	}

	private EntityRenderDispatcher() {
		renderers.put(EntityItem.class, new EntityRendererItem());
	}

	@SuppressWarnings("unchecked")
	@Nullable
	public <T extends Entity> EntityRenderer<T> getRenderer(@NotNull T entity) {
		return (EntityRenderer<T>) renderers.get(entity.getClass());
	}
}
