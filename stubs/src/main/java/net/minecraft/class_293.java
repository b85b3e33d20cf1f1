// Stand-in for the game's vertex format, with its draw modes.
package net.minecraft;

public class class_293 {

    public enum class_5596 {
        /** Four vertices a quad. */
        field_27382
    }
}
