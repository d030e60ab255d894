/*
 * A read-only WorldSource view over a rectangle of chunks, fetched once from a World when the
 * cache is built and stored in a flat array. Tile queries are mapped to a chunk by shifting x and
 * z right by 4 and looked up in that array. Block, light and tile-entity reads go to the cached
 * chunks, while climate, biome, season, weather and height come straight from the World. Light
 * reads combine saved light with block emission and, for lit interior surfaces, with the light of
 * neighbouring tiles.
 */
package net.minecraft.core.world.chunk;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.util.helper.LightIndexHelper;
import net.minecraft.core.world.World;
import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.pos.ChunkPos;
import net.minecraft.core.world.pos.ChunkPosc;
import net.minecraft.core.world.pos.ChunkTilePos;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;
import net.minecraft.core.world.season.SeasonManager;
import net.minecraft.core.world.weather.WeatherManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChunkCache implements WorldSource {
	/**
	 * Chunk coordinates of the min corner, which is array slot 0.
	 */
	private final @NotNull ChunkPos origin;
	/**
	 * Row-major by z: slot = (chunkZ - origin.z) * widthX + (chunkX - origin.x).
	 */
	private final Chunk @NotNull [] chunkArray;
	private final @NotNull World world;
	private final int widthX;
	private final int widthZ;
	/**
	 * Scratch positions reused by every query, so a position returned by up()/east()/set() holds
	 * only until the next lookup overwrites it.
	 */
	private final @NotNull TilePos queryTilePos = new TilePos();
	private final @NotNull ChunkTilePos queryChunkTilePos = new ChunkTilePos();

	public ChunkCache(@NotNull World world, @NotNull TilePos min, @NotNull TilePos max, boolean priority) {
		this.world = world;
		this.origin = new ChunkPos(min);
		@NotNull ChunkPos chunkMax = new ChunkPos(max);
		// Both corners are inclusive, so chunk x from -2 to 1 gives widthX 4.
		this.widthX = chunkMax.x - this.origin.x + 1;
		this.widthZ = chunkMax.z - this.origin.z + 1;
		this.chunkArray = new Chunk[this.widthX * this.widthZ];

		for(int x = 0; x < this.widthX; x++) {
			for(int z = 0; z < this.widthZ; z++) {
				int index = z * this.widthX + x;
				// Each chunk is requested from the world once, here; later reads never go back to
				// the world for chunk data.
				this.chunkArray[index] = this.world.getChunk(new ChunkPos(x + this.origin.x, z + this.origin.z), priority);
			}
		}

	}

	@Deprecated
	public ChunkCache(@NotNull World world, int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		this(world, new TilePos(minX, minY, minZ), new TilePos(maxX, maxY, maxZ), true);
	}

	/**
	 * Asks the world whether each cached column is loaded. By contrast, isChunkLoaded on this
	 * class only tests whether a coordinate lies inside the cached rectangle.
	 */
	public boolean allLoaded() {
		for(int x = 0; x < this.widthX; x++) {
			for(int z = 0; z < this.widthZ; z++) {
				if (!this.world.isChunkLoaded(new ChunkPos(x + this.origin.x, z + this.origin.z))) {
					return false;
				}
			}
		}

		return true;
	}

	public @NotNull Chunk getChunk(@NotNull ChunkPosc chunkPos) {
		// With origin (-2, 3) and widthX 4, chunk (0, 5) maps to (5-3)*4 + 0-(-2) = 10. No bounds
		// check is made, so a chunk outside the rectangle gives a wrong slot or an array
		// exception.
		int index = (chunkPos.z() - this.origin.z()) * this.widthX + chunkPos.x() - this.origin.x();
		return this.chunkArray[index];
	}

	public @NotNull Chunk getChunk(@NotNull TilePosc tilePos) {
		// The arithmetic shift floors negative tiles, so tile x -17 falls in chunk -2.
		int index = ((tilePos.z() >> 4) - this.origin.z()) * this.widthX + (tilePos.x() >> 4) - this.origin.x();
		return this.chunkArray[index];
	}

	public boolean isChunkLoaded(int chunkX, int chunkZ) {
		return chunkX >= this.origin.x() && chunkZ >= this.origin.z() && chunkX < this.origin.x() + this.widthX && chunkZ < this.origin.z() + this.widthZ;
	}

	public boolean isChunkLoaded(@NotNull ChunkPosc chunkPos) {
		return this.isChunkLoaded(chunkPos.x(), chunkPos.z());
	}

	public boolean isChunkLoaded(@NotNull TilePosc tilePos) {
		return this.isChunkLoaded(tilePos.x() >> 4, tilePos.z() >> 4);
	}

	@Override
	public int getHeightBlocks() {
		return this.world.getHeightBlocks();
	}

	@Override
	public @NotNull Block<?> getBlockType(@NotNull TilePosc tilePos) {
		// Tiles above or below the world, or outside the cached rectangle, read as air.
		if (tilePos.y() >= 0 && tilePos.y() < this.getHeightBlocks()) {
			if (!this.isChunkLoaded(tilePos)) {
				return Blocks.AIR;
			}
			return this.getChunk(tilePos).getBlock(queryChunkTilePos.set(tilePos));
		}
		return Blocks.AIR;
	}

	@Override
	public @Nullable TileEntity getTileEntity(@NotNull TilePosc tilePos) {
		return this.getChunk(tilePos).getTileEntity(queryChunkTilePos.set(tilePos));
	}

	public boolean getBlockLitInteriorSurface(@NotNull TilePosc tilePos) {
		// Tiles outside the source bounds count as lit interior surfaces.
		if (!tilePos.inBounds(this)) {
			return true;
		}
		return Block.getIsLitInteriorSurface(this, tilePos);
	}

	@Override
	public float getBrightness(@NotNull TilePosc tilePos, int lightEmission) {
		int lightValue = this.getBlockLightValue(tilePos);
		// The larger of stored light and the block's own emission picks the ramp entry.
		return this.world.getWorldType().getBrightnessRamp()[Math.max(lightValue, lightEmission)];
	}

	@Override
	public byte getLightIndex(@NotNull TilePosc tilePos, int lightEmission) {
		byte lightIndex = this.getSavedLightIndex(tilePos);
		lightIndex = LightIndexHelper.max(lightIndex, (byte) lightEmission);
		// A lit interior surface also takes the brightest saved index among all six neighbours.
		if (this.getBlockLitInteriorSurface(tilePos)) {
			lightIndex = LightIndexHelper.max(lightIndex, this.getSavedLightIndex(tilePos.up(queryTilePos)));
			lightIndex = LightIndexHelper.max(lightIndex, this.getSavedLightIndex(tilePos.down(queryTilePos)));
			lightIndex = LightIndexHelper.max(lightIndex, this.getSavedLightIndex(tilePos.east(queryTilePos)));
			lightIndex = LightIndexHelper.max(lightIndex, this.getSavedLightIndex(tilePos.west(queryTilePos)));
			lightIndex = LightIndexHelper.max(lightIndex, this.getSavedLightIndex(tilePos.south(queryTilePos)));
			lightIndex = LightIndexHelper.max(lightIndex, this.getSavedLightIndex(tilePos.north(queryTilePos)));
		}
		return lightIndex;
	}

	@Override
	public float getLightBrightness(@NotNull TilePosc tilePos) {
		return this.world.getWorldType().getBrightnessRamp()[this.getBlockLightValue(tilePos)];
	}

	public int getBlockLightValue(@NotNull TilePosc tilePos) {
		return this.getBlockLightValue_do(tilePos, true);
	}

	@Deprecated
	private int getBlockLightValue_do(@NotNull TilePosc tilePos, boolean first) {
		// Outside ±32,000,000 horizontally the light is always full, 15.
		if (tilePos.x() >= -32000000 && tilePos.z() >= -32000000 && tilePos.x() < 32000000 && tilePos.z() <= 32000000) {
			// On the first call only, a lit interior surface takes the maximum of its up, east,
			// west, south and north neighbours. Those calls pass first = false, so the recursion
			// stops after one level.
			if (first && this.getBlockLitInteriorSurface(tilePos)) {
				int lightUp = this.getBlockLightValue_do(tilePos.up(queryTilePos), false);
				int lightEast = this.getBlockLightValue_do(tilePos.east(queryTilePos), false);
				int lightWest = this.getBlockLightValue_do(tilePos.west(queryTilePos), false);
				int lightSouth = this.getBlockLightValue_do(tilePos.south(queryTilePos), false);
				int lightNorth = this.getBlockLightValue_do(tilePos.north(queryTilePos), false);
				return Math.max(lightUp, Math.max(lightEast, Math.max(lightWest, Math.max(lightSouth, lightNorth))));
			} else if (tilePos.y() < 0) {
				return 0;
			} else if (tilePos.y() >= this.getHeightBlocks()) {
				// Above the world, sky light is dimmed by skyDarken and clamped at 0, so a
				// skyDarken of 4 gives 11.
				int brightness = 15 - this.world.skyDarken;
				if (brightness < 0) {
					brightness = 0;
				}
				return brightness;
			} else {
				return this.getChunk(tilePos).getRawSkyLightLevel(queryChunkTilePos.set(tilePos), this.world.skyDarken);
			}
		} else {
			return 15;
		}
	}

	@Override
	public int getBlockData(@NotNull TilePosc tilePos) {
		// Unlike getBlockType, this call does not check whether the chunk is inside the rectangle;
		// only the y range is guarded.
		if (tilePos.y() >= 0 && tilePos.y() < this.getHeightBlocks()) {
			return this.getChunk(tilePos).getBlockData(queryChunkTilePos.set(tilePos));
		}
		return 0;
	}

	@Override
	public @NotNull Material getBlockMaterial(@NotNull TilePosc tilePos) {
		return this.getBlockType(tilePos).getMaterial();
	}

	@Override
	public boolean isBlockOpaqueCube(@NotNull TilePosc tilePos) {
		return this.getBlockType(tilePos).isSolidRender();
	}

	@Override
	public boolean isBlockNormalCube(@NotNull TilePosc tilePos) {
		@Nullable Block<?> block = this.getBlockType(tilePos);
		// A tile is a normal cube only if its material blocks solidly and the block also agrees
		// for this position.
		return block.getMaterial().isSolidBlocking() && block.renderAsNormalBlockOnCondition(this, tilePos);
	}

	@Override
	public double getBlockTemperature(@NotNull TilePosc tilePos) {
		// Climate, biome, season and weather are not cached; they are read live from the world.
		return this.world.getBlockTemperature(tilePos);
	}

	@Override
	public double getBlockHumidity(@NotNull TilePosc tilePos) {
		return this.world.getBlockHumidity(tilePos);
	}

	@Override
	public double getBlockVariety(@NotNull TilePosc tilePos) {
		return this.world.getBlockVariety(tilePos);
	}

	@Override
	public @NotNull SeasonManager getSeasonManager() {
		return this.world.getSeasonManager();
	}

	@Override
	public @NotNull WeatherManager getWeatherManager() {
		return this.world.getWeatherManager();
	}

	@Override
	public @NotNull Biome getBlockBiome(@NotNull TilePosc tilePos) {
		return this.world.getBlockBiome(tilePos);
	}

	@Override
	public int getSavedLightValue(@NotNull LightLayer lightLayer, @NotNull TilePosc tilePos) {
		if (tilePos.y() >= 0 && tilePos.y() < this.getHeightBlocks()) {
			// Columns outside the rectangle read as dark, while tiles above or below the world get
			// the layer's default level.
			if (!this.isChunkLoaded(tilePos)) {
				return 0;
			}

			return this.getChunk(tilePos).getLightLevel(lightLayer, queryChunkTilePos.set(tilePos));
		} else {
			return lightLayer.defaultLightLevel;
		}
	}

	@Override
	public byte getSavedLightIndex(@NotNull TilePosc tilePos) {
		if (tilePos.y() >= 0 && tilePos.y() < this.getHeightBlocks()) {
			if (!this.isChunkLoaded(tilePos)) {
				return 0;
			}

			return this.getChunk(tilePos).getLightIndex(queryChunkTilePos.set(tilePos));
		} else {
			return LightLayer.DEFAULT_LIGHT_INDEX;
		}
	}

	@Override
	public boolean isRetro() {
		return this.world.isRetro();
	}

}
