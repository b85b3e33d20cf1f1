// Stand-in for the game's texture manager: keeps the textures registered under their ids.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {

    private final Map<class_2960, class_1043> textures = new HashMap<>();

    public void method_4616(class_2960 id, class_1043 texture) {
        textures.put(id, texture);
    }

    public void method_4615(class_2960 id) {
        textures.remove(id);
    }

    /** Host side: the texture registered under the id, or null. */
    public class_1043 get(class_2960 id) {
        return textures.get(id);
    }
}
