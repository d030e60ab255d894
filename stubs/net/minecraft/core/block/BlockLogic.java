// Stand-in for the game's block behaviour; plain blocks have none beyond their Block.
package net.minecraft.core.block;

public class BlockLogic {
}
