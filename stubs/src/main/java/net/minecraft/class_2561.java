// Stand-in for the game's text: a literal string, or a key translated through the language
// loaded at game start (host side).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2561 {

    /** Host side: translation key to text, from the en_us.json language files. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String content;
    private final boolean translatable;

    private class_2561(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    public static class_2561 method_30163(String literal) {
        return new class_2561(literal, false);
    }

    /** Host side: the text as shown; an untranslated key shows itself. */
    public String getString() {
        return translatable ? LANGUAGE.getOrDefault(content, content) : content;
    }
}
