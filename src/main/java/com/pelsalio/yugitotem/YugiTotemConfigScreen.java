/*
 * Shows the user's non-vanilla presets as a paged row of up to three thumbnail tiles, where a left
 * click on a tile selects that preset and a click on its red badge deletes it. Each change edits
 * the shared YugiTotemClient.CONFIG, saves it and passes it to TotemPackManager.applyConfig. The
 * upload button opens a native file dialog on its own thread and hands the chosen file to
 * NamePresetScreen. NamePresetScreen is expected to call onPresetNamed back on this screen, which
 * stores the preset, selects it and reopens this screen. Render and click handling repeat the same
 * layout arithmetic, so a change to one must be made to both.
 */
package com.pelsalio.yugitotem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10799;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.lwjgl.PointerBuffer;
import org.lwjgl.system.MemoryStack;
import org.lwjgl.util.tinyfd.TinyFileDialogs;

public class YugiTotemConfigScreen extends class_437 {

    /**
     * With three 64-pixel tiles and 40-pixel gaps the row spans 3*64 + 2*40 = 272 pixels, so it
     * starts at field_22789 / 2 - 136.
     */
    private static final int TILE_SIZE    = 64;
    private static final int TILE_GAP     = 40;
    private static final int VISIBLE_TILES = 3;

    /**
     * The badge is centred on the tile's top-right corner, so half of it lies outside the tile and
     * half overlaps it.
     */
    private static final int DELETE_BADGE_SIZE = 18;

    private final class_437 parent;
    /**
     * Zero-based page index; each page holds VISIBLE_TILES presets, and deletePreset clamps it
     * back to maxPage() when the list shrinks.
     */
    private int page = 0;
    private class_2561 statusText = class_2561.method_43470("");
    private class_4185 leftArrow;
    private class_4185 rightArrow;

    protected YugiTotemConfigScreen(class_437 parent) {
        super(class_2561.method_43470("YugiTotem"));
        this.parent = parent;
    }

    /**
     * Rebuilt from the config on every call, so render, click handling and page math all see the
     * list as it is after any add or delete.
     */
    private List<Preset> displayedPresets() {
        List<Preset> list = new ArrayList<>();
        for (Preset p : YugiTotemClient.CONFIG.presets) {
            if (!p.isVanilla()) {
                list.add(p);
            }
        }
        return list;
    }

    @Override
    protected void method_25426() {
        int centerY = this.field_22790 / 2 - 10;

        // Both arrow callbacks clamp the page, and the right arrow reads maxPage() when clicked,
        // so it cannot move past the last page.
        leftArrow = class_4185.method_46430(class_2561.method_43470("<-"), b -> page = Math.max(0, page - 1))
                .method_46434(40, centerY - 15, 40, 30).method_46431();
        this.method_37063(leftArrow);

        rightArrow = class_4185.method_46430(class_2561.method_43470("->"),
                        b -> page = Math.min(maxPage(), page + 1))
                .method_46434(this.field_22789 - 80, centerY - 15, 40, 30).method_46431();
        this.method_37063(rightArrow);

        this.method_37063(class_4185.method_46430(
                        class_2561.method_43470("+ Upload image"), b -> openFileChooser())
                .method_46434(this.field_22789 / 2 - 90, this.field_22790 - 60, 180, 20).method_46431());

        this.method_37063(class_4185.method_46430(
                        class_2561.method_43470("Done"), b -> method_25419())
                .method_46434(this.field_22789 / 2 - 60, this.field_22790 - 32, 120, 20).method_46431());

        this.method_37063(class_4185.method_46430(
                        class_2561.method_43470("Zoom options"), b -> this.field_22787.method_1507(new ZoomOptionsScreen(this)))
                .method_46434(this.field_22789 - 110, 10, 100, 20).method_46431());
    }

    private int maxPage() {
        int count = displayedPresets().size();
        // Example: 7 presets give ceil(7 / 3.0) - 1 = 2, so pages 0 to 2; with no presets ceil
        // gives 0 and the max keeps the result at 0.
        return Math.max(0, (int) Math.ceil(count / (double) VISIBLE_TILES) - 1);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 30, 0xFFFFFFFF);

        List<Preset> presets = displayedPresets();
        int startIndex = page * VISIBLE_TILES;
        int centerY = this.field_22790 / 2 - 10;
        int totalWidth = VISIBLE_TILES * TILE_SIZE + (VISIBLE_TILES - 1) * TILE_GAP;
        int startX = (this.field_22789 / 2) - (totalWidth / 2);

        // Set on every frame rather than in method_25426, so the arrows follow adds and deletes
        // without the widgets being rebuilt.
        leftArrow.field_22763 = page > 0;
        rightArrow.field_22763 = page < maxPage();

