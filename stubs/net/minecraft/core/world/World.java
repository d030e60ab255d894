// Stand-in for the game's world: chunks from the chunk provider that the subclass creates (while the
// constructor runs), the level's seed and world type, biomes, seasons, weather, time, light and the
// particles spawned in it.
package net.minecraft.core.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.util.helper.LightIndexHelper;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.biome.BiomeProvider;
import net.minecraft.core.world.chunk.Chunk;
import net.minecraft.core.world.chunk.provider.ChunkProvider;
import net.minecraft.core.world.pos.ChunkPosc;
import net.minecraft.core.world.pos.ChunkTilePos;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;
import net.minecraft.core.world.save.LevelData;
import net.minecraft.core.world.save.LevelStorage;
import net.minecraft.core.world.season.SeasonManager;
import net.minecraft.core.world.season.SeasonManagerConstant;
import net.minecraft.core.world.season.SeasonManagerCycle;
import net.minecraft.core.world.season.Seasons;
import net.minecraft.core.world.settings.WorldConfiguration;
import net.minecraft.core.world.type.WorldType;
import net.minecraft.core.world.type.WorldTypes;
import net.minecraft.core.world.weather.Weather;
import net.minecraft.core.world.weather.WeatherManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class World implements MutableWorldSource {
	public record Particle(@NotNull String name, double x, double y, double z) {
	}

	@NotNull public final Dimension dimension;
	@NotNull public final Random rand = new Random();
	public int skyDarken = 0;
	public boolean scheduledUpdatesAreImmediate = false;
	@NotNull public final List<Particle> particles = new ArrayList<>();
	@NotNull protected final LevelStorage levelStorage;
	@NotNull private final LevelData levelData;
	@NotNull private final WorldType worldType;
	@NotNull private final BiomeProvider biomeProvider;
	@NotNull private final SeasonManager seasonManager;
	@NotNull private final WeatherManager weatherManager = new WeatherManager();
	@NotNull public final ChunkProvider chunkProvider;
	private long worldTime = 0;

	/**
	 * A new level when a configuration is given, otherwise the one the storage holds.
	 */
	public World(@NotNull LevelStorage levelStorage, @Nullable WorldConfiguration worldConfiguration, @NotNull Dimension dimension) {
		this(levelStorage, worldConfiguration != null ? new LevelData(worldConfiguration.seed, worldConfiguration.worldType) : levelStorage.levelData, dimension);
	}

	public World(@NotNull World parent, @NotNull Dimension dimension) {
		this(parent.levelStorage, parent.levelData, dimension);
		this.worldTime = parent.worldTime;
	}

	private World(@NotNull LevelStorage levelStorage, @Nullable LevelData levelData, @NotNull Dimension dimension) {
		if (levelData == null) throw new IllegalStateException("No level data in the storage and no configuration given");
		levelStorage.levelData = levelData;
		this.levelStorage = levelStorage;
		this.levelData = levelData;
		this.dimension = dimension;
		this.worldType = dimension == Dimension.NETHER ? WorldTypes.NETHER : levelData.worldType;
		this.biomeProvider = new BiomeProvider(levelData.seed, worldType.biomes);
		if (worldType.seasonal) {
			this.seasonManager = new SeasonManagerCycle(this, List.of(Seasons.OVERWORLD_SPRING, Seasons.OVERWORLD_SUMMER, Seasons.OVERWORLD_FALL, Seasons.OVERWORLD_WINTER), 7);
		} else {
			this.seasonManager = new SeasonManagerConstant(dimension == Dimension.NETHER ? Seasons.NETHER : null);
		}
		this.chunkProvider = createChunkProvider(levelStorage);
	}

	@NotNull
	protected abstract ChunkProvider createChunkProvider(@NotNull LevelStorage levelStorage);

	@NotNull
	public WorldType getWorldType() {
		return worldType;
	}

	public long getRandomSeed() {
		return levelData.seed;
	}

	@NotNull
	public LevelData getLevelData() {
		return levelData;
	}

	@NotNull
	public BiomeProvider getBiomeProvider() {
		return biomeProvider;
	}

	@Override
	public @NotNull SeasonManager getSeasonManager() {
		return seasonManager;
	}

	@Override
	public @NotNull WeatherManager getWeatherManager() {
		return weatherManager;
	}

	@Nullable
	public Weather getCurrentWeather() {
		return weatherManager.getCurrentWeather();
	}

	public long getWorldTime() {
		return worldTime;
	}

	public void setWorldTime(long worldTime) {
		this.worldTime = worldTime;
		updateSkyDarken();
	}

	/**
	 * One game tick: time moves on and the sky darkens or brightens with it.
	 */
	public void tick() {
		setWorldTime(worldTime + 1);
	}

	private void updateSkyDarken() {
		float brightness = MathHelper.clamp(MathHelper.cos(getCelestialAngle(1.0F) * (float) Math.PI * 2.0F) * 2.0F + 0.5F, 0.0F, 1.0F);
		skyDarken = (int) ((1.0F - brightness) * 11.0F);
	}

	/**
	 * Fraction of the day from noon: 0 at noon (time 6000), 0.5 at midnight.
	 */
	public float getCelestialAngle(float partialTick) {
		float angle = ((worldTime % 24000L) + partialTick) / 24000.0F - 0.25F;
		return angle < 0.0F ? angle + 1.0F : angle;
	}

	public void setLightningFlicker(int lightningFlicker) {
	}

	public int renderDistance() {
		return 8;
	}

	/**
	 * This stub records only the name and position and ignores the motion and data arguments,
	 * while the game hands every argument on to its renderers to draw the particle.
	 */
	public void spawnParticle(@NotNull String name, double x, double y, double z, double motionX, double motionY, double motionZ, int data) {
		particles.add(new Particle(name, x, y, z));
	}

	/**
	 * Loads the 3 x 3 chunks around the player.
	 */
	public void spawnPlayerWithLoadedChunks(@NotNull Player player, boolean respawning) {
		int chunkX = MathHelper.floor(player.x) >> 4;
		int chunkZ = MathHelper.floor(player.z) >> 4;
		for (int x = chunkX - 1; x <= chunkX + 1; x++) {
			for (int z = chunkZ - 1; z <= chunkZ + 1; z++) {
				chunkProvider.provideChunk(x, z);
			}
		}
	}

	public boolean isRetro() {
		return worldType.isRetro();
	}

	// Chunks

	@NotNull
	public Chunk getChunk(@NotNull ChunkPosc chunkPos, boolean priority) {
		return chunkProvider.provideChunk(chunkPos.x(), chunkPos.z());
	}

	public boolean isChunkLoaded(@NotNull ChunkPosc chunkPos) {
		return chunkProvider.isChunkLoaded(chunkPos.x(), chunkPos.z());
	}

	@NotNull
	private Chunk getChunk(@NotNull TilePosc tilePos) {
		return chunkProvider.provideChunk(tilePos.x() >> 4, tilePos.z() >> 4);
	}

	private boolean inHeight(@NotNull TilePosc tilePos) {
		return tilePos.y() >= 0 && tilePos.y() < getHeightBlocks();
	}

	@Override
	public int getHeightBlocks() {
		return worldType.getMaxY(this) - worldType.getMinY(this) + 1;
	}

	public int getHeightValue(int x, int z) {
		return chunkProvider.provideChunk(x >> 4, z >> 4).getHeightValue(x & 15, z & 15);
	}

	// Blocks

	@Override
	public @NotNull Block<?> getBlockType(@NotNull TilePosc tilePos) {
		if (!inHeight(tilePos)) return Blocks.AIR;
		return getChunk(tilePos).getBlock(new ChunkTilePos().set(tilePos));
	}

	@Deprecated
	public int getBlockId(int x, int y, int z) {
		return getBlockType(new TilePos(x, y, z)).id();
	}

	@Override
	public int getBlockData(@NotNull TilePosc tilePos) {
		if (!inHeight(tilePos)) return 0;
		return getChunk(tilePos).getBlockData(new ChunkTilePos().set(tilePos));
	}

	@Override
	public @Nullable TileEntity getTileEntity(@NotNull TilePosc tilePos) {
		if (!inHeight(tilePos)) return null;
		return getChunk(tilePos).getTileEntity(new ChunkTilePos().set(tilePos));
	}

	@Override
	public @NotNull Material getBlockMaterial(@NotNull TilePosc tilePos) {
		return getBlockType(tilePos).getMaterial();
	}

	@Deprecated
	@NotNull
	public Material getBlockMaterial(int x, int y, int z) {
		return getBlockMaterial(new TilePos(x, y, z));
	}

	public boolean isAirBlock(@NotNull TilePosc tilePos) {
		return getBlockType(tilePos) == Blocks.AIR;
	}

	@Deprecated
	public boolean isAirBlock(int x, int y, int z) {
		return isAirBlock(new TilePos(x, y, z));
	}

	@Override
	public boolean isBlockOpaqueCube(@NotNull TilePosc tilePos) {
		return getBlockType(tilePos).isSolidRender();
	}

	@Override
	public boolean isBlockNormalCube(@NotNull TilePosc tilePos) {
		Block<?> block = getBlockType(tilePos);
		return block.getMaterial().isSolidBlocking() && block.renderAsNormalBlockOnCondition(this, tilePos);
	}

	@Override
	public boolean setBlockType(@NotNull TilePosc tilePos, @NotNull Block<?> block) {
		return setBlockTypeData(tilePos, block, 0);
	}

	@Override
	public boolean setBlockTypeData(@NotNull TilePosc tilePos, @NotNull Block<?> block, int data) {
		if (!inHeight(tilePos)) return false;
		getChunk(tilePos).setBlock(tilePos.x() & 15, tilePos.y(), tilePos.z() & 15, block.id(), data);
		return true;
	}

	/**
	 * Neighbours are not notified in this stand-in: there are no block updates to run.
	 */
	public boolean setBlockTypeNotify(@NotNull TilePosc tilePos, @NotNull Block<?> block) {
		return setBlockType(tilePos, block);
	}

	@Deprecated
	public boolean setBlockWithNotify(int x, int y, int z, int id) {
		return setBlock(x, y, z, id);
	}

	@Override
	public boolean setBlockData(@NotNull TilePosc tilePos, int data) {
		if (!inHeight(tilePos)) return false;
		getChunk(tilePos).setBlockData(new ChunkTilePos().set(tilePos), data);
		return true;
	}

	@Override
	public void setTileEntity(@NotNull TilePosc tilePos, @NotNull TileEntity tileEntity) {
		if (inHeight(tilePos)) getChunk(tilePos).setTileEntity(new ChunkTilePos().set(tilePos), tileEntity);
	}

	@Override
	public void removeTileEntity(@NotNull TilePosc tilePos) {
		if (inHeight(tilePos)) getChunk(tilePos).setTileEntity(new ChunkTilePos().set(tilePos), null);
	}

	// Light

	@Override
	public void setLightValue(@NotNull LightLayer lightLayer, @NotNull TilePosc tilePos, int value) {
		if (inHeight(tilePos)) getChunk(tilePos).setLightLevel(lightLayer, new ChunkTilePos().set(tilePos), value);
	}

	@Override
	public int getSavedLightValue(@NotNull LightLayer lightLayer, @NotNull TilePosc tilePos) {
		if (!inHeight(tilePos)) return lightLayer.defaultLightLevel;
		return getChunk(tilePos).getLightLevel(lightLayer, new ChunkTilePos().set(tilePos));
	}

	@Override
	public byte getSavedLightIndex(@NotNull TilePosc tilePos) {
		if (!inHeight(tilePos)) return LightLayer.DEFAULT_LIGHT_INDEX;
		return getChunk(tilePos).getLightIndex(new ChunkTilePos().set(tilePos));
	}

	private int getLightValue(@NotNull TilePosc tilePos) {
		if (tilePos.y() < 0) return 0;
		if (tilePos.y() >= getHeightBlocks()) return Math.max(15 - skyDarken, 0);
		return getChunk(tilePos).getRawSkyLightLevel(new ChunkTilePos().set(tilePos), skyDarken);
	}

	@Override
	public float getBrightness(@NotNull TilePosc tilePos, int lightEmission) {
		return worldType.getBrightnessRamp()[Math.max(getLightValue(tilePos), lightEmission)];
	}

	@Override
	public byte getLightIndex(@NotNull TilePosc tilePos, int lightEmission) {
		return LightIndexHelper.max(getSavedLightIndex(tilePos), (byte) lightEmission);
	}

	@Override
	public float getLightBrightness(@NotNull TilePosc tilePos) {
		return worldType.getBrightnessRamp()[getLightValue(tilePos)];
	}

	// Climate

	@Override
	public double getBlockTemperature(@NotNull TilePosc tilePos) {
		return biomeProvider.getTemperature(tilePos.x(), tilePos.z());
	}

	@Override
	public double getBlockHumidity(@NotNull TilePosc tilePos) {
		return biomeProvider.getHumidity(tilePos.x(), tilePos.z());
	}

	@Override
	public double getBlockVariety(@NotNull TilePosc tilePos) {
		return biomeProvider.getVariety(tilePos.x(), tilePos.z());
	}

	@Override
	public @NotNull Biome getBlockBiome(@NotNull TilePosc tilePos) {
		return biomeProvider.getBiome(tilePos.x(), tilePos.y(), tilePos.z());
	}

	@Deprecated
	@NotNull
	public Biome getBlockBiome(int x, int y, int z) {
		return biomeProvider.getBiome(x, y, z);
	}
}
