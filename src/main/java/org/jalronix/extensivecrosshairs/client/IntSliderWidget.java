package org.jalronix.extensivecrosshairs.client;

import java.util.function.IntConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_357;

/**
 * A horizontal slider that maps its internal 0.0–1.0 range
 * to an integer between {@code min} and {@code max}, and calls a consumer
 * whenever the value changes.
 *
 * <p>The label is updated whenever the value changes to show "Label: value".
 */
@Environment(EnvType.CLIENT)
public class IntSliderWidget extends class_357 {

    private final int min;
    private final int max;
    private final String label;
    private final IntConsumer onChange;

    /**
     * @param x         left edge of the widget
     * @param y         top edge of the widget
     * @param width     pixel width
     * @param height    pixel height
     * @param label     short label shown before the value
     * @param current   current integer value
     * @param min       minimum integer value
     * @param max       maximum integer value
     * @param onChange  called each time the value changes
     */
    public IntSliderWidget(int x, int y, int width, int height,
                           String label, int current, int min, int max,
                           IntConsumer onChange) {
        // Maps current into the 0–1 range: for example, 8 on a 0..64 slider gives 0.125. min must
        // differ from max, or the division yields NaN or infinity.
        super(x, y, width, height, class_2561.method_30163(label + ": " + current),
                (double)(current - min) / (max - min));
        this.min = min;
        this.max = max;
        this.label = label;
        this.onChange = onChange;
    }

    /** @return the current integer value derived from the slider position. */
    public int getIntValue() {
        // Rounds to the nearest integer. For example, position 0.5 on a 1..256 slider gives 1 +
        // round(127.5) = 129.
        return min + (int) Math.round(field_22753 * (max - min));
    }

    @Override
    protected void method_25346() {
        // Uses the same "label: value" format as the constructor, so the text stays consistent
        // after a drag.
        method_25355(class_2561.method_30163(label + ": " + getIntValue()));
    }

    @Override
    protected void method_25344() {
        // Passes the rounded value, not the raw slider position.
        onChange.accept(getIntValue());
    }
}
