// Stand-in for the game's renderer state: a stack of model matrices.
package net.minecraft.client.render.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix4f;

public class GLRenderer {
	@NotNull private static final Deque<Matrix4f> MODEL_STACK = new ArrayDeque<>();

	static {
		MODEL_STACK.push(new Matrix4f());
	}

	/**
	 * A copy of the current matrix goes on top.
	 */
	public static void pushFrame() {
		MODEL_STACK.push(new Matrix4f(MODEL_STACK.peek()));
	}

	public static void popFrame() {
		if (MODEL_STACK.size() == 1) throw new IllegalStateException("No frame to pop");
		MODEL_STACK.pop();
	}

	@NotNull
	public static Matrix4f modelM4f() {
		return MODEL_STACK.peek();
	}
}
