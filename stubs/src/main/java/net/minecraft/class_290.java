// Stand-in for the game's vertex formats.
package net.minecraft;

public final class class_290 {

    /** Position + texture + colour. */
    public static final class_293 field_1575 = new class_293();
}
