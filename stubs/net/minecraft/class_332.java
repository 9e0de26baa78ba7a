// Stand-in for Minecraft's DrawContext (class_332): paints on an image, keeping the text drawn.
package net.minecraft;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawnText = new ArrayList<>();
    private final Graphics2D graphics;

    public class_332(BufferedImage image) { graphics = image.createGraphics(); }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        // A reversed rectangle fills nothing here, while the game swaps the corners.
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        drawnText.add(text.getString());
        graphics.setColor(new Color(color, true));
        graphics.drawString(text.getString(), centerX - graphics.getFontMetrics().stringWidth(text.getString()) / 2, y + 9);
    }

    public void method_25290(com.mojang.blaze3d.pipeline.RenderPipeline pipeline, class_2960 texture, int x, int y,
            float u, float v, int width, int height, int textureWidth, int textureHeight) {
        if (class_310.method_1551().method_1531().textures.get(texture) instanceof class_1043 t) {
            // Ignores u, v and texture size, scaling the whole image, unlike the game.
            graphics.drawImage(t.image.image, x, y, width, height, null);
        }
    }
}
