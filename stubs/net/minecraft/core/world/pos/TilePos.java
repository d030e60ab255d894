// Stand-in for the game's mutable block position. Equal to any TilePosc with the same coordinates,
// so it works as a map key.
package net.minecraft.core.world.pos;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.util.helper.MathHelper;

import org.jetbrains.annotations.NotNull;

public class TilePos implements TilePosc {
	public int x;
	public int y;
	public int z;

	public TilePos() {
	}

	public TilePos(int x, int y, int z) {
		set(x, y, z);
	}

	public TilePos(double x, double y, double z) {
		set(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
	}

	public TilePos(@NotNull TilePosc tilePos) {
		set(tilePos.x(), tilePos.y(), tilePos.z());
	}

	public TilePos(@NotNull Entity entity) {
		this(entity.x, entity.y, entity.z);
	}

	@NotNull
	public TilePos set(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	@Override
	public int x() {
		return x;
	}

	@Override
	public int y() {
		return y;
	}

	@Override
	public int z() {
		return z;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof TilePosc other && other.x() == x && other.y() == y && other.z() == z;
	}

	@Override
	public int hashCode() {
		return (x * 31 + y) * 31 + z;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
