// Stand-in for Minecraft's ButtonWidget (class_4185) and its builder: a click runs the press action.
package net.minecraft;

public class class_4185 extends class_339 {
    private class_4241 onPress;

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        class_4185 button = new class_4185();
        button.message = message;
        button.onPress = onPress;
        // Unplaced, this button has zero size; the game's builder defaults to 150 by 20.
        return new class_7840(button);
    }

    @Override
    void onClick() { onPress.onPress(this); }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public record class_7840(class_4185 button) {
        public class_7840 method_46434(int x, int y, int width, int height) {
            button.place(x, y, width, height);
            return this;
        }

        public class_4185 method_46431() { return button; }
    }
}
