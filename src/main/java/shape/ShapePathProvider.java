/*
 * Builds a shape outline into a Path from the four corner and four edge treatments of a
 * ShapeAppearanceModel, fitted to a bounds rectangle. Each side's edge treatment draws into a
 * local frame that is placed by a translate-and-rotate matrix at a corner of the bounds; a second
 * matrix per side is anchored where that edge ends. A second pass joins the edges with lines and
 * adds a connecting piece after each one. When a DialogConfigBuilder is given, it also copies each
 * piece's operations and matrix into the builder's AlertController. Pieces that overlap an edge
 * are gathered apart and unioned in at the end.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.extractor.EdgeTreatment;
import dialog.DialogConfigBuilder;

import java.util.ArrayList;

public final class ShapePathProvider {
  /**
   * Per-side scratch paths that each edge treatment fills in its local frame. They are reused on
   * every call, so their contents last only until the next calculatePath.
   */
  public final ConnectionHandler[] cornerPaths = new ConnectionHandler[4];
  /**
   * Local-to-bounds matrix per side: rotate by 90 degrees times (index + 1), then translate to the
   * side's origin corner.
   */
  public final Matrix[] edgeTransforms = new Matrix[4];
  /**
   * Per-side matrix with the same rotation, anchored at the mapped end point of that side's edge.
   */
  public final Matrix[] cornerTransforms = new Matrix[4];
  /**
   * True as declared, so the overlap test in calculatePath always runs.
   */
  public final boolean intersectionCheckEnabled = true;
  public final PointF tempPoint = new PointF();
  /**
   * Gathers connecting pieces that overlapped an edge; it is unioned into the result after the
   * loop.
   */
  public final Path edgePath = new Path();
  public final Path boundsPath = new Path();
  public final ConnectionHandler connectionHandler = new ConnectionHandler();
  /**
   * Scratch pairs for Matrix.mapPoints shared by every call, so one instance can run only one
   * calculatePath at a time.
   */
  public final float[] tempPoints = new float[2];
  public final float[] cornerPoint = new float[2];
  public final Path cornerPath = new Path();
  public final Path interiorPath = new Path();

  public ShapePathProvider() {
    for (int i = 0; i < 4; i++) {
      cornerPaths[i] = new ConnectionHandler();
      edgeTransforms[i] = new Matrix();
      cornerTransforms[i] = new Matrix();
    }
  }

  public final void calculatePath(
      ShapeAppearanceModel shapeAppearanceModel,
      float interpolation,
      RectF bounds,
      DialogConfigBuilder dialogConfigBuilder,
      Path path) {
    // Rewinding drops the output and scratch contents of any earlier call, and boundsPath is then
    // rebuilt from the current bounds.
    path.rewind();
    edgePath.rewind();
    boundsPath.rewind();
    boundsPath.addRect(bounds, Path.Direction.CW);
    // Each side pairs an edge with the corner at that edge's origin: 0 is the right edge from
    // top-right, 1 the bottom from bottom-right, 2 the left from bottom-left, and 3 the top from
    // top-left.
    for (int index = 0; index < 4; index++) {
      final CornerTreatment cornerTreatment;
      switch (index) {
        case 1:
          cornerTreatment = shapeAppearanceModel.bottomRightCorner;
          break;
        case 2:
          cornerTreatment = shapeAppearanceModel.bottomLeftCorner;
          break;
        case 3:
          cornerTreatment = shapeAppearanceModel.topLeftCorner;
          break;
        case 0:
        default:
          cornerTreatment = shapeAppearanceModel.topRightCorner;
          break;
      }
      final EdgeTreatment edgeTreatment;
      switch (index) {
        case 1:
          edgeTreatment = shapeAppearanceModel.bottomEdge;
          break;
        case 2:
          edgeTreatment = shapeAppearanceModel.leftEdge;
          break;
        case 3:
          edgeTreatment = shapeAppearanceModel.topEdge;
          break;
        case 0:
        default:
          edgeTreatment = shapeAppearanceModel.rightEdge;
          break;
      }

      ConnectionHandler tempShapePath = cornerPaths[index];
      edgeTreatment.getEdgePath(
          interpolation,
          cornerTreatment.getCornerSize(bounds),
          tempShapePath);
      // With y pointing down, rotations of 90, 180, 270 and 360 turn local +x into down, left, up
      // and right, so each edge runs clockwise around the bounds.
      float edgeAngle = 90f * (index + 1);
      edgeTransforms[index].reset();
      getEdgeOrigin(index, bounds, tempPoint);
      edgeTransforms[index].setTranslate(tempPoint.x, tempPoint.y);
      // preRotate makes the rotation act on points before the translation, so local coordinates
      // turn about the origin and then move to the corner.
      edgeTransforms[index].preRotate(edgeAngle);
      tempPoints[0] = tempShapePath.endX;
      tempPoints[1] = tempShapePath.endY;
      // The edge's end point, mapped into bounds space, becomes the anchor of this side's second
      // matrix.
      edgeTransforms[index].mapPoints(tempPoints);
      cornerTransforms[index].reset();
      cornerTransforms[index].setTranslate(tempPoints[0], tempPoints[1]);
      cornerTransforms[index].preRotate(edgeAngle);
    }

    // Runs after all eight matrices exist, because each side needs the next side's mapped start
    // point.
    for (int i = 0; i < 4; ++i) {
      ConnectionHandler tempShapePath = cornerPaths[i];
      tempPoints[0] = tempShapePath.startX;
      tempPoints[1] = tempShapePath.startY;
      edgeTransforms[i].mapPoints(tempPoints);
      // Side 0 opens the contour with moveTo. Each later side draws a line from the previous end
      // to its own start.
      if (i == 0) {
        path.moveTo(tempPoints[0], tempPoints[1]);
      } else {
        path.lineTo(tempPoints[0], tempPoints[1]);
      }
      tempShapePath.appendToPath(edgeTransforms[i], path);
      // When a builder is given, slot i receives copies of the edge's operation list and matrix,
      // and flag i is cleared. The builder's owner must be an AlertController, or the cast throws.
      if (dialogConfigBuilder != null) {
        Matrix edgeTransform = this.edgeTransforms[i];
        AlertController alertController = (AlertController) dialogConfigBuilder.owner;
        alertController.shapeFlags.set(i, false);
        tempShapePath.updateLength(tempShapePath.pathLength);
        Matrix transform = new Matrix(edgeTransform);
        ArrayList pathOperations = new ArrayList<>(tempShapePath.pathOperations);
        SeriesFragment shapePath =
            new SeriesFragment(
                pathOperations, transform);
        alertController.edgeShapes[i] = shapePath;
      }
      // The modulo wraps side 3 to side 0, so the top edge connects back to the right edge.
      int nextIndex = (i + 1) % 4;
      tempPoints[0] = tempShapePath.endX;
      tempPoints[1] = tempShapePath.endY;
      edgeTransforms[i].mapPoints(tempPoints);
      ConnectionHandler nextCornerPath = cornerPaths[nextIndex];
      cornerPoint[0] = nextCornerPath.startX;
      cornerPoint[1] = nextCornerPath.startY;
      edgeTransforms[nextIndex].mapPoints(cornerPoint);

      // The distance from this edge's end to the next edge's start, less 0.001 and clamped at
      // zero. For example, ends 10 px apart give 9.999, and points that coincide give 0.
      float cornerOffset =
          Math.max(
              (float) Math.hypot(
                  tempPoints[0] - cornerPoint[0],
                  tempPoints[1] - cornerPoint[1])
                  - 0.001f,
              0f);

      tempPoints[0] = tempShapePath.endX;
      tempPoints[1] = tempShapePath.endY;
      edgeTransforms[i].mapPoints(tempPoints);
      final float interiorOffset;
      if (i == 1 || i == 3) {
        interiorOffset = Math.abs(bounds.centerX() - tempPoints[0]);
      } else {
        interiorOffset = Math.abs(bounds.centerY() - tempPoints[1]);
      }

      ConnectionHandler connectionHandler = this.connectionHandler;
      // The single connectionHandler is reused for every side. Its piece ends with a line to x =
      // cornerOffset in the second frame.
      connectionHandler.addArc(0f, 270f, 0f);
      connectionHandler.lineTo(cornerOffset, 0f);
      final Path sideEdgePath = cornerPath;
      sideEdgePath.reset();
      connectionHandler.appendToPath(cornerTransforms[i], sideEdgePath);
      // If the piece overlaps this side's edge or the next side's edge, it is added to edgePath as
      // its own contour, starting with a moveTo at its mapped start, for the later union.
      // Otherwise it continues the outline directly.
      if (intersectionCheckEnabled && (isCornerIntersecting(sideEdgePath, i) || isCornerIntersecting(sideEdgePath, nextIndex))) {
        sideEdgePath.op(sideEdgePath, boundsPath, Path.Op.DIFFERENCE);
        tempPoints[0] = connectionHandler.startX;
        tempPoints[1] = connectionHandler.startY;
        cornerTransforms[i].mapPoints(tempPoints);
        edgePath.moveTo(tempPoints[0], tempPoints[1]);
        connectionHandler.appendToPath(cornerTransforms[i], edgePath);
      } else {
        connectionHandler.appendToPath(cornerTransforms[i], path);
      }
      // Connecting pieces go to the cornerShapes slot i with flag i + 4 cleared, so the eight
      // flags cover the four edges and then the four connections.
      if (dialogConfigBuilder != null) {
        Matrix edgeTransform = cornerTransforms[i];
        AlertController alertController = (AlertController) dialogConfigBuilder.owner;
        alertController.shapeFlags.set(i + 4, false);
        connectionHandler.updateLength(connectionHandler.pathLength);
        Matrix transform = new Matrix(edgeTransform);
        ArrayList pathOperations = new ArrayList<>(connectionHandler.pathOperations);
        SeriesFragment shapePath =
            new SeriesFragment(
                pathOperations, transform);
        alertController.cornerShapes[i] = shapePath;
      }
    }
    // close() draws the last segment back to the point set by side 0's moveTo.
    path.close();
    edgePath.close();
    // If the edge path contains more than just a moveTo, then add it to the final path.
    if (!edgePath.isEmpty()) {
      path.op(edgePath, Path.Op.UNION);
    }
  }

  /**
   * Returns the corner where each side's local frame starts; any index outside 1 to 3 falls back
   * to top-right.
   */
  private void getEdgeOrigin(int index, RectF bounds, PointF edgeOriginOut) {
    switch (index) {
      case 1:
        edgeOriginOut.set(bounds.right, bounds.bottom);
        break;
      case 2:
        edgeOriginOut.set(bounds.left, bounds.bottom);
        break;
      case 3:
        edgeOriginOut.set(bounds.left, bounds.top);
        break;
      case 0:
      default:
        edgeOriginOut.set(bounds.right, bounds.top);
        break;
    }
  }

  /**
   * Rebuilds side index's edge in bounds space in interiorPath and intersects the argument with
   * it. The argument path is overwritten with that intersection, so callers cannot rely on its
   * earlier contents.
   */
  public final boolean isCornerIntersecting(Path edgeClipPath, int index) {
    final Path cornerPath = this.interiorPath;
    cornerPath.reset();
    cornerPaths[index].appendToPath(edgeTransforms[index], cornerPath);
    RectF bounds = new RectF();
    edgeClipPath.computeBounds(bounds, true);
    cornerPath.computeBounds(bounds, true);
    edgeClipPath.op(cornerPath, Path.Op.INTERSECT);
    edgeClipPath.computeBounds(bounds, true);
    // RectF.isEmpty is true when the width or height is not positive, so an intersection that
    // shrinks to a line or a point does not count as an overlap by the first test.
    return !bounds.isEmpty() || bounds.width() > 1f && bounds.height() > 1f;
  }
}
