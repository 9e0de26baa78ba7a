// Stand-in for Minecraft's KeyBinding (class_304): key events find bindings by the key table.
package net.minecraft;

import java.util.*;

public class class_304 {
    static final List<class_304> ALL = new ArrayList<>();
    private static final Map<class_3675.class_306, class_304> BY_KEY = new HashMap<>();
    final String translationKey;
    class_3675.class_306 boundKey;
    private boolean pressed;

    /**
     * The type argument is ignored, so every binding becomes a keyboard key, while Minecraft
     * builds the key from type and code.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        boundKey = new class_3675.class_306(code);
        ALL.add(this);
        BY_KEY.put(boundKey, this);
    }

    public boolean method_1434() { return pressed; }
    public class_2561 method_16007() { return boundKey.method_27445(); }
    public void method_1422(class_3675.class_306 key) { boundKey = key; }

    public static void method_1426() {
        BY_KEY.clear();
        ALL.forEach(binding -> BY_KEY.put(binding.boundKey, binding));
    }

    public static void method_1416(class_3675.class_306 key, boolean pressed) {
        class_304 binding = BY_KEY.get(key);
        if (binding != null) binding.pressed = pressed;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) { return new class_11900(id); }
    }
}
