// Host side of the stand-in game: what its buttons and sliders share (place, size, label).
package standin;

import net.minecraft.class_2561;

public abstract class Widget {

    private final String kind;
    protected final int x, y, width, height;
    private class_2561 message;

    protected Widget(String kind, int x, int y, int width, int height, class_2561 message) {
        this.kind = kind;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /** Sets the label. */
    public void method_25355(class_2561 text) {
        message = text;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /** A left click at mouseX. */
    public abstract void click(double mouseX);

    @Override
    public String toString() {
        return kind + " \"" + message.getString() + "\" at " + x + "," + y + " " + width + "x" + height;
    }
}
