package tasks;

/**
 * Runs start-up work off the main thread. Mode 26 (the only one the first commit selects) gives
 * each job its own thread.
 */
public final class BackgroundTask {
    public final int mode;

    public BackgroundTask(int mode) {
        this.mode = mode;
    }

    public final void start(Runnable job) {
        Thread thread = new Thread(job);
        thread.start();
    }
}
