package androidx.recyclerview.widget;

/**
 * ListUpdateCallback under its short name and members: a = removed, b = moved, d = inserted,
 * e = changed (with payload), as the adapter bridge's notifier names them (m0_2.A: f, c, e, d).
 */
public interface f0_2 {
    void a(int positionStart, int itemCount);

    void b(int fromPosition, int toPosition);

    void d(int positionStart, int itemCount);

    void e(int positionStart, int itemCount, Object payload);
}
