// Stand-in for the game's shader keys.
package net.minecraft;

public final class class_10142 {

    /** Position + texture + colour. */
    public static final class_10142 field_53880 = new class_10142();
}
