// Stand-in for the game's tessellator: keeps the vertices it is given, each with the lightmap
// coordinates set at the time, instead of uploading them.
package net.minecraft.client.render.tessellator;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TessellatorGeneral {
	public record Vertex(double x, double y, double z, double u, double v, int lightU, int lightV) {
	}

	@NotNull public final List<Vertex> vertices = new ArrayList<>();
	private int lightU;
	private int lightV;

	public void setLightmapCoord2i(int u, int v) {
		this.lightU = u;
		this.lightV = v;
	}

	public void addVertexWithUV(double x, double y, double z, double u, double v) {
		vertices.add(new Vertex(x, y, z, u, v, lightU, lightV));
	}
}
