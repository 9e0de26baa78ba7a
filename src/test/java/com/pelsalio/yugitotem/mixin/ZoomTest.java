/*
 * Tests zooming by calling the mixin hook methods directly, after starting the mod through
 * host.Launcher. The key is held or released in the key table and followed by one end tick. FOV is
 * sampled over real-time frames, and scroll and look are checked through the hooks' return values
 * and callbacks.
 */
package com.pelsalio.yugitotem.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.pelsalio.yugitotem.YugiTotemClient;
import com.pelsalio.yugitotem.ZoomOptionsScreen;
import host.Launcher;
import java.nio.file.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class ZoomTest {
    @TempDir Path dir;

    /**
     * Twelve frames 100 ms apart, 1.2 s in all, each with a vanilla FOV of 70; only the last
     * frame's value is returned, long after a 0.01 s ease has ended.
     */
    float framesOfFov() throws Exception {
        CallbackInfoReturnable<Float> fov = null;
        for (int frame = 0; frame < 12; frame++) {
            Thread.sleep(100);
            // A new callback per frame, so each frame starts from 70 rather than from the previous
            // result.
            fov = new CallbackInfoReturnable<>("method_3196", true, 70f);
            new GameRendererMixin().yugitotem$zoomFov(null, 1f, true, fov);
        }
        return fov.getReturnValue();
    }

    boolean scrollCancelled() {
        CallbackInfo scroll = new CallbackInfo("method_1598", true);
        // A vertical amount of 1 is one scroll notch.
        new MouseMixin().yugitotem$zoomScroll(0L, 0, 1, scroll);
        return scroll.isCancelled();
    }

    void zoomKey(class_310 client, boolean held) {
        class_304.method_1416(new class_3675.class_306('C'), held);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }

    @Test
    void heldKeyEasesTheFovScrollNarrowsItAndLookIsScaled() throws Exception {
        class_310 client = Launcher.start(dir.toFile());
        YugiTotemClient.CONFIG.zoomInSeconds = YugiTotemClient.CONFIG.zoomOutSeconds = 0.01;
        zoomKey(client, true);
        // With the key held, the FOV settles at zoomFov, 30.
        assertEquals(30f, framesOfFov(), 0.01f);
        // Five scrolls are all cancelled, but the expected FOV shows only zoomMaxScrollTiers, 3,
        // of them count.
        for (int step = 0; step < 5; step++) assertTrue(scrollCancelled());
        float fov = framesOfFov();
        // Each tier divides by zoomPerStepPercent/100 = 1.5: 30 / 1.5³ ≈ 8.89.
        assertEquals(30 / 1.5f / 1.5f / 1.5f, fov, 0.01f);
        // Look deltas scale by fov/70: 10 × 8.89 / 70 ≈ 1.27.
        assertEquals(10 * fov / 70, new MouseMixin().yugitotem$zoomLookY(10), 0.01);
        zoomKey(client, false);
        assertEquals(70f, framesOfFov(), 0.01f);
        // After release, scrolling reaches vanilla again and look deltas pass unchanged.
        assertFalse(scrollCancelled());
        assertEquals(10, new MouseMixin().yugitotem$zoomLookX(10), 0.01);
    }

    @Test
    void rowRebindsTheZoomKeyAndEscapeKeepsIt() throws Exception {
        class_310 client = Launcher.start(dir.toFile());
        // The click at (585,20) must leave a ZoomOptionsScreen open, as the cast checks.
        client.field_1755.method_25402(new class_11909(585, 20, 0), false);
        ZoomOptionsScreen screen = (ZoomOptionsScreen) client.field_1755;
        // Clicking the row at (320,175) starts rebinding; the next key, 'Z' = 90 = GLFW_KEY_Z,
        // becomes the binding and is written to options.txt.
        screen.method_25402(new class_11909(320, 175, 0), false);
        screen.method_25404(new class_11908('Z', 0, 0));
        assertTrue(Files.readString(dir.resolve("options.txt")).contains("key_key.yugitotem.zoom:key.keyboard.z"));
        class_304.method_1416(new class_3675.class_306('Z'), true);
        // The zoom binding must respond to Z now, so the key table was rebuilt for the new key.
        assertTrue(YugiTotemClient.getZoomKey().method_1434());
        screen.method_25402(new class_11909(320, 175, 0), false);
        // 256 is GLFW_KEY_ESCAPE; pressing it while rebinding must keep Z.
        screen.method_25404(new class_11908(256, 0, 0));
        assertEquals("Z", YugiTotemClient.getZoomKey().method_16007().getString());
    }
}
