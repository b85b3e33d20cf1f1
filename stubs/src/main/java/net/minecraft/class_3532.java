// Stand-in for the game's math helpers.
package net.minecraft;

public final class class_3532 {

    /** Clamps value to min..max. */
    public static int method_15340(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
