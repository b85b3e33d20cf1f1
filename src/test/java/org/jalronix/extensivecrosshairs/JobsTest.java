package org.jalronix.extensivecrosshairs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.jalronix.extensivecrosshairs.mixin.VanillaCrosshairMixin;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Game;

/** One test a job of the mod, through the entrypoints, callbacks, keys and screens it registers. */
class JobsTest extends GameHarness {

    /** J1 (and J10: the data-generation entrypoint runs). */
    @Test
    void gameStartLoadsTheMod() throws Exception {
        start("datagen");
        assertTrue(Files.readString(configFile()).contains("\"gapSize\": 8"));
        assertTrue(Files.isDirectory(imageFolder()));
        assertEquals(2, Game.keyBindings.size());
        assertTrue(Game.output.contains("data generation: ran 1 entrypoint(s)"));
    }

    /** J2: arms with an image are drawn around the centre; arms without one draw nothing. */
    @Test
    void hudDrawsEachArmThatHasAnImage() throws Exception {
        png(imageFolder().resolve("north.png"), 16, 16);
        start();
        assertEquals(List.of(quad("north", "16x16", "205,80 16x32", FULL_UV, 255)), frame());
    }

    /** J3 */
    @Test
    void keyHTogglesTheHud() throws Exception {
        png(imageFolder().resolve("north.png"), 16, 16);
        start("key H");
        assertEquals(List.of(), frame());
        assertTrue(Game.output.contains("overlay: Custom crosshair disabled"));
        run("key H");
        assertEquals(1, frame().size());
        assertTrue(Game.output.contains("overlay: Custom crosshair enabled"));
    }

    /** J4 */
    @Test
    void keyRReloadsTheImagesFromTheFolder() throws Exception {
        png(imageFolder().resolve("north.png"), 16, 16);
        start("frame");
        Files.delete(imageFolder().resolve("north.png"));
        png(imageFolder().resolve("east.png"), 8, 8);
        run("key R");
        assertEquals(List.of(quad("east", "8x8", "221,112 32x16", FULL_UV, 255)), frame());
        assertTrue(Game.output.contains("overlay: Crosshair images reloaded"));
    }

    /** J5: a control changes the config, Escape saves it and the HUD follows. */
    @Test
    void configScreenChangesSavesAndApplies() throws Exception {
        png(imageFolder().resolve("north.png"), 16, 16);
        start("modmenu", "frame");
        assertEquals(1, Game.output.stream().filter("background"::equals).count()); // blurred once a frame
        assertTrue(Game.output.contains("text \"ExtensiveCrosshairs Settings\" centred at 213,14 colour #FFFFFF"));
        assertTrue(Game.output.contains("button \"Crosshair: §aON§r\" at 56,38 152x20"));
        run("click 213 70", "esc"); // the Gap slider's middle: 32 on 0..64
        assertNull(class_310.method_1551().screen);
        assertTrue(Files.readString(configFile()).contains("\"gapSize\": 32"));
        assertEquals(List.of(quad("north", "16x16", "205,56 16x32", FULL_UV, 255)), frame());
    }

    /** J6 */
    @Test
    void uploadButtonImportsTheChosenPng() throws Exception {
        png(imageFolder().resolve("north.png"), 16, 16);
        png(Path.of(System.getenv("PICK_FILE")), 20, 10);
        start("frame", "modmenu", "click 60 100", "esc");
        assertEquals(List.of(quad("north", "20x10", "205,80 16x32", FULL_UV, 255)), frame());
    }

    /** J7 */
    @Test
    void openImageFolderAsksTheDesktop() {
        start("modmenu", "click 220 215");
        assertTrue(Game.output.contains("desktop opens: " + imageFolder()));
    }

    /** J8: the mixin cancels the vanilla crosshair while Hide Vanilla and the HUD are on. */
    @Test
    void vanillaCrosshairHiddenWhileTheHudIsOn() throws Exception {
        start();
        Method handler = VanillaCrosshairMixin.class.getDeclaredMethod("extensivecrosshairs$hideVanillaCrosshair",
                class_332.class, class_9779.class, CallbackInfo.class);
        handler.setAccessible(true);
        CallbackInfo drawn = new CallbackInfo("method_1736", true);
        handler.invoke(new VanillaCrosshairMixin(), new class_332(), new class_9779(), drawn);
        assertTrue(drawn.isCancelled());
        run("key H", "frame");
        drawn = new CallbackInfo("method_1736", true);
        handler.invoke(new VanillaCrosshairMixin(), new class_332(), new class_9779(), drawn);
        assertFalse(drawn.isCancelled());
    }

    /** J9: keys missing from the file keep defaults; a save is pretty JSON read back at the next start. */
    @Test
    void settingsAreKeptAcrossStarts() throws Exception {
        Files.createDirectories(configFile().getParent());
        Files.writeString(configFile(), "{\"gapSize\": 3, \"north\": {\"alpha\": 10}}");
        start("modmenu", "click 320 100", "esc"); // north's scale mode: FIT
        assertTrue(Files.readString(configFile()).contains("\n  \"gapSize\": 3,\n"));
        start();
        assertEquals(3, config().gapSize);
        assertEquals(10, config().north.alpha);
        assertEquals(16, config().north.width);
        assertEquals("FIT", config().north.scaleMode.name());
    }

    /** The config screen's "Crosshair" toggle turns the HUD off, and key H then turns it on again. */
    @Test
    void crosshairToggleOnTheScreenAndKeyHAgree() throws Exception {
        png(imageFolder().resolve("north.png"), 16, 16);
        start("modmenu", "click 60 40", "click 60 215");
        assertEquals(List.of(), frame());
        run("key H");
        assertEquals(1, frame().size());
        assertTrue(config().enabled);
    }
}
