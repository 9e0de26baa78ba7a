/*
 * Caches one texture per preset id for drawing preset images. get reads the image through
 * PresetStore on first use, registers it with the client's texture manager as
 * yugitotem:thumbnail/<id> and remembers the identifier. A failed read stores null, so later calls
 * return null without retrying. invalidate drops the entry and unregisters the texture, so the
 * next get rebuilds it.
 */
package com.pelsalio.yugitotem;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;

/**
 * One texture per preset, made once. An unreadable image is kept as null, so it is not read again.
 */
public final class ThumbnailManager {
    /**
     * containsKey, not a null check, tells a cached failure from an id never seen.
     */
    private static final Map<String, class_2960> TEXTURES = new HashMap<>();

    private ThumbnailManager() {}

    public static class_2960 get(Preset preset) {
        if (!TEXTURES.containsKey(preset.id)) {
            class_2960 texture = null;
            try (InputStream in = PresetStore.openImage(preset)) {
                class_1011 image = class_1011.method_4309(in);
                // Identifier paths allow only lowercase letters, digits and /._- , which builtin
                // names and custom_<uuid> ids meet.
                texture = class_2960.method_60655("yugitotem", "thumbnail/" + preset.id);
                class_310.method_1551().method_1531().method_4616(texture,
                        new class_1043(() -> "YugiTotem " + preset.id, image));
            } catch (IOException e) {
                YugiTotemClient.LOGGER.error("[YugiTotem] Could not read the image of " + preset.id, e);
            }
            // Stored after the try, so a failed read is cached as null too.
            TEXTURES.put(preset.id, texture);
        }
        return TEXTURES.get(preset.id);
    }

    public static void invalidate(String id) {
        class_2960 texture = TEXTURES.remove(id);
        if (texture != null) {
            class_310.method_1551().method_1531().method_4615(texture);
        }
    }
}
