// Stand-in for Mod Menu's entrypoint type ("modmenu" in fabric.mod.json).
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    /** The factory Mod Menu's config button uses to open the mod's config screen. */
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
