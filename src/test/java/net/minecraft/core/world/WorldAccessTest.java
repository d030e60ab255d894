package net.minecraft.core.world;

import static net.minecraft.core.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Collection;

import net.minecraft.TestGame;
import net.minecraft.client.world.WorldClient;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.world.chunk.ChunkCache;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.type.WorldTypes;

import org.junit.jupiter.api.Test;

class WorldAccessTest {
	private static WorldClient world(long time) {
		WorldClient world = TestGame.world(WorldTypes.OVERWORLD, 3);
		world.setWorldTime(time);
		return world;
	}

	@Test
	void snapshotReadsTheWorld() {
		WorldClient world = world(18000); // midnight: skyDarken 11
		TilePos p = new TilePos(-3, 62, 7), air = new TilePos(-3, 200, 7);
		TileEntity chest = new TileEntity("chest");
		world.setBlockTypeData(p, GRANITE, 5);
		world.setTileEntity(p, chest);
		world.setLightValue(LightLayer.Block, p, 6);
		ChunkCache cache = new ChunkCache(world, new TilePos(-20, 0, -10), new TilePos(20, 0, 20), true);
		float[] ramp = world.getWorldType().getBrightnessRamp();
		assertTrue(cache.allLoaded());
		assertEquals(GRANITE, cache.getBlockType(p));
		assertEquals(5, cache.getBlockData(p));
		assertSame(chest, cache.getTileEntity(p));
		assertEquals(6, cache.getSavedLightValue(LightLayer.Block, p));
		assertEquals((byte) 0x06, cache.getLightIndex(p, 0));
		assertEquals((byte) 0x09, cache.getLightIndex(p, 9));
		assertEquals(ramp[6], cache.getBrightness(p, 0));
		assertEquals(ramp[8], cache.getBrightness(p, 8));
		assertEquals(ramp[4], cache.getLightBrightness(air));
		// every chunk of the 4 x 3 grid, negative ones included, is the world's
		for (int x = -20; x <= 20; x += 5) for (int z = -10; z <= 20; z += 5) for (int y = 0; y < 256; y += 9) {
			TilePos q = new TilePos(x, y, z);
			assertTrue(cache.isChunkLoaded(q));
			assertEquals(world.getBlockType(q), cache.getBlockType(q));
			assertEquals(world.getSavedLightValue(LightLayer.Sky, q), cache.getSavedLightValue(LightLayer.Sky, q));
			assertEquals(world.getSavedLightIndex(q), cache.getSavedLightIndex(q));
		}
	}

	@Test
	void outsideTheGridAndHeight() {
		WorldClient world = world(18000);
		TilePos stone = new TilePos(40, 30, 0), sky = new TilePos(40, 200, 0), above = new TilePos(0, 256, 0);
		world.setBlockType(stone, STONE);
		ChunkCache cache = new ChunkCache(world, new TilePos(-16, 0, -16), new TilePos(16, 0, 16), true);
		assertFalse(cache.isChunkLoaded(stone));
		assertEquals(AIR, cache.getBlockType(stone));
		assertEquals(15, world.getSavedLightValue(LightLayer.Sky, sky));
		assertEquals(0, cache.getSavedLightValue(LightLayer.Sky, sky));
		assertEquals(0, cache.getSavedLightIndex(sky));
		assertEquals(0, cache.getLightIndex(sky, 0));
		assertEquals(AIR, cache.getBlockType(above));
		assertEquals(15, cache.getSavedLightValue(LightLayer.Sky, above));
		assertEquals(0, cache.getSavedLightValue(LightLayer.Block, above));
		assertEquals(LightLayer.DEFAULT_LIGHT_INDEX, cache.getSavedLightIndex(above));
		assertEquals(LightLayer.DEFAULT_LIGHT_INDEX, cache.getLightIndex(above, 0));
		assertEquals(15 - 11, cache.getBlockLightValue(above));
	}

	@Test
	void layerSnowTakesItsNeighboursLight() {
		WorldClient world = world(6000);
		TilePos p = new TilePos(5, 20, 5), q = new TilePos();
		for (int x = 4; x <= 6; x++) for (int y = 19; y <= 21; y++) for (int z = 4; z <= 6; z++) world.setBlockType(new TilePos(x, y, z), STONE);
		world.setBlockType(p, LAYER_SNOW);
		world.setLightValue(LightLayer.Block, p.east(q), 9);
		world.setLightValue(LightLayer.Block, p.down(q), 12);
		world.setLightValue(LightLayer.Sky, p.up(q), 5);
		ChunkCache cache = new ChunkCache(world, p, p, true);
		float[] ramp = world.getWorldType().getBrightnessRamp();
		// light index: the larger sky and block parts of itself and all six neighbours
		assertEquals((byte) 0x5C, cache.getLightIndex(p, 0));
		// brightness: the brightest of up and the four sides, the tile below not sampled
		assertEquals(ramp[9], cache.getBrightness(p, 0));
		assertEquals(ramp[9], cache.getLightBrightness(p));
		world.setBlockType(p, STONE);
		world.setLightValue(LightLayer.Sky, p.up(q), 5);
		assertEquals((byte) 0, cache.getLightIndex(p, 0));
		assertEquals(ramp[0], cache.getBrightness(p, 0));
	}

