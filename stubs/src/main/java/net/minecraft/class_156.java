// Stand-in for the game's utilities: the operating system, whose desktop opens folders (printed).
package net.minecraft;

import java.io.File;
import standin.Game;

public final class class_156 {

    public static OperatingSystem method_668() {
        return OperatingSystem.DESKTOP;
    }

    public enum OperatingSystem {
        DESKTOP;

        /** Asks the desktop's file manager to open the file or folder. */
        public void method_672(File file) {
            Game.print("desktop opens: " + file);
        }
    }
}
