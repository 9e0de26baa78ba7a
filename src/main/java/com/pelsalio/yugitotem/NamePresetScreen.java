/*
 * Asks for a name for one picked image and hands the image with the trimmed name to the config
 * screen that opened it. method_25426 lays out a focused, centred text field with Add and Cancel
 * buttons along the bottom. Add passes only a non-blank name to parent.onPresetNamed and does not
 * close this screen itself; Cancel and method_25419 reopen the parent.
 */
package com.pelsalio.yugitotem;

import java.io.File;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Names the preset made from the chosen image. Cancel and Escape add nothing.
 */
public class NamePresetScreen extends class_437 {

    private final YugiTotemConfigScreen parent;
    private final File image;
    private class_342 nameField;

    public NamePresetScreen(YugiTotemConfigScreen parent, File image) {
        super(class_2561.method_43470("Name your preset"));
        this.parent = parent;
        this.image = image;
    }

    @Override
    protected void method_25426() {
        // The field is 200 wide, so x = width/2 - 100 centres it; on a 640×360 screen it spans x
        // 220..420 at y 170.
        nameField = new class_342(this.field_22793, this.field_22789 / 2 - 100, this.field_22790 / 2 - 10, 200, 20,
                class_2561.method_43470("Name"));
        this.method_37063(nameField);
        // Initial focus lets typed characters go into the field without clicking it first.
        this.method_48265(nameField);

        // Both buttons sit 32 px above the bottom edge, Add from width/2-100 to width/2-5 and
        // Cancel from width/2+5 to width/2+100; at 640×360 Add covers x 220..315, y 328..348.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Add"), b -> addPreset())
                .method_46434(this.field_22789 / 2 - 100, this.field_22790 - 32, 95, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), b -> method_25419())
                .method_46434(this.field_22789 / 2 + 5, this.field_22790 - 32, 95, 20).method_46431());
    }

    private void addPreset() {
        // Trimming makes a name of only spaces count as empty, so nothing is added and the screen
        // stays as it is.
        String name = nameField.method_1882().trim();
        if (!name.isEmpty()) {
            parent.onPresetNamed(image, name);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // The title is drawn after the widgets, centred at y 30 in opaque white (ARGB).
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 30, 0xFFFFFFFF);
    }

    @Override
    public void method_25419() {
        // Before init there is no client to switch screens with, so closing then does nothing.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }
}
