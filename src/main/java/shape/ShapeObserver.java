package shape;

import com.google.android.material.shape.ShapeAppearanceModel;

/** Accepts a new {@link ShapeAppearanceModel}. */
public interface ShapeObserver {

  void setShapeAppearanceModel(ShapeAppearanceModel newShapeAppearanceModel);
}
