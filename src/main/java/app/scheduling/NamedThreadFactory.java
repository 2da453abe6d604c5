/*
 * Creates threads named prefix-N, where N comes from the inherited AtomicLong, and applies the
 * configured priority. For a prefix of "io", successive threads are named io-1, io-2 and so on.
 */
package app.scheduling;

import app.thread.WorkerThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {

    public final String prefix;
    public final int priority;
    public final boolean daemon;

    public NamedThreadFactory(String prefix) {
        this(prefix, Thread.NORM_PRIORITY, false);
    }

    public NamedThreadFactory(String prefix, int priority, boolean daemon) {
        this.prefix = prefix;
        this.priority = priority;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable r) {

        String name = new StringBuilder(prefix)
                .append('-')
                .append(this.incrementAndGet())
                .toString();

        Thread t;

        // The daemon field only picks between WorkerThread and a plain Thread; setDaemon(true)
        // below is applied to every thread either way.
        if (daemon) {
            t = new WorkerThread(r, name);
        } else {
            t = new Thread(r, name);
        }

        t.setPriority(priority);
        t.setDaemon(true);

        return t;
    }

    @Override
    public String toString() {
        // Produces RxThreadFactory[prefix].
        return android.support.v4.media.session.RequestTextViewUtils.concat(
                new StringBuilder("RxThreadFactory["),
                prefix,
                "]"
        );
    }
}
