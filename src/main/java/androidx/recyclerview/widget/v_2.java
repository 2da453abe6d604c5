package androidx.recyclerview.widget;

/**
 * HTTP/2 SETTINGS values (the OkHttp frame Settings class, placed here by R8): which ids are set
 * and their values.
 */
public final class v_2 {
    public int a;
    public final int[] d = new int[10];

    /** Sets the value of id. */
    public v_2 b(int id, int value) {
        if (id >= 0 && id < d.length) {
            a |= 1 << id;
            d[id] = value;
        }
        return this;
    }

    /** Whether id is set. */
    public boolean c(int id) {
        return ((1 << id) & a) != 0;
    }
}
