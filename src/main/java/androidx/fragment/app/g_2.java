package androidx.fragment.app;

/** The callback a fragment animation calls when it ends or is cancelled ({@link #a()}). */
public interface g_2 {
    void a();
}
