package app.rpc.internal;

// Stand-in: a library-internal type that R8 merged into app.ui.updater.ResponseRunnable's library
// kinds (1, 25, 26 and the default), which no screen of the app selects.
/** Takes the failure of a consumer (kind 25) and hands values on to its delegate (kind 26). */
public abstract class ErrorListener {
    public Delegate delegate;

    public abstract void onError(Throwable error);

    public interface Delegate {
        void deliver(int value);
    }
}
