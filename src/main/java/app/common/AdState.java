package app.common;

/**
 * R8 merged two things here. For the RO server adapter's ad callback (app.drama.AdDismissCallback):
 * the app-wide rewarded-ad slot (the ad on screen, whether one is showing), cleared when the ad
 * closes or fails. For app.scheduling.ScheduledTaskRunner: the scheduler hooks, which hand a task
 * through unchanged and report an error that cannot be delivered to the thread's handler.
 */
public final class AdState {
    public static volatile boolean isShowingAd;
    public static volatile Object currentAd;

    private AdState() {
    }

    /** Hook for a task about to be scheduled; none is installed, so the task is returned as is. */
    public static Runnable prepareRunnable(Runnable runnable) {
        return runnable;
    }

    /** An error with no subscriber to take it: printed and handed to the thread's handler. */
    public static void reportError(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
