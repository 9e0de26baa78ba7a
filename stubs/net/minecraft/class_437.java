// Stand-in for Minecraft's Screen (class_437): passes input to its children; Escape closes it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789, field_22790;
    private final List<class_364> children = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) { field_22785 = title; }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {}

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_48265(class_364 element) { focused = element; }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Every child is cast to class_339, so another child throws; the game draws only
        // drawables.
        for (class_364 child : children) ((class_339) child).method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_364 child : children) {
            if (child.method_25402(click, doubled)) {
                focused = child;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // Escape always closes here; the game asks shouldCloseOnEsc first and handles Tab
        // navigation.
        if (input.method_74228() != 256) return focused != null && focused.method_25404(input);
        method_25419();
        return true;
    }

    @Override
    public boolean method_25400(class_11905 input) { return focused != null && focused.method_25400(input); }

    public void method_25419() { field_22787.method_1507(null); }
}
