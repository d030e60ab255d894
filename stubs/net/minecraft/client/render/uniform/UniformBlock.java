// Stand-in for the game's UniformBlock: a named std140 uniform buffer of a fixed size bound to a
// fixed binding index. T names the Java type whose data the block holds.
package net.minecraft.client.render.uniform;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.opengl.GL41;

public class UniformBlock<T> {
	/**
	 * Block name as declared in the GLSL sources.
	 */
	@NotNull
	public final String name;
	/**
	 * Binding point shared by the buffer and every program's block of this name.
	 */
	public final int index;
	/**
	 * Buffer size in bytes.
	 */
	public final int size;
	/**
	 * GL buffer name, 0 until create is called.
	 */
	public int buffer;

	public UniformBlock(@NotNull String name, int index, int size) {
		this.name = name;
		this.index = index;
		this.size = size;
	}

	/**
	 * Makes an uninitialised buffer of size bytes and binds it to binding point index. Leaves it
	 * bound to GL_UNIFORM_BUFFER.
	 */
	public void create() {
		this.buffer = GL41.glGenBuffers();
		GL41.glBindBuffer(GL41.GL_UNIFORM_BUFFER, this.buffer);
		GL41.glBufferData(GL41.GL_UNIFORM_BUFFER, this.size, GL41.GL_DYNAMIC_DRAW);
		GL41.glBindBufferBase(GL41.GL_UNIFORM_BUFFER, this.index, this.buffer);
	}
}