	@Test
	void overlaySeedsFromTheWorld() {
		WorldClient world = world(6000);
		TilePos a = new TilePos(1, 60, 1), b = new TilePos(1, 61, 1), c = new TilePos(2, 60, 2), d = new TilePos(3, 60, 3);
		TileEntity sign = new TileEntity("sign"), chest = new TileEntity("chest"), old = new TileEntity("old");
		world.setBlockTypeData(b, GRANITE, 4);
		world.setTileEntity(b, old);
		world.setBlockTypeData(c, MARBLE, 2);
		world.setBlockTypeData(d, SLATE, 6);
		world.setTileEntity(d, old);
		BlocksContainer overlay = new BlocksContainer(world);
		Collection<BlocksContainer.BlockEntry> entries = overlay.getEntries();
		assertEquals(AIR, overlay.getBlockType(b));
		overlay.setBlockTypeData(a, DIRT, 3);
		overlay.setTileEntity(a, sign);
		overlay.setBlockData(b, 7);
		overlay.setTileEntity(c, chest);
		overlay.removeTileEntity(d);
		assertEntry(overlay, a, DIRT, 3, sign);
		assertEntry(overlay, b, GRANITE, 7, old);
		assertEntry(overlay, c, MARBLE, 2, chest);
		assertEntry(overlay, d, SLATE, 6, null);
		assertEntry(world, b, GRANITE, 4, old);
		assertNull(world.getTileEntity(c));
		assertEquals(4, entries.size());
		overlay.setBlockType(a, STONE);
		assertEntry(overlay, a, STONE, 0, null);
		overlay.clear();
		assertTrue(entries.isEmpty());
		assertEquals(AIR, overlay.getBlockType(b));
	}

	@Test
	void lightReferenceEntityLightsEveryPosition() {
		WorldClient world = world(6000);
		TilePos open = new TilePos(1, 200, 1), dark = new TilePos(1, 10, 1);
		world.setBlockType(new TilePos(1, 100, 1), STONE);
		world.setLightValue(LightLayer.Block, dark, 3);
		float[] ramp = world.getWorldType().getBrightnessRamp();
		BlocksContainer overlay = new BlocksContainer(world);
		overlay.setLightReferenceEntity(new Entity(world, 1.5, 10.5, 1.5));
		assertEquals(ramp[3], overlay.getBrightness(open, 15));
		assertEquals((byte) 0x03, overlay.getLightIndex(open, 15));
		overlay.setLightReferenceEntity(null);
		assertEquals(ramp[15], overlay.getBrightness(open, 0));
		assertEquals(ramp[5], overlay.getBrightness(dark, 5));
		assertEquals((byte) 0xF0, overlay.getLightIndex(open, 0));
	}

	@Test
	void deprecatedFormsGoToThePositionForms() {
		WorldClient world = world(6000);
		BlocksContainer overlay = new BlocksContainer(world);
		TileEntity sign = new TileEntity("sign"), chest = new TileEntity("chest");
		TilePos a = new TilePos(1, 2, 3), b = new TilePos(4, 5, 6), c = new TilePos(7, 8, 9);
		overlay.setBlock(1, 2, 3, STONE.id());
		overlay.setBlockMetadata(1, 2, 3, 6);
		assertEntry(overlay, a, STONE, 6, null);
		overlay.setBlockAndMetadata(4, 5, 6, DIRT.id(), 2);
		overlay.setTileEntity(4, 5, 6, sign);
		assertEntry(overlay, b, DIRT, 2, sign);
		overlay.replaceBlockTileEntity(4, 5, 6, chest);
		assertSame(chest, overlay.getTileEntity(b));
		overlay.removeBlockTileEntity(4, 5, 6);
		assertNull(overlay.getTileEntity(b));
		overlay.setBlock(7, 8, 9, GRANITE.id(), 3, sign);
		assertEntry(overlay, c, GRANITE, 3, sign);
		world.setLightValue(LightLayer.Block, 1, 70, 1, 9);
		assertEquals(9, world.getSavedLightValue(LightLayer.Block, new TilePos(1, 70, 1)));
		// an id with no block
		assertThrows(NullPointerException.class, () -> overlay.setBlock(1, 2, 3, 200));
		assertThrows(NullPointerException.class, () -> overlay.setBlockAndMetadata(1, 2, 3, 200, 0));
		assertThrows(NullPointerException.class, () -> overlay.setBlock(1, 2, 3, -1, 0, null));
		assertEntry(overlay, a, STONE, 6, null);
	}

	private static void assertEntry(WorldSource source, TilePos pos, Object block, int data, TileEntity tile) {
		assertEquals(block, source.getBlockType(pos));
		assertEquals(data, source.getBlockData(pos));
		assertSame(tile, source.getTileEntity(pos));
	}
}
