/*
 * Holds all settings as public fields and stores them as pretty-printed JSON in
 * config/yugitotem.json through Gson. load reads the file; if reading fails, it builds the
 * defaults and writes them out. save writes the current fields back and logs instead of throwing
 * on failure. Callers change fields directly and then call save.
 */
package com.pelsalio.yugitotem;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Settings, kept as config/yugitotem.json. When it can't be read, these defaults are used and written.
 */
public class YugiTotemConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * A mutable list, since presets are added and removed; it starts with the vanilla and blank
     * builtins.
     */
    public List<Preset> presets = new ArrayList<>(List.of(
            new Preset("default", "Default", true),
            new Preset("blank", "Blank", true)));
    public String selectedId = "default";

    public boolean zoomEnabled = true;
    public double zoomFov = 30.0;
    public double zoomInSeconds = 0.25;
    public double zoomOutSeconds = 0.25;
    public int zoomPerStepPercent = 150;
    public int zoomMaxScrollTiers = 3;

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("yugitotem.json");
    }

    public static YugiTotemConfig load() {
        try (Reader in = Files.newBufferedReader(file())) {
            // Gson creates the object through its no-argument constructor, so keys missing from
            // the file keep the defaults written here.
            return GSON.fromJson(in, YugiTotemConfig.class);
        } catch (IOException e) {
            // A missing or unreadable file leads here, and the defaults are saved at once so the
            // file exists afterwards.
            YugiTotemConfig config = new YugiTotemConfig();
            config.save();
            return config;
        }
    }

    public void save() {
        try {
            Files.createDirectories(file().getParent());
            Files.writeString(file(), GSON.toJson(this));
        } catch (IOException e) {
            YugiTotemClient.LOGGER.error("[YugiTotem] Could not save the settings.", e);
        }
    }
}
