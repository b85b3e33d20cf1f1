// Stand-in for the game's image: a PNG decoded with the JDK's PNG reader.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class class_1011 {

    private final int width;
    private final int height;

    private class_1011(BufferedImage image) {
        width = image.getWidth();
        height = image.getHeight();
    }

    /** Reads a PNG; throws IOException when the stream holds none. */
    public static class_1011 method_4309(InputStream stream) throws IOException {
        ImageReader reader = ImageIO.getImageReadersByFormatName("png").next();
        try (ImageInputStream input = ImageIO.createImageInputStream(stream)) {
            reader.setInput(input);
            return new class_1011(reader.read(0));
        } finally {
            reader.dispose();
        }
    }

    public int method_4307() {
        return width;
    }

    public int method_4323() {
        return height;
    }
}
