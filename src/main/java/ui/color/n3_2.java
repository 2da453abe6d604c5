package ui.color;

import java.util.List;

/**
 * The colour stops of a gradient (androidx.core's GradientColorInflaterCompat.ColorStops) under the
 * short name ResourceHolder's gradient inflater uses: B holds the colours (int[]), C the offsets
 * (float[]). Three given colours sit at 0, 0.5 and 1, two at 0 and 1.
 */
public final class n3_2 {
    public final Object B;
    public final Object C;

    public n3_2(List<Integer> colors, List<Float> offsets) {
        int size = colors.size();
        int[] colorArray = new int[size];
        float[] offsetArray = new float[size];
        for (int i = 0; i < size; i++) {
            colorArray[i] = colors.get(i);
            offsetArray[i] = offsets.get(i);
        }
        this.B = colorArray;
        this.C = offsetArray;
    }

    public n3_2(int startColor, int endColor) {
        this.B = new int[]{startColor, endColor};
        this.C = new float[]{0.0f, 1.0f};
    }

    public n3_2(int startColor, int centerColor, int endColor) {
        this.B = new int[]{startColor, centerColor, endColor};
        this.C = new float[]{0.0f, 0.5f, 1.0f};
    }
}
