package androidx.recyclerview.widget;

/**
 * A view's padding (start, top, end, bottom) as Material's ViewUtils.RelativePadding; insets
 * listeners get a copy of the initial padding.
 */
public class q0_2 {
    public int a;
    public int b;
    public int c;
    public int d;

    public q0_2(int start, int top, int end, int bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
    }

    public q0_2(q0_2 other) {
        this.a = other.a;
        this.b = other.b;
        this.c = other.c;
        this.d = other.d;
    }
}
