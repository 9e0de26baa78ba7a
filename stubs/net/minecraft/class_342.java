// Stand-in for Minecraft's TextFieldWidget (class_342): typed characters up to 32; Backspace deletes.
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        place(x, y, width, height);
    }

    public String method_1882() { return text; }

    @Override
    class_2561 label() { return class_2561.method_43470(text + "_"); }

    @Override
    public boolean method_25400(class_11905 input) {
        // Appends at the end with no cursor or character filter, unlike the game's field.
        if (text.length() < 32) text += input.method_74226();
        return true;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        if (input.method_74228() != 259 || text.isEmpty()) return false;
        text = text.substring(0, text.length() - 1);
        return true;
    }
}
