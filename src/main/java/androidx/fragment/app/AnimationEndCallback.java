package androidx.fragment.app;

/**
 * The callback a fragment animation calls when it ends or is cancelled
 * ({@link #onAnimationEnd()}).
 */
public interface AnimationEndCallback {
    void onAnimationEnd();
}
