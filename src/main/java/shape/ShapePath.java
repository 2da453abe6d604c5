package shape;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * One step of a shape outline (Material's ShapePath.PathOperation as the release build keeps it):
 * appends itself to a path under a transform.
 */
public abstract class ShapePath {
    public final Matrix inverseMatrix = new Matrix();

    public abstract void appendToPath(Matrix transform, Path path);
}
