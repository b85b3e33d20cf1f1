// Stand-in for the game's buffer renderer. Not a renderer: it prints each quad it is given with
// the current texture (and its image's size), screen rectangle, UVs, colour and blend state.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.List;
import java.util.Locale;
import standin.Game;

public final class class_286 {

    public static void method_43433(class_287 built) {
        class_1043 texture = class_310.method_1551().method_1531().get(RenderSystem.texture);
        String size = texture == null ? "not registered"
                : texture.image.method_4307() + "x" + texture.image.method_4323() + " px";
        List<float[]> vertices = built.vertices;
        // Corners top-left, bottom-left, bottom-right, top-right: the first and third span the quad.
        for (int i = 0; i + 3 < vertices.size(); i += 4) {
            float[] a = vertices.get(i);
            float[] c = vertices.get(i + 2);
            Game.print(String.format(Locale.ROOT, "quad %s (%s) at %.0f,%.0f %.0fx%.0f uv %.3f,%.3f-%.3f,%.3f colour %.0f,%.0f,%.0f alpha %.0f blend %s",
                    RenderSystem.texture, size, a[0], a[1], c[0] - a[0], c[1] - a[1], a[2], a[3], c[2], c[3],
                    a[4], a[5], a[6], a[7], RenderSystem.blend ? "on" : "off"));
        }
    }
}
