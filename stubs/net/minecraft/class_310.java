// Stand-in for Minecraft's MinecraftClient (class_310): screen, options, managers and a task queue.
package net.minecraft;

import java.io.File;
import java.util.concurrent.*;

public class class_310 implements Executor {
    private static class_310 instance;
    public final BlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
    public final File field_1697;
    public final class_315 field_1690;
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    private final class_1060 textureManager = new class_1060();
    private final class_3283 resourcePackManager;

    public class_310(File runDirectory) {
        instance = this;
        field_1697 = runDirectory;
        field_1690 = new class_315(new File(runDirectory, "options.txt"));
        resourcePackManager = new class_3283(new File(runDirectory, "resourcepacks"));
    }

    public static class_310 method_1551() { return instance; }
    public class_1060 method_1531() { return textureManager; }
    public class_3283 method_1520() { return resourcePackManager; }
    /**
     * Returns an already completed future and reloads nothing, whereas Minecraft's reloadResources
     * starts a real resource reload.
     */
    public CompletableFuture<Void> method_1521() { return CompletableFuture.completedFuture(null); }
    public void execute(Runnable task) { tasks.add(task); }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 640, 360);
    }
}
