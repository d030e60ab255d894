// Stand-in for the game's screen: what the game shows over the world.
package net.minecraft.client.gui;

public class Screen {
}
