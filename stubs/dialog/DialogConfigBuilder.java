// Stand-in for Material's ShapeAppearancePathProvider.PathListener as the R8 copy shape.ShapePathProvider uses it:
// the drawable (a shape.AlertController) that receives the per-edge and per-corner copies.
package dialog;

public final class DialogConfigBuilder {
    public final Object owner;

    public DialogConfigBuilder(Object owner) {
        this.owner = owner;
    }
}
