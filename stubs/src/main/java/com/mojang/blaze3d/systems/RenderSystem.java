// Stand-in for the game's render state: keeps what the buffer renderer (class_286) draws with.
package com.mojang.blaze3d.systems;

import net.minecraft.class_10142;
import net.minecraft.class_2960;

public final class RenderSystem {

    /** Host side: the state set by the calls below. */
    public static class_2960 texture;
    public static boolean blend;

    public static void setShader(class_10142 key) {
    }

    public static void setShaderTexture(int unit, class_2960 id) {
        if (unit == 0) texture = id;
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void defaultBlendFunc() {
    }

    public static void disableBlend() {
        blend = false;
    }
}
