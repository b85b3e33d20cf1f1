package org.jalronix.extensivecrosshairs.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Integrates with ModMenu so the config screen can be opened from the in-game
 * mod list.
 */
@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Builds a new screen on every call and reads config and renderer at that moment. Both are
        // null if client init has not run.
        return parent -> new ConfigScreen(
                parent,
                ExtensivecrosshairsClient.getConfig(),
                ExtensivecrosshairsClient.getRenderer()
        );
    }
}
