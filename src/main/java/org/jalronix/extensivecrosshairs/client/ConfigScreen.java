/*
 * Builds a settings screen whose buttons and sliders write straight into the shared QuadrantConfig
 * and its ArmConfig objects through lambdas. method_25426 lays the widgets out from the screen
 * centre downward, and method_25394 draws the title and an "Arms:" label on top of them. Closing
 * the screen writes the config out and asks the renderer to reload. Picking an image copies the
 * chosen PNG into the config's image folder under the arm's name and schedules a reload at once.
 */
package org.jalronix.extensivecrosshairs.client;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.jalronix.extensivecrosshairs.Extensivecrosshairs;
import org.lwjgl.PointerBuffer;
import org.lwjgl.system.MemoryStack;
import org.lwjgl.system.MemoryUtil;
import org.lwjgl.util.tinyfd.TinyFileDialogs;

/**
 * Configuration GUI for the Quadrant HUD, built with plain Minecraft widgets.
 *
 * <p>Layout: an enable / hide-vanilla toggle row, a gap slider, one row per arm
 * (upload button, width, height and alpha sliders, scale mode button) and
 * "Done" / "Open Image Folder" buttons at the bottom.
 *
 * <p>All changes are applied to the in-memory {@link QuadrantConfig} immediately
 * and flushed to disk + reloaded when the screen is closed.
 */
@Environment(EnvType.CLIENT)
public class ConfigScreen extends class_437 {

    /**
     * Parallel arrays: index i gives the arm key used by getArm and for the image file name, and
     * the text on that arm's upload button, so both must keep the same order and length.
     */
    private static final String[] ARMS = {"north", "south", "east", "west"};
    private static final String[] ARM_LABELS = {"NORTH", "SOUTH", "EAST", "WEST"};

    /**
     * The screen that is shown again when this one closes.
     */
    private final class_437 parent;
    private final QuadrantConfig config;
    private final QuadrantHudRenderer renderer;

    private class_4185 enableButton;
    private class_4185 hideVanillaButton;

    public ConfigScreen(class_437 parent, QuadrantConfig config, QuadrantHudRenderer renderer) {
        super(class_2561.method_43471("extensivecrosshairs.config.title"));
        this.parent = parent;
        this.config = config;
        this.renderer = renderer;
    }

    // ------------------------------------------------------------------
    //  Layout
    // ------------------------------------------------------------------

    @Override
    protected void method_25426() {
        // Every row is placed relative to the horizontal centre; full-width rows span 314 pixels,
        // from cx - 157 to cx + 157.
        int cx = this.field_22789 / 2;
        int y = 38;

        // ---- Top toggle row -------------------------------------------
        enableButton = method_37063(class_4185.method_46430(enableText(), b -> {
            // Flip the flag first, then rebuild the label from the new value so the ON/OFF text
            // matches it.
            config.enabled = !config.enabled;
            b.method_25355(enableText());
        }).method_46434(cx - 157, y, 152, 20).method_46431());

        hideVanillaButton = method_37063(class_4185.method_46430(hideVanillaText(), b -> {
            config.hideVanillaCrosshair = !config.hideVanillaCrosshair;
            b.method_25355(hideVanillaText());
        }).method_46434(cx + 5, y, 152, 20).method_46431());

        // 26 is the 20-pixel button height plus a 6-pixel gap, so the gap slider sits at y = 64.
        y += 26;

        // ---- Gap slider -----------------------------------------------
        method_37063(new IntSliderWidget(
                cx - 157, y, 314, 20,
                "Gap", config.gapSize, 0, 64,
                v -> config.gapSize = v));

        // The extra 4 pixels leave room for the "Arms:" label: the gap slider ends at 84 and the
        // first arm row starts at 94.
        y += 30;

        // ---- Per-arm rows ---------------------------------------------
        for (int i = 0; i < ARMS.length; i++) {
            String armName = ARMS[i];
            // The sliders below capture this ArmConfig instance and edit it in place; getArm
            // throws on any name outside the four in ARMS.
            ArmConfig ac = config.getArm(armName);
            // Rows are 26 pixels apart: north at 94, south at 120, east at 146 and west at 172.
            int row = y + i * 26;
            int x = cx - 157;

            // Upload / pick image button
            method_37063(class_4185.method_46430(
                            class_2561.method_30163("↑ " + ARM_LABELS[i]),
                            b -> uploadImage(armName))
                    .method_46434(x, row, 72, 20).method_46431());
            // Each step is the widget width plus a 5-pixel gap (72 + 5 here, 55 + 5 after each
            // slider), which puts the scale button at cx + 100 with its right edge at cx + 162.
            x += 77;

            // Width slider
            method_37063(new IntSliderWidget(x, row, 55, 20, "W", ac.width, 1, 256, v -> ac.width = v));
            x += 60;

            // Height slider
            method_37063(new IntSliderWidget(x, row, 55, 20, "H", ac.height, 1, 256, v -> ac.height = v));
            x += 60;

            // Per-arm alpha (opacity)
            method_37063(new IntSliderWidget(x, row, 55, 20, "Alpha", ac.alpha, 0, 255, v -> ac.alpha = v));
            x += 60;

            // Scale mode cycle button
            method_37063(class_4185.method_46430(
                            scaleModeText(ac.scaleMode),
                            b -> {
                                // Advance to the next mode, then relabel the button with that
                                // mode's name.
                                ac.scaleMode = nextScaleMode(ac.scaleMode);
                                b.method_25355(scaleModeText(ac.scaleMode));
                            })
                    .method_46434(x, row, 62, 20).method_46431());
        }

        // ---- Bottom buttons -------------------------------------------
        method_37063(class_4185.method_46430(
                        class_2561.method_43471("gui.done"),
                        b -> method_25419())
                .method_46434(cx - 157, this.field_22790 - 28, 152, 20).method_46431());

        // Opens the same folder that uploadImage copies into.
        method_37063(class_4185.method_46430(
                        class_2561.method_30163("Open Image Folder"),
                        b -> class_156.method_668().method_672(config.getImageFolderPath().toFile()))
                .method_46434(cx + 5, this.field_22790 - 28, 152, 20).method_46431());
    }

