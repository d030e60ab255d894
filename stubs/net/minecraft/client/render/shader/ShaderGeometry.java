// Stand-in for the game's ShaderGeometry: a Shader subtype the game uses for geometry batches. It
// adds nothing here.
package net.minecraft.client.render.shader;

public class ShaderGeometry extends Shader {
}
