package org.jalronix.extensivecrosshairs.client;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.jalronix.extensivecrosshairs.Extensivecrosshairs;

/**
 * Loads arm images from disk and registers them as Minecraft dynamic textures.
 *
 * <p>Textures are stored with the resource prefix
 * {@code extensivecrosshairs:dynamic_arm/<name>}.
 */
@Environment(EnvType.CLIENT)
public class DynamicTextureManager {

    /**
     * These are the same lower-case names that QuadrantConfig.getArm accepts. Each file is
     * expected as <name>.png.
     */
    private static final String[] ARM_NAMES = {"north", "south", "east", "west"};

    /** armName → registered texture id (absent if not loaded). */
    private final Map<String, class_2960> textureIds   = new HashMap<>();
    /**
     * Kept in step with textureIds: loadArm fills both maps together and destroyArm clears both
     * together.
     */
    private final Map<String, int[]>      textureSizes = new HashMap<>();

    // ------------------------------------------------------------------
    //  Public API
    // ------------------------------------------------------------------

    /**
     * (Re)loads all four arm textures from {@code folder}.
     * Missing files are skipped with a warning (the arm will have no texture).
     */
    public void loadAll(Path folder) {
        for (String arm : ARM_NAMES) {
            Path png = folder.resolve(arm + ".png");
            // Each arm is handled on its own, so a missing or broken file does not stop the other
            // arms from loading.
            loadArm(arm, png);
        }
    }

    /** Returns {@code true} if the given arm has a loaded texture. */
    public boolean hasTexture(String arm) {
        return textureIds.containsKey(arm);
    }

    /** Returns the texture id for the given arm, or {@code null}. */
    public class_2960 getTexture(String arm) {
        return textureIds.get(arm);
    }

    /** Returns the natural pixel dimensions of the loaded texture, or 1×1. */
    public int[] getSize(String arm) {
        // Returns a fresh array on each call. When nothing is loaded the fallback is 1×1, so sizes
        // are never zero.
        return textureSizes.getOrDefault(arm, new int[]{1, 1});
    }

    /** Releases all currently registered textures. */
    public void unloadAll() {
        for (String arm : ARM_NAMES) {
            destroyArm(arm);
        }
    }

    // ------------------------------------------------------------------
    //  Internal
    // ------------------------------------------------------------------

    private void loadArm(String arm, Path path) {
        destroyArm(arm); // release any old registration first

        // The old texture is already released at this point, so a missing file leaves this arm
        // blank rather than showing the previous image.
        if (!Files.exists(path)) {
            Extensivecrosshairs.LOGGER.warn("[ExtensiveCrosshairs] Image not found for arm '{}' – skipping. Expected: {}", arm, path);
            return;
        }

        try (InputStream is = Files.newInputStream(path)) {
            class_1011 image = class_1011.method_4309(is);
            int w = image.method_4307();
            int h = image.method_4323();

            class_1043 texture = new class_1043(image);
            class_2960 id = class_2960.method_60655(Extensivecrosshairs.MOD_ID, "dynamic_arm/" + arm);
            // The id depends only on the arm name, so every reload reuses it. destroyArm has
            // already released the earlier registration.
            class_310.method_1551().method_1531().method_4616(id, texture);

            // The maps are filled only after registration, so if reading throws, hasTexture stays
            // false for this arm.
            textureIds.put(arm, id);
            textureSizes.put(arm, new int[]{w, h});

            Extensivecrosshairs.LOGGER.info("[ExtensiveCrosshairs] Loaded arm '{}' from {} ({}×{} px)", arm, path, w, h);
        } catch (IOException e) {
            Extensivecrosshairs.LOGGER.error("[ExtensiveCrosshairs] Failed to load image for arm '{}'", arm, e);
        }
    }

    private void destroyArm(String arm) {
        class_2960 old = textureIds.remove(arm);
        textureSizes.remove(arm);
        if (old != null) {
            class_310.method_1551().method_1531().method_4615(old);
        }
    }
}
