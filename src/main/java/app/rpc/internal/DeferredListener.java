/*
 * Buffers stream events until the listener is marked ready, then forwards them in arrival order.
 * enqueueOrRun turns events into queued Runnables, and drainPending runs that backlog and sets
 * ready. After that, events reach the delegate directly. onMessages and onReady skip the queue
 * once ready is set; onClosed and onHeaders always go through enqueueOrRun.
 */
package app.rpc.internal;

import java.util.ArrayList;
import java.util.List;

import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.internal.ClientStreamListener.RpcProgress;
import io.grpc.internal.StreamListener.MessageProducer;
import app.work.MultiArgTask;

public final class DeferredListener implements StreamListener {
    public final StreamListener delegate;
    /**
     * Set to null when draining finishes; from then on enqueueOrRun no longer adds to it, because
     * ready is already true.
     */
    public List pending = new ArrayList();
    /**
     * Volatile so that onMessages and onReady can check it without taking the lock.
     */
    public volatile boolean ready;

    public DeferredListener(StreamListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onMessages(MessageProducer source) {
        if (this.ready) {
            this.delegate.onMessages(source);
        } else {
            enqueueOrRun(new ArgTask(this, 15, source));
        }
    }

    @Override
    public final void onReady() {
        if (this.ready) {
            this.delegate.onReady();
        } else {
            enqueueOrRun(new OwnerTask(this, 2));
        }
    }

    @Override
    public final void onClosed(Status status, RpcProgress closeKind, Metadata metadata) {
        enqueueOrRun(new MultiArgTask(this, status, closeKind, metadata, 13));
    }

    @Override
    public final void onHeaders(Metadata metadata) {
        enqueueOrRun(new ArgTask(this, 16, metadata));
    }

    public final void enqueueOrRun(Runnable runnable) {
        synchronized (this) {
            if (!this.ready) {
                this.pending.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    public final void drainPending() {
        List list = new ArrayList();
        while (true) {
            List current;
            // Swap in an empty list, then run the queued tasks outside the lock.
            synchronized (this) {
                if (this.pending.isEmpty()) {
                    this.pending = null;
                    this.ready = true;
                    return;
                }
                current = this.pending;
                this.pending = list;
            }
            for (Runnable runnable : (List<Runnable>) current) {
                runnable.run();
            }
            current.clear();
            // The cleared list becomes the next swap target. Events queued while tasks were
            // running are picked up on the next pass, so order is kept, and ready is set only when
            // a pass finds nothing new.
            list = current;
        }
    }
}
