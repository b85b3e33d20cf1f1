// Stand-in for the game's vertex buffer: keeps each vertex's screen position (through the
// matrix), UV and colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_287 {

    /** Host side: x, y, u, v, r, g, b, a of each vertex. */
    public final List<float[]> vertices = new ArrayList<>();

    private float[] last;

    public class_287 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f position = matrix.transformPosition(x, y, z, new Vector3f());
        last = new float[] {position.x, position.y, 0, 0, 255, 255, 255, 255};
        vertices.add(last);
        return this;
    }

    public class_287 method_22913(float u, float v) {
        last[2] = u;
        last[3] = v;
        return this;
    }

    public class_287 method_1336(int red, int green, int blue, int alpha) {
        last[4] = red;
        last[5] = green;
        last[6] = blue;
        last[7] = alpha;
        return this;
    }

    /** Ends the buffer; the finished buffer is handed to the buffer renderer. */
    public class_287 method_60800() {
        return this;
    }
}
