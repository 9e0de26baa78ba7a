/*
 * Makes the selected preset the game's totem texture through a resource pack folder named
 * YugiTotem in the run directory. applyConfig rewrites pack.mcmeta, then copies the selected image
 * over the vanilla totem texture path, or deletes that file for the vanilla preset. After that it
 * rescans packs, enables this one, stores the enabled list in the options and reloads resources.
 * If writing fails, the error is logged and the pack list is left untouched.
 */
package com.pelsalio.yugitotem;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import net.minecraft.class_310;
import net.minecraft.class_3283;

/**
 * Keeps resourcepacks/YugiTotem enabled, its totem texture the selected preset's image.
 */
public final class TotemPackManager {
    private static final String PACK = "YugiTotem";

    private TotemPackManager() {}

    public static void applyConfig(YugiTotemConfig config) {
        class_310 client = class_310.method_1551();
        Path pack = client.field_1697.toPath().resolve("resourcepacks/" + PACK);
        Path texture = pack.resolve("assets/minecraft/textures/item/totem_of_undying.png");
        // A selectedId that matches no preset gives null, which is handled like the vanilla
        // preset.
        Preset selected = config.presets.stream()
                .filter(p -> p.id.equals(config.selectedId)).findFirst().orElse(null);
        try {
            Files.createDirectories(texture.getParent());
            Files.writeString(pack.resolve("pack.mcmeta"),
                    "{\"pack\": {\"description\": \"YugiTotem\", \"min_format\": 69, \"max_format\": 69}}\n");
            if (selected == null || selected.isVanilla()) {
                // Without the texture file the vanilla totem shows through while the pack stays
                // enabled.
                Files.deleteIfExists(texture);
            } else {
                try (InputStream in = PresetStore.openImage(selected)) {
                    Files.copy(in, texture, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            YugiTotemClient.LOGGER.error("[YugiTotem] Could not write the totem pack.", e);
            return;
        }
        class_3283 packs = client.method_1520();
        // Rescanning first makes a newly created folder known before it is enabled by its file/
        // id.
        packs.method_14445();
        packs.method_49427("file/" + PACK);
        client.field_1690.method_49598(packs);
        // The reload makes the new texture file take effect.
        client.method_1521();
    }
}
