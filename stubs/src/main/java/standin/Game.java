// Stand-in for the game itself (not Minecraft). It starts the mods on the class path the way the
// game and its loader do: the "main" entrypoints of their fabric.mod.json, then the "client" ones.
// Then it plays the game's part for typed commands, one a line on standard input, and prints
// every draw, message to the player and desktop request instead of rendering.
package standin;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class Game {

    /** Every line printed since the game started. */
    public static final List<String> output = new ArrayList<>();

    /** The key bindings the mods registered. */
    public static final List<class_304> keyBindings = new ArrayList<>();

    private static final String COMMANDS = "frame, key <letter>, modmenu, click <x> <y>, esc, datagen, quit";

    /** Game dir = the first argument, else run/. */
    public static void main(String[] args) throws IOException {
        start(Path.of(args.length > 0 ? args[0] : "run"));
        System.out.println("Commands: " + COMMANDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (!line.isBlank()) command(line.trim());
        }
    }

    /** Starts the game in the given folder and initialises the mods. */
    public static void start(Path gameDir) {
        output.clear();
        keyBindings.clear();
        HudRenderCallback.EVENT.clear();
        ClientTickEvents.END_CLIENT_TICK.clear();
        FabricLoader loader = FabricLoader.getInstance();
        loader.setGameDir(gameDir);
        class_310.start();
        class_2561.LANGUAGE.clear();
        loadLanguage("minecraft");
        loader.mods().forEach(mod -> loadLanguage(mod.get("id").getAsString()));
        loader.createEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.createEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    /** Carries out one typed command. */
    public static void command(String line) {
        String[] words = line.split("\\s+");
        class_310 client = class_310.method_1551();
        FabricLoader loader = FabricLoader.getInstance();
        switch (words[0]) {
            case "frame" -> {
                ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                class_332 context = new class_332();
                if (client.screen != null) client.screen.method_25394(context, 0, 0, 0f);
                else HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
            }
            // GLFW's codes for letter keys are the upper-case letters.
            case "key" -> keyBindings.forEach(binding -> binding.press(Character.toUpperCase(words[1].charAt(0))));
            case "modmenu" -> {
                for (ModMenuApi api : loader.createEntrypoints("modmenu", ModMenuApi.class)) {
                    client.method_1507(api.getModConfigScreenFactory().create(client.screen));
                }
            }
            case "click" -> {
                if (client.screen != null) client.screen.click(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
            }
            case "esc" -> {
                if (client.screen != null) client.screen.escape();
            }
            case "datagen" -> {
                List<DataGeneratorEntrypoint> entrypoints = loader.createEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class);
                entrypoints.forEach(entrypoint -> entrypoint.onInitializeDataGenerator(new FabricDataGenerator()));
                print("data generation: ran " + entrypoints.size() + " entrypoint(s)");
            }
            default -> print("unknown command: " + line + " (commands: " + COMMANDS + ")");
        }
    }

    /** Prints a line of what the game does and keeps it in {@link #output}. */
    public static void print(String line) {
        System.out.println(line);
        output.add(line);
    }

    @SuppressWarnings("unchecked")
    private static void loadLanguage(String namespace) {
        InputStream stream = Game.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        if (stream == null) return;
        try (InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            class_2561.LANGUAGE.putAll(new Gson().fromJson(reader, Map.class));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
