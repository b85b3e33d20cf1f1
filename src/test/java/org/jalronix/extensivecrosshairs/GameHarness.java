package org.jalronix.extensivecrosshairs;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import javax.imageio.ImageIO;

import org.jalronix.extensivecrosshairs.client.ExtensivecrosshairsClient;
import org.jalronix.extensivecrosshairs.client.QuadrantConfig;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/**
 * Runs the mod in the stand-in game, as the start command does: the game loads it from
 * fabric.mod.json in a fresh game dir, then takes the launcher's typed commands.
 */
abstract class GameHarness {

    @TempDir
    Path gameDir;

    Path imageFolder() {
        return gameDir.resolve("config/quadrant_hud");
    }

    Path configFile() {
        return gameDir.resolve("config/quadrant_hud.json");
    }

    static QuadrantConfig config() {
        return ExtensivecrosshairsClient.getConfig();
    }

    void start(String... commands) {
        Game.start(gameDir);
        run(commands);
    }

    static void run(String... commands) {
        for (String command : commands) Game.command(command);
    }

    /** Runs one frame and returns the quads it drew. */
    static List<String> frame() {
        int from = Game.output.size();
        Game.command("frame");
        return Game.output.subList(from, Game.output.size()).stream().filter(l -> l.startsWith("quad ")).toList();
    }

    static String quad(String arm, String imageSize, String rect, String uv, int alpha) {
        return "quad extensivecrosshairs:dynamic_arm/" + arm + " (" + imageSize + " px) at " + rect
                + " uv " + uv + " colour 255,255,255 alpha " + alpha + " blend on";
    }

    static final String FULL_UV = "0.000,0.000-1.000,1.000";

    static void png(Path file, int width, int height) throws IOException {
        Files.createDirectories(file.getParent());
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", file.toFile());
    }
}
