// Stand-in for Fabric Loader's FabricLoader: the game dir is the client's run directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    Path getGameDir();

    default Path getConfigDir() { return getGameDir().resolve("config"); }

    static FabricLoader getInstance() { return () -> net.minecraft.class_310.method_1551().field_1697.toPath(); }
}
