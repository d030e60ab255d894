// Stand-in for the game client: the one running game. startGame opens a hidden window with an
// OpenGL 4.1 core context and sets up shaders, colours and the water animations; the game then
// holds a world, a player, a camera following the player and a screen, and runs ticks and frames.
package net.minecraft.client;

import java.util.List;

import net.minecraft.client.gui.Screen;
import net.minecraft.client.render.FogManager;
import net.minecraft.client.render.PostProcessingManager;
import net.minecraft.client.render.block.color.BlockColorDispatcher;
import net.minecraft.client.render.camera.EntityCamera;
import net.minecraft.client.render.camera.ICamera;
import net.minecraft.client.render.colorizer.Colorizers;
import net.minecraft.client.render.dynamictexture.DynamicTexture;
import net.minecraft.client.render.dynamictexture.DynamicTextureWaterFlow;
import net.minecraft.client.render.dynamictexture.DynamicTextureWaterStill;
import net.minecraft.client.render.renderer.Shaders;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texturepack.TexturePackList;
import net.minecraft.client.render.uniform.UniformBlockManager;
import net.minecraft.client.render.worldtype.WorldTypeFXDispatcher;
import net.minecraft.client.world.WorldClient;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.entity.player.Player;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;

public class Minecraft {
	private static Minecraft theMinecraft;

	public WorldClient currentWorld;
	public Player thePlayer;
	public ICamera activeCamera;
	public boolean fullbright = false;
	@Nullable public Screen currentScreen;
	@NotNull public final TexturePackList texturePackList = new TexturePackList();
	@NotNull public final FogManager fogManager = new FogManager(this);
	@NotNull public final PostProcessingManager postProcessingManager = new PostProcessingManager(this);
	public DynamicTextureWaterStill waterStill;
	public DynamicTextureWaterFlow waterFlow;
	private long window = 0L;

	public Minecraft() {
		theMinecraft = this;
	}

	public static Minecraft getMinecraft() {
		return theMinecraft;
	}

	public void startGame() {
		if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start: no display?");
		GLFW.glfwDefaultWindowHints();
		GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
		GLFW.glfwWindowHint(GLFW.GLFW_CONTEXT_VERSION_MAJOR, 4);
		GLFW.glfwWindowHint(GLFW.GLFW_CONTEXT_VERSION_MINOR, 1);
		GLFW.glfwWindowHint(GLFW.GLFW_OPENGL_PROFILE, GLFW.GLFW_OPENGL_CORE_PROFILE);
		GLFW.glfwWindowHint(GLFW.GLFW_OPENGL_FORWARD_COMPAT, GLFW.GLFW_TRUE);
		window = GLFW.glfwCreateWindow(854, 480, "Game", 0L, 0L);
		if (window == 0L) throw new IllegalStateException("No OpenGL 4.1 core context");
		GLFW.glfwMakeContextCurrent(window);
		GL.createCapabilities();

		UniformBlockManager.init();
		Shaders.init();
		Colorizers.init(this);
		Colorizers.reload();
		BlockColorDispatcher.getInstance().reload();

		waterStill = new DynamicTextureWaterStill(IconCoordinate.terrainTile(Blocks.FLUID_WATER_STILL.id()));
		waterFlow = new DynamicTextureWaterFlow(IconCoordinate.terrainTile(Blocks.FLUID_WATER_FLOWING.id()));
		for (DynamicTexture texture : List.of(waterStill, waterFlow)) texture.postInit();
	}

	/**
	 * The selected texture packs changed: the colours load again.
	 */
	public void reloadTexturePacks() {
		Colorizers.reload();
		BlockColorDispatcher.getInstance().reload();
	}

	public void changeWorld(@NotNull WorldClient world) {
		currentWorld = world;
		BlockColorDispatcher.getInstance().onWorldChanged(world);
	}

	/**
	 * The player joins the current world at x, y, z, and the camera follows it.
	 */
	public void spawnPlayer(double x, double y, double z) {
		thePlayer = new Player(currentWorld, x, y, z);
		currentWorld.spawnPlayerWithLoadedChunks(thePlayer, false);
		activeCamera = new EntityCamera(thePlayer);
	}

	public void runTick() {
		currentWorld.tick();
		Colorizers.update(false);
		fogManager.updateBrightness();
		postProcessingManager.tick();
		WorldTypeFXDispatcher.getInstance().getDispatch(currentWorld.getWorldType()).playerAnimationTick(currentWorld, thePlayer);
		for (DynamicTexture texture : List.of(waterStill, waterFlow)) texture.update();
	}

	/**
	 * The fog and grading part of a frame: fog colour (also GL's clear colour), fog for the world
	 * pass with the render distance's far plane into dest, and the graded values.
	 */
	public void renderFrame(float partialTick, @NotNull FogManager.FogState dest) {
		fogManager.updateFogColor(partialTick);
		fogManager.setupFog(FogManager.FOG_MODE_NORMAL, currentWorld.renderDistance() * 16, partialTick, dest);
		postProcessingManager.render(partialTick);
	}

	public void shutdown() {
		if (window != 0L) GLFW.glfwDestroyWindow(window);
		window = 0L;
		GLFW.glfwTerminate();
	}
}
