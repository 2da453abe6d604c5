package shape;

/** Accepts a new {@link ShapeAppearanceModel}. */
public interface ShapeObserver {

  void setShapeAppearanceModel(ShapeAppearanceModel newShapeAppearanceModel);
}
