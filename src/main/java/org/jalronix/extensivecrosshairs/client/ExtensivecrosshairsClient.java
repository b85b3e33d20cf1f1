package org.jalronix.extensivecrosshairs.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.jalronix.extensivecrosshairs.Extensivecrosshairs;
import org.lwjgl.glfw.GLFW;

/**
 * Client-side entry point for ExtensiveCrosshairs.
 *
 * <p>Registers:
 * <ul>
 *   <li>The {@link QuadrantHudRenderer} HUD callback</li>
 *   <li>Two keybindings: toggle (default H) and reload-images (default R)</li>
 * </ul>
 *
 * <p>The configuration screen is accessible via
 * {@link ModMenuIntegration} (requires Mod Menu).
 */
@Environment(EnvType.CLIENT)
public class ExtensivecrosshairsClient implements ClientModInitializer {

    // ------------------------------------------------------------------
    //  Keybindings
    // ------------------------------------------------------------------

    /** Toggle the in-game HUD on/off without opening the config */
    public static class_304 toggleKey;

    /** Re-read all arm images from disk */
    public static class_304 reloadKey;

    // ------------------------------------------------------------------
    //  State
    // ------------------------------------------------------------------

    /**
     * Both are assigned once in onInitializeClient and are null before that.
     */
    private static QuadrantHudRenderer renderer;
    private static QuadrantConfig config;

    // ------------------------------------------------------------------
    //  ClientModInitializer
    // ------------------------------------------------------------------

    @Override
    public void onInitializeClient() {
        Extensivecrosshairs.LOGGER.info("[ExtensiveCrosshairs] Client init.");

        // Load persisted config (creates defaults if file not found yet)
        config = QuadrantConfig.loadOrCreate();

        // Create the HUD renderer
        renderer = new QuadrantHudRenderer(config);

        // ---- HUD render callback ------------------------------------------
        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> renderer.render(drawContext));

        // ---- Keybindings --------------------------------------------------
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.extensivecrosshairs.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_H,
                "category.extensivecrosshairs"));

        reloadKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.extensivecrosshairs.reload",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_R,
                "category.extensivecrosshairs"));

        // Keys are polled at the end of every client tick. Toggle is handled before reload.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            handleToggle(client);
            handleReload(client);
        });
    }

    // ------------------------------------------------------------------
    //  Accessors used by ModMenuIntegration
    // ------------------------------------------------------------------

    public static QuadrantHudRenderer getRenderer() {
        // Null until onInitializeClient has run. ModMenuIntegration passes the result straight to
        // ConfigScreen.
        return renderer;
    }

    public static QuadrantConfig getConfig() {
        return config;
    }

    /**
     * Returns {@code true} when the vanilla crosshair should be hidden because
     * the custom one is active.
     *
     * <p>Controlled by {@link QuadrantConfig#hideVanillaCrosshair} and
     * {@link QuadrantHudRenderer#isEnabled()}.
     */
    public static boolean shouldHideVanillaCrosshair() {
        // The null checks cover calls made before client init has created config and renderer.
        return config != null
                && config.hideVanillaCrosshair
                && renderer != null
                && renderer.isEnabled();
    }

    // ------------------------------------------------------------------
    //  Key handling
    // ------------------------------------------------------------------

    private static void handleToggle(class_310 client) {
        // The loop runs once for each true result of method_1436, so the state can flip more than
        // once in a single tick.
        while (toggleKey.method_1436()) {
            // The returned value drives both the log line and the message key.
            boolean nowEnabled = renderer.toggleEnabled();
            Extensivecrosshairs.LOGGER.info("[ExtensiveCrosshairs] HUD {}.", nowEnabled ? "enabled" : "disabled");

            // A message is shown only when field_1724 is set. The log line above is written either
            // way.
            if (client.field_1724 != null) {
                String key = nowEnabled ? "extensivecrosshairs.message.enabled" : "extensivecrosshairs.message.disabled";
                client.field_1724.method_7353(class_2561.method_43471(key), true);
            }
        }
    }

    /**
     * Uses the same polling pattern as handleToggle. Each pass through the loop schedules another
     * reload.
     */
    private static void handleReload(class_310 client) {
        while (reloadKey.method_1436()) {
            Extensivecrosshairs.LOGGER.info("[ExtensiveCrosshairs] Reloading arm images...");
            renderer.scheduleReload();

            if (client.field_1724 != null) {
                client.field_1724.method_7353(
                        class_2561.method_43471("extensivecrosshairs.message.reloaded"), true);
            }
        }
    }
}
