package app.network;

/** Stand-in (library internal with no app caller): Hands a network reply to its listener (the deferred-deep-link fetch keeps its listener here). */
public final class RequestCallback {
    public final Object listener;

    public RequestCallback(Object listener) {
        this.listener = listener;
    }
}
