/*
 * Hooks the game renderer's FOV method at its return: the value vanilla computed goes through
 * ZoomHandler.modifyFov along with the frame's tick progress, and the result replaces it.
 */
package com.pelsalio.yugitotem.mixin;

import com.pelsalio.yugitotem.ZoomHandler;

import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
public class GameRendererMixin {

    @Inject(method = "method_3196", at = @At("RETURN"), cancellable = true)
    void yugitotem$zoomFov(class_4184 camera, float tickProgress, boolean changingFov,
            CallbackInfoReturnable<Float> cir) {
        cir.setReturnValue(ZoomHandler.modifyFov(cir.getReturnValue(), tickProgress));
    }
}
