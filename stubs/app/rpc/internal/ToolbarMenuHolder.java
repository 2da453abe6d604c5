package app.rpc.internal;

// Stand-in: a library-internal type that R8 merged into app.ui.updater.ResponseRunnable's library
// kinds (1, 25, 26 and the default), which no screen of the app selects.
/** A one-shot consumer that can be closed; a closed holder takes nothing more (kind 25). */
public interface ToolbarMenuHolder {
    boolean isClosed();

    void consume(int value);

    void close();
}
