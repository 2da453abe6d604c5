package app.rpc.internal;

// Stand-in: a library-internal type that R8 merged into app.ui.updater.ResponseRunnable's library
// kinds (1, 25, 26 and the default), which no screen of the app selects.
/** Forwards a value to its delegate (the default kind). */
public final class ForwardingTask {
    public Delegate delegate;

    public interface Delegate {
        void forward(int value);
    }
}
