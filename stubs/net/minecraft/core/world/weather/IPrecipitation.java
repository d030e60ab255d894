// Stand-in for the game's marker of weathers that fall from the sky.
package net.minecraft.core.world.weather;

public interface IPrecipitation {
}
