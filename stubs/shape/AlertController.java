// Stand-in for the part of Material's MaterialShapeDrawable that its path listener fills (package-private there):
// which shadow steps are incompatible, and the per-index edge and corner shadow copies.
package shape;

import java.util.BitSet;

public final class AlertController {
    public final BitSet shapeFlags = new BitSet(8);
    public final SeriesFragment[] edgeShapes = new SeriesFragment[4];
    public final SeriesFragment[] cornerShapes = new SeriesFragment[4];
}
