// Stand-in for a texture made from an image.
package net.minecraft;

public class class_1043 {

    /** Host side: the image the texture was made from. */
    public final class_1011 image;

    public class_1043(class_1011 image) {
        this.image = image;
    }
}
