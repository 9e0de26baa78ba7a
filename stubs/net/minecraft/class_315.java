// Stand-in for Minecraft's GameOptions (class_315): options.txt with packs and key bindings.
package net.minecraft;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

public class class_315 {
    private final List<String> resourcePacks = new ArrayList<>();
    private final File file;

    class_315(File file) { this.file = file; }

    public void method_1640() {
        StringBuilder out = new StringBuilder("resourcePacks:" + resourcePacks + "\n");
        class_304.ALL.forEach(k -> out.append("key_" + k.translationKey + ":" + k.boundKey.method_1441() + "\n"));
        try {
            Files.writeString(file.toPath(), out);
        } catch (IOException e) {
            // Unlike the game, which logs a failed save, this stub throws.
            throw new UncheckedIOException(e);
        }
    }

    public void method_49598(class_3283 manager) {
        resourcePacks.clear();
        resourcePacks.addAll(manager.method_29210());
        method_1640();
    }
}
