// Stand-in for Material's CornerTreatment as shape.ShapePathProvider calls it (R8 dropped the fixed angle): draws a
// corner of the given size into the path; the default, square corner, draws nothing.
package app.extractor;

import shape.ConnectionHandler;

public class EdgeTreatment {
    public void getEdgePath(float interpolation, float size, ConnectionHandler path) {
    }
}
