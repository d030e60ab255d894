// Stand-in for the game's chunk: 16 x height x 16 block ids with data, tile entities, sky and block
// light and a biome per column. Sky light is 15 above each column's top block and 0 from it down,
// reset for a column whenever a block in it changes; light is not spread.
package net.minecraft.core.world.chunk;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.util.helper.LightIndexHelper;
import net.minecraft.core.world.World;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.pos.ChunkPos;
import net.minecraft.core.world.pos.ChunkTilePos;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Chunk {
	@NotNull public final World world;
	@NotNull public final ChunkPos pos;
	private final int height;
	private final short @NotNull [] blocks;
	private final byte @NotNull [] data;
	private final byte @NotNull [] skyLight;
	private final byte @NotNull [] blockLight;
	private final int @NotNull [] heightMap = new int[256];
	@NotNull private final Biome @NotNull [] biomes = new Biome[256];
	@NotNull private final Int2ObjectMap<TileEntity> tileEntities = new Int2ObjectOpenHashMap<>();
	public boolean decorated = false;

	public Chunk(@NotNull World world, int chunkX, int chunkZ) {
		this.world = world;
		this.pos = new ChunkPos(chunkX, chunkZ);
		this.height = world.getHeightBlocks();
		this.blocks = new short[16 * height * 16];
		this.data = new byte[blocks.length];
		this.skyLight = new byte[blocks.length];
		this.blockLight = new byte[blocks.length];
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				biomes[x * 16 + z] = world.getBiomeProvider().getBiome(chunkX * 16 + x, 0, chunkZ * 16 + z);
			}
		}
	}

	private int index(int x, int y, int z) {
		return (x * 16 + z) * height + y;
	}

	public int getBlockID(int x, int y, int z) {
		return blocks[index(x, y, z)];
	}

	/**
	 * Writes the id alone: no data, tile entity, height or light change.
	 */
	public void setBlockIDRaw(int x, int y, int z, int id) {
		blocks[index(x, y, z)] = (short) id;
	}

	public void setBlock(int x, int y, int z, int id, int blockData) {
		int i = index(x, y, z);
		blocks[i] = (short) id;
		data[i] = (byte) blockData;
		tileEntities.remove(i);
		recalcColumn(x, z);
	}

	public void recalcHeightAndSkyLight() {
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				recalcColumn(x, z);
			}
		}
	}

	private void recalcColumn(int x, int z) {
		int top = height;
		while (top > 0 && blocks[index(x, top - 1, z)] == 0) top--;
		heightMap[x * 16 + z] = top;
		for (int y = 0; y < height; y++) {
			skyLight[index(x, y, z)] = (byte) (y >= top ? 15 : 0);
		}
	}

	/**
	 * The lowest y with only air from there up.
	 */
	public int getHeightValue(int x, int z) {
		return heightMap[x * 16 + z];
	}

	@NotNull
	public Block<?> getBlock(@NotNull ChunkTilePos pos) {
		Block<?> block = Blocks.getBlock(blocks[index(pos.x, pos.y, pos.z)]);
		return block != null ? block : Blocks.AIR;
	}

	public int getBlockData(@NotNull ChunkTilePos pos) {
		return data[index(pos.x, pos.y, pos.z)];
	}

	public void setBlockData(@NotNull ChunkTilePos pos, int blockData) {
		data[index(pos.x, pos.y, pos.z)] = (byte) blockData;
	}

	@Nullable
	public TileEntity getTileEntity(@NotNull ChunkTilePos pos) {
		return tileEntities.get(index(pos.x, pos.y, pos.z));
	}

	public void setTileEntity(@NotNull ChunkTilePos pos, @Nullable TileEntity tileEntity) {
		if (tileEntity == null) tileEntities.remove(index(pos.x, pos.y, pos.z));
		else tileEntities.put(index(pos.x, pos.y, pos.z), tileEntity);
	}

	public int getLightLevel(@NotNull LightLayer layer, @NotNull ChunkTilePos pos) {
		return (layer == LightLayer.Sky ? skyLight : blockLight)[index(pos.x, pos.y, pos.z)];
	}

	public void setLightLevel(@NotNull LightLayer layer, @NotNull ChunkTilePos pos, int value) {
		(layer == LightLayer.Sky ? skyLight : blockLight)[index(pos.x, pos.y, pos.z)] = (byte) value;
	}

	public byte getLightIndex(@NotNull ChunkTilePos pos) {
		return LightIndexHelper.pack(getLightLevel(LightLayer.Sky, pos), getLightLevel(LightLayer.Block, pos));
	}

	/**
	 * Sky light less skyDarken, or block light where that is higher.
	 */
	public int getRawSkyLightLevel(@NotNull ChunkTilePos pos, int skyDarken) {
		return Math.max(getLightLevel(LightLayer.Sky, pos) - skyDarken, getLightLevel(LightLayer.Block, pos));
	}

	@NotNull
	public Biome getBlockBiome(int x, int y, int z) {
		return biomes[x * 16 + z];
	}
}