    // ------------------------------------------------------------------
    //  Rendering
    // ------------------------------------------------------------------

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // super draws the background (with its blur, once a frame) and the widgets. The title and
        // the label are drawn after super, so they are not covered by anything super draws.
        super.method_25394(context, mouseX, mouseY, delta);

        // Title
        context.method_27534(this.field_22793, this.field_22785,
                this.field_22789 / 2, 14, 0xFFFFFF);

        // Section labels
        int cx = this.field_22789 / 2;
        // 84 is the bottom edge of the gap slider, so the label lands in the 10-pixel space above
        // the first arm row at 94.
        int y = 84;
        context.method_27535(this.field_22793, class_2561.method_30163("Arms:"), cx - 157, y, 0xAAAAAA);
    }

    // ------------------------------------------------------------------
    //  Save & Close
    // ------------------------------------------------------------------

    @Override
    public void method_25419() {
        // Writes the edited config out, then asks the renderer to reload so the changes made here
        // take effect; the parent screen is restored last.
        config.save();
        renderer.scheduleReload();
        this.field_22787.method_1507(parent);
    }

    // ------------------------------------------------------------------
    //  Helpers
    // ------------------------------------------------------------------

    private void uploadImage(String armName) {
        String chosen;
        // The stack frame owns the filter string and the pointer buffer and frees both when the
        // block ends; by then the dialog's result is already a Java String.
        try (MemoryStack stack = MemoryStack.stackPush()) {
            PointerBuffer filters = stack.mallocPointer(1);
            // flip() sets the limit to the single pattern just written, so the dialog receives
            // exactly one *.png filter.
            filters.put(MemoryUtil.memAddress(stack.UTF8("*.png"))).flip();
            chosen = TinyFileDialogs.tinyfd_openFileDialog(
                    "Select PNG for " + armName.toUpperCase(),
                    config.getImageFolderPath().toString(),
                    filters,
                    "PNG Images (*.png)",
                    false);
        }

        if (chosen == null) return; // user cancelled

        try {
            Path src = Path.of(chosen);
            // The copy is always named after the arm, e.g. east.png, which is the name loadAll
            // looks for, whatever the source file was called.
            Path dst = config.getImageFolderPath().resolve(armName + ".png");
            // Creates the image folder if it is missing.
            Files.createDirectories(dst.getParent());
            // REPLACE_EXISTING lets a new upload overwrite the arm's previous image instead of
            // failing.
            Files.copy(src, dst, StandardCopyOption.REPLACE_EXISTING);
            // Reached only after a successful copy; a failed copy is logged and leaves the
            // existing image file untouched.
            renderer.scheduleReload();
            Extensivecrosshairs.LOGGER.info("[ExtensiveCrosshairs] Imported image for arm '{}': {}", armName, src);
        } catch (IOException e) {
            Extensivecrosshairs.LOGGER.error("[ExtensiveCrosshairs] Failed to import image for arm '{}'", armName, e);
        }
    }

    private class_2561 enableText() {
        // §a and §c colour the state green or red, and §r resets formatting after it.
        return class_2561.method_30163("Crosshair: " + (config.enabled ? "§aON§r" : "§cOFF§r"));
    }

    private class_2561 hideVanillaText() {
        return class_2561.method_30163("Hide Vanilla: " + (config.hideVanillaCrosshair ? "§aON§r" : "§cOFF§r"));
    }

    private class_2561 scaleModeText(ScaleMode mode) {
        return class_2561.method_30163(mode.name());
    }

    private ScaleMode nextScaleMode(ScaleMode current) {
        ScaleMode[] values = ScaleMode.values();
        // Wraps around: with three modes, ordinal 2 gives (2 + 1) % 3 = 0, the first mode again.
        return values[(current.ordinal() + 1) % values.length];
    }
}
