// Stand-in for the game's draw context: text draws are printed, and it holds the pose matrix.
package net.minecraft;

import org.joml.Matrix4f;
import standin.Game;

public class class_332 {

    private final Matrices matrices = new Matrices();

    public Matrices method_51448() {
        return matrices;
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int colour) {
        Game.print(String.format("text \"%s\" centred at %d,%d colour #%06X", text.getString(), centerX, y, colour));
    }

    public void method_27535(class_327 font, class_2561 text, int x, int y, int colour) {
        Game.print(String.format("text \"%s\" at %d,%d colour #%06X", text.getString(), x, y, colour));
    }

    /** The matrix stack, here a single entry holding the pose matrix. */
    public static class Matrices {

        private final Matrix4f pose = new Matrix4f();

        public Matrices method_23760() {
            return this;
        }

        public Matrix4f method_23761() {
            return pose;
        }
    }
}
