package app.disposable;

/** Something that can be cancelled or released. */
public interface Disposable {
    void dispose();

    default boolean isDisposed() {
        return false;
    }
}
