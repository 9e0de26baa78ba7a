/*
 * End-to-end tests that start the mod through host.Launcher in a fresh temp run directory, with
 * the config screen already open, and drive it with clicks, typed characters and key states on a
 * 640×360 screen. Results are checked in the text drawn by render, the saved settings JSON, the
 * files written under the run directory and the client's texture map.
 */
package com.pelsalio.yugitotem;

import static org.junit.jupiter.api.Assertions.*;

import host.Launcher;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.*;
import java.util.List;
import javax.imageio.ImageIO;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class YugiTotemTest {
    @TempDir Path dir;
    class_310 client;
    YugiTotemConfigScreen screen;

    @BeforeEach
    void start() throws Exception {
        // Each test gets a new client over its own temp dir, so config, pack and options files
        // start absent.
        client = Launcher.start(dir.toFile());
        screen = (YugiTotemConfigScreen) client.field_1755;
    }

    /**
     * Button 0 and no double click: a plain left click.
     */
    void click(int x, int y) { client.field_1755.method_25402(new class_11909(x, y, 0), false); }

    List<String> render() {
        // A fresh context on each call, so the list holds only the text drawn in this frame.
        class_332 context = new class_332(new BufferedImage(640, 360, 1));
        client.field_1755.method_25394(context, 0, 0, 0);
        return context.drawnText;
    }

    File image(String name) throws Exception {
        // An 8×8 RGB PNG is enough to count as a readable image.
        ImageIO.write(new BufferedImage(8, 8, 1), "png", dir.resolve(name).toFile());
        return dir.resolve(name).toFile();
    }

    String settings() throws Exception { return Files.readString(dir.resolve("config/yugitotem.json")); }

    boolean zoomingAfterTick() {
        // 'C' is 67, the same code as GLFW_KEY_C, so this holds the default zoom key before one
        // end tick lets ZoomHandler sample it.
        class_304.method_1416(new class_3675.class_306('C'), true);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        return ZoomHandler.isZooming();
    }

    @Test
    void startWritesDefaultsReadsThemBackAndSamplesTheZoomKey() throws Exception {
        // start already ran before this test, so the missing file was replaced by the defaults.
        assertTrue(settings().contains("\"zoomFov\": 30.0"));
        YugiTotemClient.CONFIG.selectedId = "blank";
        YugiTotemClient.CONFIG.save();
        // Starting again must read the saved file back instead of the defaults.
        start();
        assertEquals("blank", YugiTotemClient.CONFIG.selectedId);
        assertTrue(zoomingAfterTick());
        YugiTotemClient.CONFIG.zoomEnabled = false;
        // The key is still held here, so the setting alone turns zooming off.
        assertFalse(zoomingAfterTick());
    }

    // Clicked where a custom tile's badge would be: the builtin tile has none.
    @Test
    void clickingATileSelectsAndAppliesIt() throws Exception {
        // Selecting must save the id, copy the builtin image into the pack and list the pack in
        // options.txt.
        click(240, 140);
        assertTrue(render().contains("Selected: Blank"));
        assertTrue(settings().contains("\"selectedId\": \"blank\""));
        assertArrayEquals(PresetStore.openImage(YugiTotemClient.CONFIG.presets.get(1)).readAllBytes(),
                Files.readAllBytes(dir.resolve("resourcepacks/YugiTotem/assets/minecraft/textures/item/totem_of_undying.png")));
        assertTrue(Files.readString(dir.resolve("options.txt")).contains("file/YugiTotem"));
    }

    // Three presets and the new fourth, C, selected on page 1: the arrows clamp at both ends.
    @Test
    void arrowsPageAndTheBadgeDeletesTheLastTileClampingThePage() throws Exception {
        // Each call adds and selects a new custom preset, so the list becomes default, blank, A,
        // B, C and index 4 is C.
        for (String name : List.of("A", "B", "C")) screen.onPresetNamed(image(name), name);
        String c = YugiTotemClient.CONFIG.presets.get(4).id;
        click(580, 170);
        click(60, 170);
        // The second click to the left must not move past the first page, which shows Blank, A and
        // B.
        click(60, 170);
        assertTrue(render().containsAll(List.of("Blank", "A", "B")));
        click(580, 170);
        click(580, 170);
        // With A gone, the view is on the page that holds C.
        assertFalse(render().contains("A"));
        // Deleting the selected C falls back to blank and removes both its PNG and its thumbnail
        // texture.
        click(240, 140);
        assertEquals("blank", YugiTotemClient.CONFIG.selectedId);
        assertFalse(Files.exists(dir.resolve("config/yugitotem/" + c + ".png")));
        assertFalse(client.method_1531().textures.containsKey(class_2960.method_60655("yugitotem", "thumbnail/" + c)));
        assertTrue(render().containsAll(List.of("Blank", "A", "B", "Deleted: C")));
    }

    void name(File image, String name) {
        // The name screen opens over the config screen, each character is typed, and (220,340)
        // hits Add, which covers x 220..315, y 328..348.
        client.method_1507(new NamePresetScreen(screen, image));
        name.chars().forEach(ch -> client.field_1755.method_25400(new class_11905(ch, 0)));
        click(220, 340);
    }

    @Test
    void nameScreenAddsANamedImageButNoBlankNameOrNonImage() throws Exception {
        File up = image("up");
        // A single space trims to empty, so Add does nothing and the name screen stays open.
        name(up, " ");
        assertInstanceOf(NamePresetScreen.class, client.field_1755);
        name(up, "Dark Magician");
        // Index 2 is the first custom preset after the two builtins.
        Preset added = YugiTotemClient.CONFIG.presets.get(2);
        assertEquals(added.id, YugiTotemClient.CONFIG.selectedId);
        assertTrue(render().containsAll(List.of("Dark Magician", "Added: Dark Magician")));
        assertTrue(Files.exists(dir.resolve("config/yugitotem/" + added.id + ".png")));
        String before = settings();
        // The settings JSON is not an image, so ImageIO.read gives null and adding throws; an
        // error is shown and the settings stay byte-for-byte equal.
        name(dir.resolve("config/yugitotem.json").toFile(), "X");
        assertTrue(render().contains("Error processing the image."));
        assertEquals(before, settings());
    }
}
