package inject.internal;

/** A {@link ScopedProvider} for a constant value. */
public final class InstanceFactory implements ScopedProvider {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    /** Constructs a {@link ScopedProvider} for {@code instance} */
    public static InstanceFactory of(Object instance) {
        // Only this factory rejects null; the constructor accepts it, and get then returns null.
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceFactory(instance);
    }

    @Override public Object get() {
        return instance;
    }
}
