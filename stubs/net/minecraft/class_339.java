// Stand-in for Minecraft's ClickableWidget (class_339): a box that takes left clicks while active.
package net.minecraft;

public abstract class class_339 implements class_364 {
    public boolean field_22763 = true;
    int x, y, width, height;
    class_2561 message;

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // Unlike the game's widget, a click plays no sound and visibility is not checked.
        if (!field_22763 || click.method_74245() != 0 || click.comp_4798() < x || click.comp_4799() < y
                || click.comp_4798() >= x + width || click.comp_4799() >= y + height) return false;
        onClick();
        return true;
    }

    void onClick() {}

    void place(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    class_2561 label() { return message; }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, field_22763 ? 0xFF505050 : 0xFF202020);
        context.method_27534(null, label(), x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }
}
