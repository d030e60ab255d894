// Stand-in for the game's Shader: one GL program built from a single <id>.glsl source that holds
// both stages, each compiled with VERTEX or FRAGMENT defined.
package net.minecraft.client.render.shader;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.opengl.GL41;

public class Shader {
	/**
	 * GL program name, 0 when not compiled.
	 */
	public int program;

	/**
	 * Compiles the vertex and fragment stages of provider's source for id and links them. On
	 * failure the GL objects made here are deleted, program is left unchanged and an
	 * IllegalStateException carrying the GL info log is thrown.
	 */
	public void compile(@NotNull ShaderProvider provider, @NotNull String id) {
		String source = provider.getSource(id);
		// The define goes right after the first line, which must stay the #version line.
		int firstLineEnd = source.indexOf('\n') + 1;
		String versionLine = source.substring(0, firstLineEnd);
		String body = source.substring(firstLineEnd);

		int[] types = {GL41.GL_VERTEX_SHADER, GL41.GL_FRAGMENT_SHADER};
		String[] defines = {"VERTEX", "FRAGMENT"};
		int[] stages = new int[types.length];
		int newProgram = GL41.glCreateProgram();
		boolean linked = false;
		try {
			for (int i = 0; i < types.length; i++) {
				stages[i] = GL41.glCreateShader(types[i]);
				GL41.glAttachShader(newProgram, stages[i]);
				GL41.glShaderSource(stages[i], versionLine + "#define " + defines[i] + "\n" + body);
				GL41.glCompileShader(stages[i]);
				if (GL41.glGetShaderi(stages[i], GL41.GL_COMPILE_STATUS) == GL41.GL_FALSE) {
					throw new IllegalStateException("Shader '" + id + "' " + defines[i] + " stage failed to compile:\n" + GL41.glGetShaderInfoLog(stages[i]));
				}
			}
			GL41.glLinkProgram(newProgram);
			if (GL41.glGetProgrami(newProgram, GL41.GL_LINK_STATUS) == GL41.GL_FALSE) {
				throw new IllegalStateException("Shader '" + id + "' failed to link:\n" + GL41.glGetProgramInfoLog(newProgram));
			}
			linked = true;
		} finally {
			// The linked program keeps the compiled code, so the stage objects are not needed.
			for (int stage : stages) {
				if (stage != 0) {
					GL41.glDetachShader(newProgram, stage);
					GL41.glDeleteShader(stage);
				}
			}
			if (!linked) GL41.glDeleteProgram(newProgram);
		}
		this.program = newProgram;
	}

	public void bind() {
		GL41.glUseProgram(this.program);
	}

	public void delete() {
		GL41.glDeleteProgram(this.program);
		this.program = 0;
	}

	/**
	 * Returns -1 when the program has no active uniform of that name.
	 */
	public int getUniform(@NotNull String name) {
		return GL41.glGetUniformLocation(this.program, name);
	}

	/**
	 * Sets the uniform on the currently bound program. A missing uniform (location -1) is ignored
	 * by GL.
	 */
	public void uniformInt(@NotNull String name, int value) {
		GL41.glUniform1i(this.getUniform(name), value);
	}

	/**
	 * Points the named uniform block at binding index. Does nothing when the program has no block
	 * of that name.
	 */
	public void uniformBlockBinding(@NotNull String name, int index) {
		int blockIndex = GL41.glGetUniformBlockIndex(this.program, name);
		if (blockIndex != GL41.GL_INVALID_INDEX) {
			GL41.glUniformBlockBinding(this.program, blockIndex, index);
		}
	}
}
