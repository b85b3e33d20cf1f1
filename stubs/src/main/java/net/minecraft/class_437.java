// Stand-in for the game's screen: holds its widgets and draws the background, then them; host
// side, it is laid out for the window, gets mouse clicks to the widget under the mouse, and closes
// on Escape.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import standin.Game;
import standin.Widget;

public abstract class class_437 {

    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    protected class_310 field_22787;

    private final List<Widget> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    protected void method_25426() {
    }

    protected <T extends Widget> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        children.forEach(widget -> Game.print(widget.toString()));
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        Game.print("background");
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** Host side: lays the screen out anew for the client's window. */
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = new class_327();
        children.clear();
        method_25426();
    }

    /** Host side: a left click, handed to the widget under the mouse, which is then printed. */
    public void click(double mouseX, double mouseY) {
        for (Widget widget : children) {
            if (widget.isMouseOver(mouseX, mouseY)) {
                widget.click(mouseX);
                Game.print("clicked " + widget);
                return;
            }
        }
    }

    /** Host side: the Escape key. */
    public void escape() {
        method_25419();
    }
}