        for (int slot = 0; slot < VISIBLE_TILES; slot++) {
            int idx = startIndex + slot;
            // The last page can be partial: with 7 presets, page 2 draws only slot 0.
            if (idx >= presets.size()) break;
            Preset preset = presets.get(idx);

            int tileX = startX + slot * (TILE_SIZE + TILE_GAP);
            int tileY = centerY - TILE_SIZE / 2;

            boolean selected = preset.id.equals(YugiTotemClient.CONFIG.selectedId);
            // Bounds are inclusive at both ends, so the hover box is 65 pixels wide; method_25402
            // uses the same test.
            boolean hovered = mouseX >= tileX && mouseX <= tileX + TILE_SIZE
                    && mouseY >= tileY && mouseY <= tileY + TILE_SIZE;

            // Selection takes priority over hover when choosing the border colour.
            int borderColor = selected ? 0xFF55FF55
                    : hovered ? 0xFFAAAAAA
                              : 0xFF444444;
            // The border rectangle is 3 pixels larger on each side, and the dark fill drawn over
            // it leaves a 3-pixel frame.
            context.method_25294(tileX - 3, tileY - 3, tileX + TILE_SIZE + 3, tileY + TILE_SIZE + 3, borderColor);
            context.method_25294(tileX, tileY, tileX + TILE_SIZE, tileY + TILE_SIZE, 0xFF1E1E1E);

            class_2960 thumb = ThumbnailManager.get(preset);
            if (thumb != null) {
                context.method_25290(class_10799.field_56883, thumb,
                        tileX, tileY, 0f, 0f, TILE_SIZE, TILE_SIZE, TILE_SIZE, TILE_SIZE);
            } else {
                // Placeholder fill when no thumbnail is available
                context.method_25294(tileX, tileY, tileX + TILE_SIZE, tileY + TILE_SIZE, 0xFF662222);
            }

            context.method_27534(this.field_22793, class_2561.method_43470(preset.name),
                    tileX + TILE_SIZE / 2, tileY + TILE_SIZE + 8, 0xFFFFFFFF);

            // Built-in presets get no badge here, and method_25402 applies the same check, so they
            // cannot be deleted from this screen.
            if (!preset.builtin) {
                int badgeX = tileX + TILE_SIZE - DELETE_BADGE_SIZE / 2;
                int badgeY = tileY - DELETE_BADGE_SIZE / 2;
                boolean badgeHovered = mouseX >= badgeX && mouseX <= badgeX + DELETE_BADGE_SIZE
                        && mouseY >= badgeY && mouseY <= badgeY + DELETE_BADGE_SIZE;
                drawDeleteBadge(context, badgeX, badgeY, badgeHovered);
            }
        }

