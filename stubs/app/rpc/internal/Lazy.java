package app.rpc.internal;

// Stand-in: a library-internal type that R8 merged into ui.color.ResourceHolder; only
// ResourceHolder's library kinds (none of which the app selects) use it.
/** A value made on first use from its source. */
public final class Lazy {
    public final int capacity;
    public final Object source;

    private Lazy(int capacity, Object source) {
        this.capacity = capacity;
        this.source = source;
    }

    public static Lazy create(int capacity, Object source) {
        return new Lazy(capacity, source);
    }
}
