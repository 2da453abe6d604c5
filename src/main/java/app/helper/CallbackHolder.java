package app.helper;

/** Keeps the callback a host page's reader reports to. */
public class CallbackHolder {
    public final Object callback;

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }
}
