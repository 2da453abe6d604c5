// Stand-in for Material's ShapePath.ShadowCompatOperation (package-private there): a copy of a path's steps and transform.
package shape;

import android.graphics.Matrix;

import java.util.List;

public final class SeriesFragment {
    public final List pathOperations;
    public final Matrix transform;

    public SeriesFragment(List pathOperations, Matrix transform) {
        this.pathOperations = pathOperations;
        this.transform = transform;
    }
}
