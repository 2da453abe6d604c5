/*
 * Adds an arc, given by a bounding oval and start and sweep angles, to a path held in transformed
 * space: the path is moved back through the inverse matrix, the arc is added in local coordinates,
 * and the transform is reapplied.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/** Path operation that adds an arc. */
public final class ArcShapePath extends ShapePath {
  public static final RectF arcBounds = new RectF();
  public float startAngle;
  public float sweepAngle;
  public float top;
  public float left;
  public float bottom;
  public float right;

  public ArcShapePath(float left, float top, float right, float bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public final void appendToPath(Matrix transform, Path path) {
    Matrix inverse = this.inverseMatrix;
    transform.invert(inverse);
    path.transform(inverse);
    arcBounds.set(left, top, right, bottom);
    // forceMoveTo is false, so the arc is joined to the path's current point by a line.
    path.arcTo(arcBounds, startAngle, sweepAngle, false);
    path.transform(transform);
  }
}