        if (!statusText.getString().isEmpty()) {
            context.method_27534(this.field_22793, statusText,
                    this.field_22789 / 2, this.field_22790 - 82, 0xFFAAAAAA);
        }
    }

    private void drawDeleteBadge(class_332 context, int x, int y, boolean hovered) {
        int size = DELETE_BADGE_SIZE;
        int outline = 0xFF141414;
        // The hovered state lightens both the background and the cross.
        int bg      = hovered ? 0xFF3A3A3A : 0xFF262626;
        int red     = hovered ? 0xFFFF5C5C : 0xFFE23B3B;

        // Each inner fill is inset by one pixel on one axis only, so together they cover
        // everything except the four corner pixels, which keep the outline colour.
        context.method_25294(x, y, x + size, y + size, outline);
        context.method_25294(x + 1, y, x + size - 1, y + size, bg);
        context.method_25294(x, y + 1, x + size, y + size - 1, bg);

        // The loop runs i = 4 through 18 - 4 - 2 = 12, drawing nine overlapping 2x2 squares along
        // each diagonal to form the cross.
        int stroke = 2;
        int pad = 4;

        // Two diagonal strokes forming an "X"
        for (int i = pad; i <= size - pad - stroke; i++) {
            context.method_25294(x + i, y + i, x + i + stroke, y + i + stroke, red);
            context.method_25294(x + size - i - stroke, y + i, x + size - i, y + i + stroke, red);
        }

        // A one-pixel translucent white line near the bottom edge, drawn last so it sits on top.
        context.method_25294(x + 3, y + size - 4, x + size - 3, y + size - 3, 0x33FFFFFF);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // Only button 0 is handled here; every other button and any click that misses a tile falls
        // through to super.
        if (click.method_74245() == 0) {
            List<Preset> presets = displayedPresets();
            int startIndex = page * VISIBLE_TILES;
            int centerY = this.field_22790 / 2 - 10;
            int totalWidth = VISIBLE_TILES * TILE_SIZE + (VISIBLE_TILES - 1) * TILE_GAP;
            int startX = (this.field_22789 / 2) - (totalWidth / 2);

            // Repeats the tile and badge geometry from method_25394, so a click lands on the same
            // preset that was drawn there.
            for (int slot = 0; slot < VISIBLE_TILES; slot++) {
                int idx = startIndex + slot;
                if (idx >= presets.size()) break;
                Preset preset = presets.get(idx);

                int tileX = startX + slot * (TILE_SIZE + TILE_GAP);
                int tileY = centerY - TILE_SIZE / 2;

                // The badge is tested before the tile, so a click in their overlap deletes the
                // preset instead of selecting it.
                if (!preset.builtin) {
                    int badgeX = tileX + TILE_SIZE - DELETE_BADGE_SIZE / 2;
                    int badgeY = tileY - DELETE_BADGE_SIZE / 2;
                    if (click.comp_4798() >= badgeX && click.comp_4798() <= badgeX + DELETE_BADGE_SIZE
                            && click.comp_4799() >= badgeY && click.comp_4799() <= badgeY + DELETE_BADGE_SIZE) {
                        deletePreset(preset);
                        return true;
                    }
                }

                if (click.comp_4798() >= tileX && click.comp_4798() <= tileX + TILE_SIZE
                        && click.comp_4799() >= tileY && click.comp_4799() <= tileY + TILE_SIZE) {
                    selectPreset(preset);
                    return true;
                }
            }
        }
        return super.method_25402(click, doubled);
    }

    /**
     * The config is saved before it is applied, so the saved selection and the applied one match.
     */
    private void selectPreset(Preset preset) {
        YugiTotemConfig config = YugiTotemClient.CONFIG;
        config.selectedId = preset.id;
        config.save();
        TotemPackManager.applyConfig(config);
        statusText = class_2561.method_43470("Selected: " + preset.name);
    }

    private void deletePreset(Preset preset) {
        YugiTotemConfig config = YugiTotemClient.CONFIG;
        // The preset is removed first, so displayedPresets() below no longer includes it when a
        // replacement is picked.
        config.presets.remove(preset);
        PresetStore.deleteCustomPresetFile(preset);
        ThumbnailManager.invalidate(preset.id);

        if (preset.id.equals(config.selectedId)) {
            List<Preset> remaining = displayedPresets();
            // The first remaining preset becomes the selection, or the literal id "default" when
            // none are left.
            config.selectedId = remaining.isEmpty() ? "default" : remaining.get(0).id;
            TotemPackManager.applyConfig(config);
        }
        config.save();
        // Example: deleting one of 4 presets while on page 1 leaves 3, maxPage() becomes 0, and
        // the screen moves back to page 0.
        page = Math.min(page, maxPage());
        statusText = class_2561.method_43470("Deleted: " + preset.name);
    }

    private void openFileChooser() {
        statusText = class_2561.method_43470("File dialog opened...");

        // The native dialog blocks, so it runs off the render thread
        Thread fileChooser = new Thread(() -> {
            String result;
            // The filter strings live on the MemoryStack frame, which is popped at the end of this
            // try; the dialog call returns inside it, so they are still valid while it runs.
            try (MemoryStack stack = MemoryStack.stackPush()) {
                PointerBuffer filters = stack.mallocPointer(3);
                filters.put(stack.UTF8("*.png"));
                filters.put(stack.UTF8("*.jpg"));
                filters.put(stack.UTF8("*.jpeg"));
                filters.flip();

                result = TinyFileDialogs.tinyfd_openFileDialog(
                        "Select image for YugiTotem",
                        null,
                        filters,
                        "Image files (png, jpg, jpeg)",
                        false
                );
            }

            // tinyfd_openFileDialog returns null when the user cancels the dialog.
            if (result != null) {
                File selected = new File(result);
                if (this.field_22787 != null) {
                    // The screen change and the status update are handed to field_22787.execute,
                    // so this worker thread does not change screen state directly.
                    this.field_22787.execute(() -> {
                        this.field_22787.method_1507(new NamePresetScreen(this, selected));
                    });
                }
            } else {
                if (this.field_22787 != null) {
                    this.field_22787.execute(() -> {
                        this.statusText = class_2561.method_43470("Selection cancelled.");
                    });
                }
            }
        }, "YugiTotem-FileChooser");

        fileChooser.start();
    }

    /**
     * Receives the file chosen through openFileChooser and the name typed in NamePresetScreen. On
     * success it stores the new preset, selects it, saves and applies the config, and moves to the
     * page that holds it.
     */
    public void onPresetNamed(File sourceImage, String name) {
        try {
            Preset preset = PresetStore.addCustomPreset(sourceImage, name);
            YugiTotemConfig config = YugiTotemClient.CONFIG;
            config.presets.add(preset);
            config.selectedId = preset.id;
            config.save();
            TotemPackManager.applyConfig(config);

            int idx = displayedPresets().indexOf(preset);
            // Example: a new preset at index 4 gives page 4 / 3 = 1; if indexOf returns -1,
            // integer division gives 0 and max keeps the page at 0.
            page = Math.max(0, idx / VISIBLE_TILES);
            statusText = class_2561.method_43470("Added: " + preset.name);
        } catch (IOException e) {
            YugiTotemClient.LOGGER.error("[YugiTotem] Could not process image.", e);
            statusText = class_2561.method_43470("Error processing the image.");
        }

        // Reopens this screen on both success and failure, so the status text is visible either
        // way.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this);
        }
    }

    @Override
    public void method_25419() {
        // Closing returns to the screen this one was opened from, not to the previous screen in
        // general.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }
}
