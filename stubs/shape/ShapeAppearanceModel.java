// Stand-in for Material's ShapeAppearanceModel in the shape the R8 copy shape.ShapePathProvider reads it (public
// fields; the real class keeps them package-private): the per-index corner sizes and corner treatments.
package shape;

import app.extractor.EdgeTreatment;

public final class ShapeAppearanceModel {
    public CornerTreatment topLeftCorner = new CornerTreatment();
    public CornerTreatment topRightCorner = new CornerTreatment();
    public CornerTreatment bottomRightCorner = new CornerTreatment();
    public CornerTreatment bottomLeftCorner = new CornerTreatment();
    public EdgeTreatment topEdge = new EdgeTreatment();
    public EdgeTreatment rightEdge = new EdgeTreatment();
    public EdgeTreatment bottomEdge = new EdgeTreatment();
    public EdgeTreatment leftEdge = new EdgeTreatment();
}
