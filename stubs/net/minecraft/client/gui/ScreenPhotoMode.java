// Stand-in for the game's photo mode screen: the user's fog slider, a share of the far plane.
package net.minecraft.client.gui;

public class ScreenPhotoMode extends Screen {
	public float fog;

	public ScreenPhotoMode(float fog) {
		this.fog = fog;
	}

	public float getFog(float partialTick) {
		return fog;
	}
}
