package inject.internal;

import inject.Provider;

/**
 * A provider implementation which synchronously guarantees that it will only invoke the
 * given delegate provider once.
 *
 * <p>Calls to {@code get} will not proceed until instance creation is finished by the thread
 * entering {@code get} first. After {@code get} finishes, the delegate provider is discarded.
 */
public final class DoubleCheckProvider implements Provider {
    /**
     * Sentinel that no delegate result can equal, so a null result still counts as initialized and
     * is not recreated.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * Volatile so the unlocked first read sees an instance fully published by the creating thread.
     */
    public volatile Object instance = UNINITIALIZED;

    public volatile Provider delegate;

    public DoubleCheckProvider(ScopedProvider delegate) {
        this.delegate = delegate;
    }

    public static Provider wrap(ScopedProvider delegate) {
        if ((Object) delegate instanceof DoubleCheckProvider) {
            return delegate;
        }
        // Each call builds a new wrapper, so caching happens only through the returned provider.
        return new DoubleCheckProvider(delegate);
    }

    /**
     * Returns the cached instance, creating it through the delegate on the first call.
     *
     * @throws IllegalStateException if a recursive call to {@code get} already stored a
     *     different result.
     */
    @Override
    public Object get() {
        Object currentValue = instance;

        // Once initialized, reads take no lock.
        if (currentValue == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, since another thread may have finished creation while
                // this one waited.
                currentValue = instance;

                if (currentValue == UNINITIALIZED) {
                    // The lock is reentrant, so the delegate may call get recursively and store a
                    // value first. If the delegate throws, the instance stays unset, the delegate
                    // is kept, and the next call tries again.
                    Object value = delegate.get();
                    // A recursive call may already have stored a value while the delegate ran.
                    Object storedValue = instance;
                    boolean certainlyInitialized = storedValue != UNINITIALIZED;
                    // Accepts the same reference from a recursive call; a different one would mean
                    // two instances escaped.
                    if (certainlyInitialized && storedValue != value) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: "
                                        + storedValue
                                        + " & "
                                        + value
                                        + ". This is likely due to a "
                                        + "circular dependency.");
                    }
                    currentValue = value;

                    instance = currentValue;

                    // Null out field.
                    delegate = null;
                }
            }
        }
        return currentValue;
    }
}
