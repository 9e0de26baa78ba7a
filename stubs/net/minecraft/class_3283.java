// Stand-in for Minecraft's ResourcePackManager (class_3283): vanilla and resourcepacks/ folders.
package net.minecraft;

import java.io.File;
import java.util.*;

/**
 * Finds only folder packs, not zip files, and a rescan never drops a pack, unlike the game.
 */
public class class_3283 {
    private final File folder;
    private final Set<String> available = new HashSet<>(List.of("vanilla"));
    private final Set<String> enabled = new LinkedHashSet<>(List.of("vanilla"));

    class_3283(File folder) { this.folder = folder; }

    public void method_14445() {
        File[] packs = folder.listFiles(pack -> new File(pack, "pack.mcmeta").isFile());
        for (File pack : packs == null ? new File[0] : packs) available.add("file/" + pack.getName());
    }

    public boolean method_49427(String id) { return available.contains(id) && enabled.add(id); }
    public Collection<String> method_29210() { return enabled; }
}
