package org.jalronix.extensivecrosshairs.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10142;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;

import org.jalronix.extensivecrosshairs.Extensivecrosshairs;
import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class QuadrantHudRenderer {

    /**
     * Order is the draw order. Each name must match a case in renderArm's placement switch, or
     * that arm is skipped.
     */
    private static final String[] ARM_NAMES = {"north", "south", "east", "west"};

    private QuadrantConfig config;
    private final DynamicTextureManager textures = new DynamicTextureManager();
    /** Flag toggled on main thread; actual IO deferred to render thread. */
    private volatile boolean pendingReload = true;

    public QuadrantHudRenderer(QuadrantConfig config) {
        this.config = config;
        // A failure is only logged. The renderer is still built and simply finds no textures.
        ensureImageFolderExists();
    }

    /** Schedule a reload of all textures — safe to call from any thread. */
    public void scheduleReload() {
        pendingReload = true;
    }

    /** Toggle rendering on/off (config.enabled, which the config screen also sets). Returns new state. */
    public boolean toggleEnabled() {
        config.enabled = !config.enabled;
        return config.enabled;
    }

    public boolean isEnabled() {
        return config.enabled;
    }

    /**
     * Call this every frame during the HUD phase to draw all quadrant images.
     *
     * @param context The current draw context (exposes the pose stack).
     */
    public void render(class_332 context) {
        // Deferred reload: always runs on render thread
        if (pendingReload) {
            // Cleared before loading, so a request made meanwhile runs on the next frame.
            pendingReload = false;
            // Clearing first means textures for images no longer in the folder do not survive a
            // reload.
            textures.unloadAll();
            textures.loadAll(config.getImageFolderPath());
        }

        // The reload above runs even while disabled, so textures are current when rendering is
        // turned back on.
        if (!config.enabled) return;

        class_310 mc = class_310.method_1551();
        int screenW = mc.method_22683().method_4486();
        int screenH = mc.method_22683().method_4502();

        // A negative center means screen middle. Otherwise the value is used as an absolute pixel
        // position.
        int cx = config.centerX < 0 ? screenW / 2 : config.centerX;
        int cy = config.centerY < 0 ? screenH / 2 : config.centerY;

        for (String arm : ARM_NAMES) {
            renderArm(context, arm, cx, cy);
        }
    }

    private void renderArm(class_332 context, String armName, int cx, int cy) {
        if (!textures.hasTexture(armName)) return;

        class_2960 texId = textures.getTexture(armName);
        ArmConfig arm = config.getArm(armName);

        int[] srcSz = textures.getSize(armName);
        int srcW = srcSz[0];
        int srcH = srcSz[1];

        int armW = arm.width;
        int armH = arm.height;
        int gap  = config.gapSize;

        // Base position of the arm's top-left corner (before offset)
        int baseX, baseY;
        switch (armName) {
            // Halving rounds down: armW 5 at cx 100 gives baseX 98, spanning 98 to 102. North's
            // bottom edge sits gap pixels above cy.
            case "north" -> { baseX = cx - armW / 2; baseY = cy - gap - armH; }
            case "south" -> { baseX = cx - armW / 2; baseY = cy + gap;        }
            case "east"  -> { baseX = cx + gap;      baseY = cy - armH / 2;  }
            case "west"  -> { baseX = cx - gap - armW; baseY = cy - armH / 2;}
            default -> { return; }
        }

        // Offsets shift the arm after gap placement, so they do not change the spacing rule.
        baseX += arm.offsetX;
        baseY += arm.offsetY;

        // Final rendered rect on screen
        int drawX, drawY, drawW, drawH;
        // UV crop bounds (0-1 range)
        float u0 = 0f, v0 = 0f, u1 = 1f, v1 = 1f;

        switch (arm.scaleMode) {
            case FIT -> {
                // Source 64x32 in a 32x32 box gives scale 0.5 and draws 32x16, centered with drawY
                // = baseY + 8.
                float scale = Math.min((float) armW / srcW, (float) armH / srcH);
                drawW = Math.round(srcW * scale);
                drawH = Math.round(srcH * scale);
                drawX = baseX + (armW - drawW) / 2;
                drawY = baseY + (armH - drawH) / 2;
            }
            case FILL -> {
                // Cover the entire area, cropping as needed
                float scale = Math.max((float) armW / srcW, (float) armH / srcH);
                float scaledW = srcW * scale;
                float scaledH = srcH * scale;
                // Half of the overflow is trimmed from each side. Source 64x32 in a 32x32 box
                // gives scale 1, so cropU is (64-32)/128 = 0.25 (u 0.25 to 0.75) and cropV is 0.
                float cropU = (scaledW - armW) / (2f * scaledW);
                float cropV = (scaledH - armH) / (2f * scaledH);
                u0 = cropU;
                v0 = cropV;
                u1 = 1f - cropU;
                v1 = 1f - cropV;
                drawX = baseX;
                drawY = baseY;
                drawW = armW;
                drawH = armH;
            }
            default -> { // STRETCH
                drawX = baseX;
                drawY = baseY;
                drawW = armW;
                drawH = armH;
            }
        }

        // Clamped to 0..255. An alpha of 0 is then skipped entirely by drawTexturedQuad.
        int alpha = class_3532.method_15340(arm.alpha, 0, 255);
        drawTexturedQuad(context, texId, drawX, drawY, drawW, drawH, u0, v0, u1, v1, alpha);
    }

    /**
     * Blits a texture region using blend + alpha.
     * Uses POSITION_TEX_COLOR format so alpha is applied via the
     * vertex color channel.
     */
    private static void drawTexturedQuad(class_332 context, class_2960 texture,
                                          int x, int y, int w, int h,
                                          float u0, float v0, float u1, float v1,
                                          int alpha) {
        // The early exit comes before any blend or shader state is touched, so nothing needs
        // restoring.
        if (w <= 0 || h <= 0 || alpha <= 0) return;

        Matrix4f matrix = context.method_51448().method_23760().method_23761();

        // Bind the texture shader (POSITION_TEX_COLOR variant)
        RenderSystem.setShader(class_10142.field_53880);
        RenderSystem.setShaderTexture(0, texture);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        class_289 tess = class_289.method_1348();
        class_287 buffer = tess.method_60827(class_293.class_5596.field_27382, class_290.field_1575);

        // Each vertex carries explicit UV + color; alpha is applied by the GPU.
        buffer.method_22918(matrix, x,     y,     0).method_22913(u0, v0).method_1336(255, 255, 255, alpha);
        // Corners run top-left, bottom-left, bottom-right, top-right. Each UV pairs with its own
        // corner, so the crop is not flipped.
        buffer.method_22918(matrix, x,     y + h, 0).method_22913(u0, v1).method_1336(255, 255, 255, alpha);
        buffer.method_22918(matrix, x + w, y + h, 0).method_22913(u1, v1).method_1336(255, 255, 255, alpha);
        buffer.method_22918(matrix, x + w, y,     0).method_22913(u1, v0).method_1336(255, 255, 255, alpha);

        class_286.method_43433(buffer.method_60800());
        // Turned off again so later HUD drawing is not blended by this call.
        RenderSystem.disableBlend();
    }

    private void ensureImageFolderExists() {
        Path folder = config.getImageFolderPath();
        if (!Files.exists(folder)) {
            try {
                Files.createDirectories(folder);
                Extensivecrosshairs.LOGGER.info("[ExtensiveCrosshairs] Created image folder: {}", folder);
            } catch (IOException e) {
                Extensivecrosshairs.LOGGER.error("[ExtensiveCrosshairs] Could not create image folder: {}", folder, e);
            }
        }
    }
}
