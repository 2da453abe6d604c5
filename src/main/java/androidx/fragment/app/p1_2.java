package androidx.fragment.app;

/** The callback a fragment transition operation calls when it completes ({@link #a()}). */
public interface p1_2 {
    void a();
}
