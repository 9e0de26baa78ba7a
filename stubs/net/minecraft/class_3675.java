// Stand-in for Minecraft's InputUtil (class_3675): keyboard keys by GLFW key code.
package net.minecraft;

public class class_3675 {
    public static class_306 method_15985(class_11908 input) { return new class_306(input.method_74228()); }

    public enum class_307 { field_1668 }

    public record class_306(int code) {
        public String method_1441() { return "key.keyboard." + Character.toString(code).toLowerCase(); }

        public class_2561 method_27445() { return class_2561.method_43470(Character.toString(code)); }
    }
}
