// Stand-in for the game's slider: a click sets the value (0..1) from where the mouse is across
// the slider's track (the width less the 8-pixel handle), applies it and updates the label.
package net.minecraft;

import standin.Widget;

public abstract class class_357 extends Widget {

    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super("slider", x, y, width, height, message);
        field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    public void click(double mouseX) {
        field_22753 = Math.min(1.0, Math.max(0.0, (mouseX - (x + 4)) / (width - 8)));
        method_25344();
        method_25346();
    }
}
