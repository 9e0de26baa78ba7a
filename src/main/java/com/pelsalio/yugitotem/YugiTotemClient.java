/*
 * Client entrypoint. It loads the settings into the shared CONFIG, registers the zoom key binding
 * with C as its default, and calls ZoomHandler.tick at the end of every client tick. CONFIG and
 * zoomKey are static so other classes can read them. Both stay null until onInitializeClient has
 * run.
 */
package com.pelsalio.yugitotem;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The client entrypoint: loads the settings, registers the zoom key and samples it every tick.
 */
public class YugiTotemClient implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("yugitotem");
    public static YugiTotemConfig CONFIG;

    private static class_304 zoomKey;

    public static class_304 getZoomKey() {
        return zoomKey;
    }

    @Override
    public void onInitializeClient() {
        CONFIG = YugiTotemConfig.load();
        zoomKey = KeyBindingHelper.registerKeyBinding(new class_304("key.yugitotem.zoom",
                class_3675.class_307.field_1668, GLFW.GLFW_KEY_C,
                class_304.class_11900.method_74698(class_2960.method_60655("yugitotem", "main"))));
        // The listener runs after CONFIG and zoomKey are set, so each tick sees both.
        ClientTickEvents.END_CLIENT_TICK.register(client -> ZoomHandler.tick());
    }
}
