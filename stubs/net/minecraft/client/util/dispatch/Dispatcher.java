// Stand-in for the game's dispatcher: a handler per key, and a default for keys without one.
package net.minecraft.client.util.dispatch;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class Dispatcher<K, V> {
	@NotNull protected final Map<K, V> dispatches = new HashMap<>();

	public void addDispatch(@NotNull K key, @NotNull V value) {
		dispatches.put(key, value);
	}

	@NotNull
	public V getDispatch(@NotNull K key) {
		V value = dispatches.get(key);
		return value != null ? value : getDefault();
	}

	protected abstract V getDefault();
}
