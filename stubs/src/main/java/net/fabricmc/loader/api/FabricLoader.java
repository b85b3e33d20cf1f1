// Stand-in for Fabric Loader: the game and config folders, and (host side) the mods' metadata
// and entrypoints read from the fabric.mod.json files on the class path.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {

    private static final FabricLoader INSTANCE = new FabricLoader();

    private Path gameDir = Path.of("").toAbsolutePath();
    private List<JsonObject> mods;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getGameDir() {
        return gameDir;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    /** Host side: the folder the game runs in. */
    public void setGameDir(Path dir) {
        gameDir = dir.toAbsolutePath();
    }

    /** Host side: the metadata of every mod on the class path, read once. */
    public List<JsonObject> mods() {
        if (mods != null) return mods;
        mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    /** Host side: creates every entrypoint of the given kind that the mods name, in their order. */
    public <T> List<T> createEntrypoints(String kind, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods()) {
            JsonObject named = mod.getAsJsonObject("entrypoints");
            if (named == null || !named.has(kind)) continue;
            for (JsonElement className : named.getAsJsonArray(kind)) {
                try {
                    Object entrypoint = Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
                    entrypoints.add(type.cast(entrypoint));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + kind + " entrypoint " + className, e);
                }
            }
        }
        return entrypoints;
    }
}
