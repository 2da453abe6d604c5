package androidx.recyclerview.widget;

/**
 * ListUpdateCallback under its short name and members: a = inserted, b = removed, d = moved,
 * e = changed (with payload).
 */
public interface f0_2 {
    void a(int positionStart, int itemCount);

    void b(int positionStart, int itemCount);

    void d(int fromPosition, int toPosition);

    void e(int positionStart, int itemCount, Object payload);
}
