package org.jalronix.extensivecrosshairs.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

import org.jalronix.extensivecrosshairs.Extensivecrosshairs;

/**
 * Persistent configuration for the quadrant HUD.
 *
 * <p>Stored as JSON at {@code <config dir>/quadrant_hud.json}.
 *
 * <h3>Images</h3>
 * Arm images are PNG files kept at {@code <imageFolder>/<arm>.png}, by default
 * {@code config/quadrant_hud}.  The {@link #imageFolder} path is resolved
 * relative to the game directory so users can also manually drop files in
 * and press the reload key.
 */
@Environment(EnvType.CLIENT)
public class QuadrantConfig {

    /**
     * Gson skips static fields like these and writes every instance field.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String CONFIG_FILENAME = "quadrant_hud.json";

    // ------------------------------------------------------------------
    //  Fields (serialised)
    // ------------------------------------------------------------------

    /** Overall enable/disable toggle (also controlled by the keybind). */
    public boolean enabled = true;

    /** Whether to hide the vanilla crosshair when this HUD is active. */
    public boolean hideVanillaCrosshair = true;

    /**
     * Position of the crosshair centre. -1 is the default for both coordinates. This class gives
     * the value no further meaning.
     */
    public int centerX = -1;
    public int centerY = -1;

    /**
     * Gap between each arm and the centre.
     * The same gap applies to all four arms.
     */
    public int gapSize = 8;

    /**
     * Per-arm configuration. North and south default to a tall 16×32, east and west to a wide
     * 32×16.
     */
    public ArmConfig north = new ArmConfig(16, 32, ScaleMode.STRETCH);
    public ArmConfig south = new ArmConfig(16, 32, ScaleMode.STRETCH);
    public ArmConfig east  = new ArmConfig(32, 16, ScaleMode.STRETCH);
    public ArmConfig west  = new ArmConfig(32, 16, ScaleMode.STRETCH);

    /** Folder (relative to game dir) where arm PNGs are stored. */
    public String imageFolder = "config/quadrant_hud";

    // ------------------------------------------------------------------
    //  Factory / persistence
    // ------------------------------------------------------------------

    /**
     * Loads the config from disk, or creates, saves and returns a fresh
     * default instance if the file does not exist or cannot be read.
     */
    public static QuadrantConfig loadOrCreate() {
        Path file = configFilePath();
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                // Fields absent from the JSON keep their initialiser values, because ArmConfig and
                // this class both have no-arg constructors.
                QuadrantConfig loaded = GSON.fromJson(reader, QuadrantConfig.class);
                // fromJson returns null for an empty file. That case falls through to the
                // defaults, which then overwrite the file.
                if (loaded != null) {
                    Extensivecrosshairs.LOGGER.info("[ExtensiveCrosshairs] Config loaded from {}", file);
                    return loaded;
                }
            } catch (IOException | JsonParseException e) {
                // Gson reports malformed JSON, and read faults inside it, as JsonParseException.
                Extensivecrosshairs.LOGGER.error("[ExtensiveCrosshairs] Could not read config – using defaults", e);
            }
        }
        // Reached when the file is missing, empty or could not be read. In each case the defaults
        // are written back to disk.
        QuadrantConfig defaults = new QuadrantConfig();
        defaults.save(); // persist defaults so the file exists afterwards
        return defaults;
    }

    /** Writes this config to disk (JSON, pretty-printed). */
    public void save() {
        Path file = configFilePath();
        try {
            // Creates the config directory if it does not exist yet.
            Files.createDirectories(file.getParent());
            // Replaces the previous contents of the file.
            try (Writer w = Files.newBufferedWriter(file)) {
                GSON.toJson(this, w);
            }
            Extensivecrosshairs.LOGGER.info("[ExtensiveCrosshairs] Config saved to {}", file);
        } catch (IOException e) {
            Extensivecrosshairs.LOGGER.error("[ExtensiveCrosshairs] Could not save config", e);
        }
    }

    // ------------------------------------------------------------------
    //  Helpers
    // ------------------------------------------------------------------

    /** Returns the absolute path to the folder that holds arm PNGs. */
    public Path getImageFolderPath() {
        // If imageFolder is absolute, the game dir is ignored, because Path.resolve returns an
        // absolute argument unchanged.
        return FabricLoader.getInstance().getGameDir().resolve(imageFolder);
    }

    private static Path configFilePath() {
        return FabricLoader.getInstance().getConfigDir().resolve(CONFIG_FILENAME);
    }

    /** Returns the {@link ArmConfig} for a given arm name string. */
    public ArmConfig getArm(String name) {
        // Names must match exactly and in lower case. Any other value throws.
        return switch (name) {
            case "north" -> north;
            case "south" -> south;
            case "east"  -> east;
            case "west"  -> west;
            default -> throw new IllegalArgumentException("Unknown arm: " + name);
        };
    }
}
