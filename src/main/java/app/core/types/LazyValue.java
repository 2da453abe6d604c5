/*
 * Holds a value that a Producer computes on first demand. SourceFetcher.SECOND_INSTANCE marks the
 * not-yet-computed state. getValue uses double-checked locking on the instance itself, so
 * concurrent callers wait for one computation. After a successful computation the initializer is
 * dropped and later reads skip the lock.
 */
package app.core.types;


import java.io.Serializable;

import checks.Preconditions;
import functions.Producer;
import net.jalvovia.SourceFetcher;

public final class LazyValue implements Serializable {

    public Producer initializer;
    /**
     * Volatile so a thread on the unlocked fast path sees a value that was published inside the
     * synchronized block.
     */
    public volatile Object value;
    public final Object lock;

    public LazyValue(Producer initializer) {
        // The lock is the LazyValue instance itself.
        Object lockObj = this;
        this.initializer = initializer;
        this.value = SourceFetcher.SECOND_INSTANCE;
        this.lock = lockObj;
    }

    // Computes the value once under the lock; later calls return the stored value
    public final Object getValue() {
        Object v = this.value;
        if (v != SourceFetcher.SECOND_INSTANCE) {
            return v;
        }
        Object lock = this.lock;
        synchronized (lock) {
            // Re-read under the lock, because another thread may have stored the value between the
            // first check and acquiring the lock.
            Object v2 = this.value;
            if (v2 == SourceFetcher.SECOND_INSTANCE) {
                Producer init = this.initializer;
                Preconditions.checkNotNull(init);
                Object computed = init.produce();
                this.value = computed;
                // The producer is cleared only after the result is stored. If produce() throws,
                // the value stays at the marker and a later call retries.
                this.initializer = null;
                return computed;
            }
            return v2;
        }
    }

    @Override
    public String toString() {
        // Checks the marker directly, so printing never triggers the computation.
        boolean isInitialized = this.value != SourceFetcher.SECOND_INSTANCE;
        return isInitialized ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
