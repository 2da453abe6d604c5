// Stand-in for Material's CornerSize as shape.ShapePathProvider calls it: the corner size for given bounds (0: square).
package shape;

import android.graphics.RectF;

public class CornerTreatment {
    public float getCornerSize(RectF bounds) {
        return 0f;
    }
}
