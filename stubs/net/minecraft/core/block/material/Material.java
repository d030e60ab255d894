// Stand-in for the game's block material: whether it is solid, blocks motion and burns.
package net.minecraft.core.block.material;

public class Material {
	private final boolean solidBlocking;
	private final boolean blocksMotion;
	public final boolean flammable;

	public Material(boolean solidBlocking, boolean blocksMotion, boolean flammable) {
		this.solidBlocking = solidBlocking;
		this.blocksMotion = blocksMotion;
		this.flammable = flammable;
	}

	public boolean isSolidBlocking() {
		return solidBlocking;
	}

	public boolean blocksMotion() {
		return blocksMotion;
	}
}
