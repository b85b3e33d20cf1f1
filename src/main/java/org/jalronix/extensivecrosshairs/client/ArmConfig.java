package org.jalronix.extensivecrosshairs.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Per-arm configuration persisted in the JSON config file.
 *
 * <p>{@link ScaleMode} controls how the uploaded image is fitted into the
 * width × height bounding box.
 */
@Environment(EnvType.CLIENT)
public class ArmConfig {

    /** Rendered width of this arm. */
    public int width = 16;

    /** Rendered height of this arm. */
    public int height = 32;

    /** How the source image is scaled to fill width × height. */
    public ScaleMode scaleMode = ScaleMode.STRETCH;

    /** Pixel offset of this arm. */
    public int offsetX = 0;
    public int offsetY = 0;

    /**
     * Opacity of this arm (0 = invisible, 255 = fully opaque).
     * Default is fully opaque.
     */
    public int alpha = 255;

    /**
     * Gson can build instances through this no-arg constructor, so keys missing from the JSON keep
     * the field defaults.
     */
    public ArmConfig() {}

    /**
     * Offsets stay at 0 and alpha stays at 255.
     */
    public ArmConfig(int width, int height, ScaleMode scaleMode) {
        this.width = width;
        this.height = height;
        this.scaleMode = scaleMode;
    }
}
