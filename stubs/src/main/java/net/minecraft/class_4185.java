// Stand-in for the game's button: a click calls its press action.
package net.minecraft;

import standin.Widget;

public class class_4185 extends Widget {

    private final OnPress onPress;

    private class_4185(int x, int y, int width, int height, class_2561 message, OnPress onPress) {
        super("button", x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    @Override
    public void click(double mouseX) {
        onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(class_4185 button);
    }

    public static class Builder {

        private final class_2561 message;
        private final OnPress onPress;
        /**
         * Unset sizes stay 0 in this stub, unlike the game's builder, which defaults to a 150 by
         * 20 button.
         */
        private int x, y, width, height;

        private Builder(class_2561 message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress);
        }
    }
}
