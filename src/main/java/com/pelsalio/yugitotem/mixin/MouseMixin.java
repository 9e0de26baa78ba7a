/*
 * Mixin hooks on mouse handling that ask ZoomHandler. The scroll hook runs at the head of the
 * scroll method and, while zooming, passes the vertical amount to ZoomHandler.onScroll and cancels
 * the rest. The look hooks multiply both arguments of the player's look-change call by the
 * sensitivity multiplier.
 */
package com.pelsalio.yugitotem.mixin;

import com.pelsalio.yugitotem.ZoomHandler;

import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * While zooming, scrolling changes the zoom tier instead of the hotbar slot. Looking is scaled.
 */
@Mixin(class_312.class)
public class MouseMixin {

    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    void yugitotem$zoomScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        if (ZoomHandler.isZooming()) {
            // Horizontal scroll is ignored, and cancelling stops vanilla from also moving the
            // hotbar.
            ZoomHandler.onScroll(vertical);
            ci.cancel();
        }
    }

    @ModifyArg(method = "method_1606", index = 0,
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_746;method_5872(DD)V"))
    double yugitotem$zoomLookX(double deltaX) {
        // X and Y get the same factor, so only the turning speed changes, not its direction.
        return deltaX * ZoomHandler.getSensitivityMultiplier();
    }

    @ModifyArg(method = "method_1606", index = 1,
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_746;method_5872(DD)V"))
    double yugitotem$zoomLookY(double deltaY) {
        return deltaY * ZoomHandler.getSensitivityMultiplier();
    }
}
