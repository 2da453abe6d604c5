package app.thread;

/** A named worker thread (the daemon variant made by NamedThreadFactory). */
public final class WorkerThread extends Thread {
    public WorkerThread(Runnable runnable, String name) {
        super(runnable, name);
    }
}
