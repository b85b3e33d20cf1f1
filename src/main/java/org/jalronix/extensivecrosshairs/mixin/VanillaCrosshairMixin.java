/*
 * Decides on every call, and keeps no state of its own, whether the HUD's crosshair drawing runs.
 * It reads ExtensivecrosshairsClient each time, so turning the HUD on or off takes effect on the
 * next frame.
 */
package org.jalronix.extensivecrosshairs.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.jalronix.extensivecrosshairs.client.ExtensivecrosshairsClient;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Skips the game's own crosshair (drawn by the HUD's method_1736) while
 * {@link ExtensivecrosshairsClient#shouldHideVanillaCrosshair()} says so.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class VanillaCrosshairMixin {

    /**
     * HEAD runs the handler before any of method_1736's drawing. cancellable = true is needed for
     * ci.cancel() to be allowed.
     */
    @Inject(method = "method_1736", at = @At("HEAD"), cancellable = true)
    private void extensivecrosshairs$hideVanillaCrosshair(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        if (ExtensivecrosshairsClient.shouldHideVanillaCrosshair()) {
            ci.cancel();
        }
    }
}
