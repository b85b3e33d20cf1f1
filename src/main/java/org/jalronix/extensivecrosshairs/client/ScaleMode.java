package org.jalronix.extensivecrosshairs.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Any value other than FIT or FILL is drawn as STRETCH by the renderer.
 */
@Environment(EnvType.CLIENT)
public enum ScaleMode {
    STRETCH,  // Fill the exact width/height, distorting aspect ratio if needed
    FIT,      // Fit within the width/height box, preserving aspect ratio (may leave gaps)
    FILL      // Fill the box, preserving aspect ratio and cropping the excess
}
