package ui.color;

import java.util.List;

/**
 * The colour stops of a gradient, as androidx.core's GradientColorInflaterCompat.ColorStops (a
 * class the library keeps package-private), for ResourceHolder's gradient inflater: the colours and
 * their offsets. Three given colours sit at 0, 0.5 and 1, two at 0 and 1.
 */
public final class ColorStops {
    public final int[] colors;
    public final float[] offsets;

    public ColorStops(List<Integer> colors, List<Float> offsets) {
        int size = colors.size();
        int[] colorArray = new int[size];
        float[] offsetArray = new float[size];
        for (int i = 0; i < size; i++) {
            colorArray[i] = colors.get(i);
            offsetArray[i] = offsets.get(i);
        }
        this.colors = colorArray;
        this.offsets = offsetArray;
    }

    public ColorStops(int startColor, int endColor) {
        this.colors = new int[]{startColor, endColor};
        this.offsets = new float[]{0.0f, 1.0f};
    }

    public ColorStops(int startColor, int centerColor, int endColor) {
        this.colors = new int[]{startColor, centerColor, endColor};
        this.offsets = new float[]{0.0f, 0.5f, 1.0f};
    }
}
