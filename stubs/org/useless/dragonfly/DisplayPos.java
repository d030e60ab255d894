// Stand-in for the model library's DisplayPos: how a model is placed when shown in a named display slot.
package org.useless.dragonfly;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

public class DisplayPos {
	@NotNull public final Vector3f translation;
	@NotNull public final Vector3f rotation;
	@NotNull public final Vector3f scale;

	public DisplayPos(@NotNull Vector3f translation, @NotNull Vector3f rotation, @NotNull Vector3f scale) {
		this.translation = translation;
		this.rotation = rotation;
		this.scale = scale;
	}
}
