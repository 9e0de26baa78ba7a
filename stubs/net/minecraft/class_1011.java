// Stand-in for Minecraft's NativeImage (class_1011): an image read through ImageIO.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class class_1011 {
    public final BufferedImage image;

    private class_1011(BufferedImage image) { this.image = image; }

    public static class_1011 method_4309(InputStream in) throws IOException {
        // Decodes through ImageIO here, not the game's native image loader.
        BufferedImage image = ImageIO.read(in);
        if (image == null) throw new IOException("Bad image format");
        return new class_1011(image);
    }
}
