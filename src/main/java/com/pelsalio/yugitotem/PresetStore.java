/*
 * Finds, creates, deletes and opens preset images. Custom presets live as <id>.png in the
 * yugitotem folder under the config directory, and addCustomPreset re-encodes any image ImageIO
 * can read into such a PNG under a fresh id. Builtin presets are read from the classpath instead.
 * openImage picks the source from the preset's builtin flag, and both ThumbnailManager and
 * TotemPackManager read images through it.
 */
package com.pelsalio.yugitotem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import javax.imageio.ImageIO;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Custom preset images are stored as PNGs in config/yugitotem/, builtin ones ship in the jar.
 */
public final class PresetStore {

    private PresetStore() {}

    /**
     * The path is rebuilt from the id on each call, so a preset's file always follows its id.
     */
    private static Path customFile(Preset preset) {
        return FabricLoader.getInstance().getConfigDir().resolve("yugitotem/" + preset.id + ".png");
    }

    public static Preset addCustomPreset(File image, String name) throws IOException {
        // ImageIO.read returns null rather than throwing when no reader accepts the file, for
        // example a JSON file, hence the explicit check.
        BufferedImage read = ImageIO.read(image);
        if (read == null) {
            throw new IOException("Not a readable image: " + image);
        }
        // A random UUID keeps ids distinct even for equal names, and its lowercase hex and hyphens
        // keep the id valid inside a texture identifier path.
        Preset preset = new Preset("custom_" + UUID.randomUUID(), name, false);
        // The folder is created first because writing into a missing directory fails.
        Files.createDirectories(customFile(preset).getParent());
        ImageIO.write(read, "png", customFile(preset).toFile());
        return preset;
    }

    public static void deleteCustomPresetFile(Preset preset) {
        try {
            // A file that was never written or was already deleted is a no-op; other I/O errors
            // are only logged.
            Files.deleteIfExists(customFile(preset));
        } catch (IOException e) {
            YugiTotemClient.LOGGER.error("[YugiTotem] Could not delete the preset image.", e);
        }
    }

    public static InputStream openImage(Preset preset) throws IOException {
        // A missing custom file throws an IOException from here, which callers catch and log.
        if (!preset.builtin) {
            return Files.newInputStream(customFile(preset));
        }
        InputStream in = PresetStore.class.getResourceAsStream("/assets/yugitotem/presets/" + preset.id + ".png");
        if (in == null) {
            throw new FileNotFoundException("No image for builtin preset " + preset.id);
        }
        return in;
    }
}
