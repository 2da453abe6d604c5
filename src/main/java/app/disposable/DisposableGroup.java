/*
 * Holds disposables so they can be released together. dispose sets the flag, copies the set and
 * empties it under the lock, then disposes the copies after the lock is released, so their dispose
 * calls never run while holding it. After that, delete and remove refuse, and add disposes its
 * argument at once so nothing added late stays live.
 */
package app.disposable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A set of disposables released together. Once the group is disposed, add disposes what it is
 * given and returns false. kind is kept as given.
 */
public final class DisposableGroup implements Disposable {
    public final int kind;
    /**
     * Insertion order is kept, so members are disposed in the order they were added. Adding the
     * same disposable twice keeps a single entry and still returns true.
     */
    private final LinkedHashSet<Disposable> members = new LinkedHashSet<>();
    private volatile boolean disposed;

    public DisposableGroup(int kind) {
        this.kind = kind;
    }

    public boolean add(Disposable d) {
        // Reading the volatile flag without the lock skips locking once the group is disposed. The
        // second check inside the lock catches a dispose that ran between the two reads.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    members.add(d);
                    return true;
                }
            }
        }
        d.dispose();
        return false;
    }

    public boolean remove(Disposable d) {
        if (delete(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    public boolean delete(Disposable d) {
        synchronized (this) {
            return !disposed && members.remove(d);
        }
    }

    @Override
    public void dispose() {
        List<Disposable> toDispose;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            toDispose = new ArrayList<>(members);
            members.clear();
        }
        for (Disposable d : toDispose) {
            d.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    public synchronized int size() {
        return members.size();
    }
}
