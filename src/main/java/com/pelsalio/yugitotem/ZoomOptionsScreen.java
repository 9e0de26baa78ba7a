/*
 * Lets the user rebind the zoom key. Clicking the single row sets listeningForKey, and the row
 * then shows a "press any key" prompt. The next key press is stored on
 * YugiTotemClient.getZoomKey() and the options are saved; Escape leaves listening mode without
 * changing the binding.
 */
package com.pelsalio.yugitotem;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public class ZoomOptionsScreen extends class_437 {

    private static final int ROW_WIDTH = 200;
    private static final int ROW_HEIGHT = 20;

    private final class_437 parent;
    private boolean listeningForKey = false;

    protected ZoomOptionsScreen(class_437 parent) {
        super(class_2561.method_43471("yugitotem.zoomoptions.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> method_25419())
                .method_46434(this.field_22789 / 2 - 60, this.field_22790 - 32, 120, 20).method_46431());
    }

    /**
     * rowX and rowY are shared by rendering and click detection, so the drawn row and the
     * clickable area always match.
     */
    private int rowX() {
        return this.field_22789 / 2 - ROW_WIDTH / 2;
    }

    private int rowY() {
        return this.field_22790 / 2 - 10;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 30, 0xFFFFFFFF);

        context.method_27534(this.field_22793,
                class_2561.method_43471("yugitotem.zoomoptions.keybind"),
                this.field_22789 / 2, rowY() - 16, 0xFFAAAAAA);

        int x = rowX();
        int y = rowY();
        boolean hovered = mouseX >= x && mouseX <= x + ROW_WIDTH
                && mouseY >= y && mouseY <= y + ROW_HEIGHT;
        // Listening mode takes priority over hover when choosing the row colour.
        int bg = listeningForKey ? 0xFF5C5C1E : hovered ? 0xFF3A3A3A : 0xFF262626;
        context.method_25294(x, y, x + ROW_WIDTH, y + ROW_HEIGHT, bg);
        class_2561 label = listeningForKey
                ? class_2561.method_43471("yugitotem.zoomoptions.pressAnyKey")
                : YugiTotemClient.getZoomKey().method_16007();
        context.method_27534(this.field_22793, label, x + ROW_WIDTH / 2, y + 6, 0xFFFFFFFF);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (click.method_74245() == 0) {
            int x = rowX();
            int y = rowY();
            // Inclusive bounds, as in method_25394; clicks elsewhere or with other buttons go to
            // super.
            if (click.comp_4798() >= x && click.comp_4798() <= x + ROW_WIDTH
                    && click.comp_4799() >= y && click.comp_4799() <= y + ROW_HEIGHT) {
                listeningForKey = true;
                return true;
            }
        }
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25404(class_11908 input) {
        if (listeningForKey) {
            // While listening, Escape only cancels and returns true, so it is consumed here and
            // does not also close the screen.
            if (input.method_74228() == GLFW.GLFW_KEY_ESCAPE) {
                listeningForKey = false;
                return true;
            }
            class_304 zoomKey = YugiTotemClient.getZoomKey();
            // The binding is updated and saved before listeningForKey is cleared, so the next
            // frame's label shows the new key.
            zoomKey.method_1422(class_3675.method_15985(input));
            class_304.method_1426();
            if (this.field_22787 != null) {
                this.field_22787.field_1690.method_1640();
            }
            listeningForKey = false;
            return true;
        }
        // Outside listening mode keys get the default handling.
        return super.method_25404(input);
    }

    @Override
    public void method_25419() {
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }
}
