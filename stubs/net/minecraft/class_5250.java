// Stand-in for Minecraft's MutableText (class_5250); the host fills LANGUAGE from en_us.json.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_5250(String text, boolean translatable) implements class_2561 {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    @Override
    public String getString() { return translatable ? LANGUAGE.getOrDefault(text, text) : text; }
}
