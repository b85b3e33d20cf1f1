// Stand-in for the game's key binding: counts the presses of its key not yet taken.
package net.minecraft;

public class class_304 {

    private final int keyCode;
    private int pressesNotTaken;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    /** True once for each press not yet taken. */
    public boolean method_1436() {
        if (pressesNotTaken == 0) return false;
        pressesNotTaken--;
        return true;
    }

    /** Host side: a key press, counted when it is this binding's key. */
    public void press(int pressedKeyCode) {
        if (pressedKeyCode == keyCode) pressesNotTaken++;
    }
}
