package androidx.fragment.app;

/** The callback a fragment transition operation calls when it completes ({@link #onComplete()}). */
public interface TransitionCompleteCallback {
    void onComplete();
}
