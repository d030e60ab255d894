// Stand-in for the game's model viewer screen: the background colour the user picked.
package net.minecraft.client.gui.modelviewer;

import net.minecraft.client.gui.Screen;

import org.jetbrains.annotations.NotNull;

public class ScreenModelViewer extends Screen {
	private final float @NotNull [] backgroundColor;

	public ScreenModelViewer(float r, float g, float b) {
		this.backgroundColor = new float[]{r, g, b};
	}

	public float @NotNull [] getBackgroundFogColor() {
		return backgroundColor;
	}
}
