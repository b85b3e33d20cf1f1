/*
 * Each test starts the game in a fresh folder, changes the config or the image files, then
 * compares the quads one frame prints with expected strings. Fields changed on config() after
 * start show in the very next frame, with no save. In the default quads the centre works out to
 * 213,120: north's 16x32 box at gap 8 sits at 213-8, 120-8-32 = 205,80.
 */
package org.jalronix.extensivecrosshairs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.jalronix.extensivecrosshairs.client.ArmConfig;
import org.jalronix.extensivecrosshairs.client.IntSliderWidget;
import org.jalronix.extensivecrosshairs.client.QuadrantConfig;
import org.jalronix.extensivecrosshairs.client.ScaleMode;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import standin.Game;

/** The rules the jobs rest on: placement, scaling, alpha, image loading, controls and settings. */
class RulesTest extends GameHarness {

    @Test
    void scaleModesFitTheImageIntoTheArmBox() throws Exception {
        // A 64x32 image in a 32x32 box. The default mode stretches it to the box, at x = 213-16 =
        // 197.
        png(imageFolder().resolve("north.png"), 64, 32);
        start();
        ArmConfig north = config().north;
        north.width = 32;
        assertEquals(List.of(quad("north", "64x32", "197,80 32x32", FULL_UV, 255)), frame());
        // FIT scales by min(32/64, 32/32) = 0.5 to 32x16 and centres it in the box, so y = 80+8 =
        // 88.
        north.scaleMode = ScaleMode.FIT;
        assertEquals(List.of(quad("north", "64x32", "197,88 32x16", FULL_UV, 255)), frame());
        // FILL scales by max(0.5, 1) = 1 to 64x32 and crops the width to the box, so u runs from
        // 16/64 to 48/64.
        north.scaleMode = ScaleMode.FILL;
        assertEquals(List.of(quad("north", "64x32", "197,80 32x32", "0.250,0.000-0.750,1.000", 255)), frame());
    }

    @Test
    void armsSitGapAwayFromTheCentreThenShiftByTheirOffsets() throws Exception {
        for (String arm : new String[] {"north", "south", "east", "west"}) png(imageFolder().resolve(arm + ".png"), 4, 4);
        start();
        config().centerX = 100;
        config().centerY = 50;
        config().gapSize = 10;
        // With centre 100,50 and gap 10, north lands at 100-8, 50-10-32 = 92,8. West lands at
        // 100-10-32, 50-8 = 58,42, and its offset then moves it by 3,-4 to 61,38.
        config().west.offsetX = 3;
        config().west.offsetY = -4;
        assertEquals(List.of(
                quad("north", "4x4", "92,8 16x32", FULL_UV, 255),
                quad("south", "4x4", "92,60 16x32", FULL_UV, 255),
                quad("east", "4x4", "110,42 32x16", FULL_UV, 255),
                quad("west", "4x4", "61,38 32x16", FULL_UV, 255)), frame());
    }

    @Test
    void alphaZeroDrawsNothingAndAlphaIsClamped() throws Exception {
        png(imageFolder().resolve("north.png"), 16, 16);
        start();
        // Alpha 0 leaves the arm out entirely, and 300 comes out as 255.
        config().north.alpha = 0;
        assertEquals(List.of(), frame());
        config().north.alpha = 300;
        assertEquals(List.of(quad("north", "16x16", "205,80 16x32", FULL_UV, 255)), frame());
    }

    @Test
    void brokenPngIsSkippedWhileTheOtherArmsLoad() throws Exception {
        png(imageFolder().resolve("north.png"), 16, 16);
        // Decoding this file throws, yet loading goes on to the other arms, so north is still
        // drawn.
        Files.writeString(imageFolder().resolve("south.png"), "not a png");
        start();
        assertEquals(List.of(quad("north", "16x16", "205,80 16x32", FULL_UV, 255)), frame());
    }

    @Test
    void getArmRejectsAnUnknownName() {
        // "North" differs from the field name north only in case and is still rejected.
        assertThrows(IllegalArgumentException.class, () -> new QuadrantConfig().getArm("North"));
    }

    @Test
    void sliderMapsItsPositionToARoundedIntegerAndLabelsIt() {
        List<Integer> changes = new ArrayList<>();
        // The track is 108 wide on 1..256 and starts at 8. Clicking at 54 is position 0.5, and the
        // listener hears one change, the new value.
        IntSliderWidget slider = new IntSliderWidget(0, 0, 108, 20, "W", 8, 1, 256, changes::add);
        slider.click(54); // the middle of the track: 1 + round(127.5)
        assertEquals(List.of(129), changes);
        assertEquals(129, slider.getIntValue());
        assertTrue(slider.toString().startsWith("slider \"W: 129\""));
    }

    @Test
    void scaleModeButtonCyclesAndWraps() {
        // Each click moves on through STRETCH, FIT, FILL and then wraps. Two clicks from the
        // default reach FILL, and a third wraps back to STRETCH.
        start("modmenu", "click 320 100", "click 320 100");
        assertEquals(ScaleMode.FILL, config().north.scaleMode);
        // The frame redraws the screen and prints the button with its new label. The click point
        // 320,100 lies inside its 313,94 62x20 box.
        run("click 320 100", "frame");
        assertEquals(ScaleMode.STRETCH, config().north.scaleMode);
        assertTrue(Game.output.contains("button \"STRETCH\" at 313,94 62x20"));
    }

    @Test
    void cancelledImportChangesNothing() throws Exception {
        png(imageFolder().resolve("north.png"), 16, 16);
        // With no file at PICK_FILE the upload click imports nothing, and the 16x16 north image
        // stays.
        Files.deleteIfExists(Path.of(System.getenv("PICK_FILE")));
        start("modmenu", "click 60 100", "esc");
        assertEquals(List.of(quad("north", "16x16", "205,80 16x32", FULL_UV, 255)), frame());
    }

    @ParameterizedTest
    @ValueSource(strings = {"", "{\"gapSize\": 3,"})
    void emptyOrMalformedConfigGivesTheDefaultsWrittenBack(String contents) throws Exception {
        Files.createDirectories(configFile().getParent());
        Files.writeString(configFile(), contents);
        start();
        assertEquals(8, config().gapSize);
        assertTrue(Files.readString(configFile()).contains("\"gapSize\": 8"));
    }
}
