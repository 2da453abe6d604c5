package di.scoped;

import inject.Provider;

/**
 * A {@link Provider} that caches the value it gets from a delegate provider.
 */
public final class ScopedProvider implements Provider {

    /**
     * Returns the given {@link Provider} if it is already a {@link ScopedProvider}, or a new one
     * that wraps the given delegate.
     */
    public static Provider wrapIfNeeded(Provider delegate) {
        // A provider that is already scoped is returned unchanged, so it is never wrapped twice
        // and its cache stays shared.
        return delegate instanceof ScopedProvider ? delegate : new ScopedProvider(delegate);
    }

    /**
     * A private sentinel, so a null from the delegate is cached like any other value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider delegate;
    public volatile Object cached = UNINITIALIZED;

    public ScopedProvider(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Double-check idiom
        Object localCache = cached;
        if (localCache == UNINITIALIZED) {
            // The lock makes the delegate run at most once across threads. The volatile fields let
            // the unlocked read above see a published value.
            synchronized (this) {
                localCache = cached;
                if (localCache == UNINITIALIZED) {
                    localCache = delegate.get();
                    // Make sure the delegate didn't assign a cached value as a side
                    // effect of getting its value (i.e. circular dependency).
                    Object recursionCache = cached;
                    // The lock is reentrant, so a recursive call on the same thread can set cached
                    // first. An identical result is accepted.
                    if (recursionCache != UNINITIALIZED && recursionCache != localCache) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: "
                                        + recursionCache
                                        + " & "
                                        + localCache
                                        + ". "
                                        + "This is likely due to a circular dependency.");
                    }
                    cached = localCache; // cache the result
                    // Once cached is set, the delegate is never read again.
                    delegate = null; // clear our reference to the delegate
                }
            }
        }
        return localCache;
    }
}
