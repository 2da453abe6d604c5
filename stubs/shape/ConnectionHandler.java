// Stand-in for Material's ShapePath in the shape the R8 copy shape.ShapePathProvider uses it (its path operations and
// shadow length are package-private in the real class): the path steps built for one edge or corner.
package shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class ConnectionHandler {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float pathLength;
    public final List<Object> pathOperations = new ArrayList<>();

    /** Starts afresh at (start, start); the two angles are the shadow's start and sweep. */
    public void addArc(float start, float shadowStartAngle, float shadowSweepAngle) {
        startX = startY = endX = endY = start;
        pathOperations.clear();
    }

    public void lineTo(float x, float y) {
        pathOperations.add(new float[] {x, y});
        endX = x;
        endY = y;
    }

    public void appendToPath(Matrix transform, Path path) {
        float[] point = new float[2];
        for (Object operation : pathOperations) {
            float[] to = (float[]) operation;
            point[0] = to[0];
            point[1] = to[1];
            transform.mapPoints(point);
            path.lineTo(point[0], point[1]);
        }
    }

    public void updateLength(float length) {
        pathLength = length;
    }
}
