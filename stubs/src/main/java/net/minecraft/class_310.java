// Stand-in for the game client: its window, texture manager, player and open screen.
package net.minecraft;

public class class_310 {

    private static class_310 instance;

    /** The player; a player is always in the world here. */
    public class_746 field_1724 = new class_746();

    /** Host side: the open screen, or null. */
    public class_437 screen;

    private final class_1041 window = new class_1041();
    private final class_1060 textureManager = new class_1060();

    public static class_310 method_1551() {
        return instance;
    }

    /** Host side: a new game start gets a new client. */
    public static class_310 start() {
        return instance = new class_310();
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    /** Shows a screen, laid out for the window, or none for null. */
    public void method_1507(class_437 newScreen) {
        screen = newScreen;
        if (newScreen != null) newScreen.init(this, window.method_4486(), window.method_4502());
    }
}
