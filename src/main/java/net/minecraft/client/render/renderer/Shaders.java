/*
 * Keeps a name-keyed registry of shader programs and builds them on the GPU. Each public shader
 * constant joins the list and map through register while the class initializes. init then compiles
 * every map entry from the internal source path, binds each known uniform block, sets the texture
 * sampler units and unbinds the program. reload does the same after deleting each program, and
 * both log a failing shader and go on to the next.
 */
package net.minecraft.client.render.renderer;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.render.shader.Shader;
import net.minecraft.client.render.shader.ShaderGeometry;
import net.minecraft.client.render.shader.ShaderProvider;
import net.minecraft.client.render.shader.ShaderProviderInternal;
import net.minecraft.client.render.uniform.UniformBlock;
import net.minecraft.client.render.uniform.UniformBlockManager;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.opengl.GL41;
import org.slf4j.Logger;

public final class Shaders {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The list and map must be declared above the shader constants: static fields initialize in
     * textual order, and register would otherwise find them still null.
     */
    @NotNull
    public static final List<@NotNull Shader> ALL_SHADERS = new ArrayList<>();

    @NotNull
    public static final Map<@NotNull String, @NotNull Shader> SHADER_MAP = new HashMap<>();

    @NotNull
    public static final ShaderProvider PROVIDER_INTERNAL = new ShaderProviderInternal("/shaders/");

    @NotNull
    public static final Shader WORLD = register("world", new Shader());

    @NotNull
    public static final Shader AURORA = register("aurora", new Shader());

    @NotNull
    public static final Shader ENTITY = register("entity", new Shader());

    @NotNull
    public static final Shader TERRAIN = register("terrain", new ShaderGeometry());

    @NotNull
    public static final Shader ITEM = register("item", new Shader());

    @NotNull
    public static final Shader INTERFACE = register("interface", new Shader());

    @NotNull
    public static final Shader COLOR = register("color", new Shader());

    @NotNull
    public static final Shader COLOR_WORLD = register("color_world", new Shader());

    @NotNull
    public static final Shader CLOUDS = register("clouds", new Shader());

    @NotNull
    public static final ShaderGeometry PARTICLE = register("particle", new ShaderGeometry());

    @NotNull
    public static final ShaderGeometry FONT = register("font", new ShaderGeometry());

    @NotNull
    public static final ShaderGeometry LINES = register("lines", new ShaderGeometry());

    @NotNull
    public static final ShaderGeometry LOD = register("lod", new ShaderGeometry());

    /**
     * Adds the shader to the list only once but always puts it in the map, so a second
     * registration under the same id replaces the map entry while the old shader stays in the
     * list. Returning the argument as its own type lets fields such as PARTICLE keep the
     * ShaderGeometry type.
     */
    @NotNull
    public static <T extends Shader> T register(@NotNull final String id, @NotNull final T shader) {
        if(!Shaders.ALL_SHADERS.contains(shader)) Shaders.ALL_SHADERS.add(shader);
        Shaders.SHADER_MAP.put(id, shader);
        return shader;
    }

    public static void init() {
        // HashMap iteration order is not fixed, so shaders compile in no set order; only uniform
        // blocks already in the block manager at this point get bound.
        for(Map.Entry<String, Shader> entry : SHADER_MAP.entrySet()) {
             try {
                 entry.getValue().compile(PROVIDER_INTERNAL, entry.getKey());
                 for(UniformBlock<?> block : UniformBlockManager.nameToBlockMap.values()) {
                     entry.getValue().uniformBlockBinding(block.name, block.index);
                 }
                 entry.getValue().bind();
                 // Sampler uniforms take texture unit numbers, so colortex reads unit 0 and
                 // colormasktex reads unit 3.
                 entry.getValue().uniformInt("colortex", 0);
                 entry.getValue().uniformInt("lighttex", 1);
                 entry.getValue().uniformInt("emmisivetex", 2);
                 entry.getValue().uniformInt("colormasktex", 3);
                 GL41.glUseProgram(0);
             } catch(Exception ex) {
                 LOGGER.error("", ex);
             }
        }
    }

    public static void reload() {
        for(Map.Entry<String, Shader> entry : SHADER_MAP.entrySet()) {
            try {
                // Deleting first releases the previous program before compile builds a new one
                // under the same id.
                entry.getValue().delete();
                entry.getValue().compile(PROVIDER_INTERNAL, entry.getKey());
                for(UniformBlock<?> block : UniformBlockManager.nameToBlockMap.values()) {
                    entry.getValue().uniformBlockBinding(block.name, block.index);
                }
                entry.getValue().bind();
                GL41.glUniform1i(entry.getValue().getUniform("colortex"), 0);
                GL41.glUniform1i(entry.getValue().getUniform("lighttex"), 1);
                entry.getValue().uniformInt("colortex", 0);
                entry.getValue().uniformInt("lighttex", 1);
                entry.getValue().uniformInt("emmisivetex", 2);
                entry.getValue().uniformInt("colormasktex", 3);
                GL41.glUseProgram(0);
            } catch(Exception ex) {
                LOGGER.error("", ex);
            }
        }
    }
}
