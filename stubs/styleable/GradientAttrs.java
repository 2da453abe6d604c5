package styleable;

// Stand-in: a library-internal type that R8 merged into ui.color.ResourceHolder; only
// ResourceHolder's library kinds (none of which the app selects) use it.
/** The attribute arrays of <gradient> and its <item> (androidx.core's GradientColor/GradientColorItem order). */
public final class GradientAttrs {
    public static final int[] GRADIENT = {
            android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
            android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius,
            android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX,
            android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] GRADIENT_ITEM = {android.R.attr.color, android.R.attr.offset};

    private GradientAttrs() {
    }
}
