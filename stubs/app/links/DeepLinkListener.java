package app.links;

/** Stand-in (library internal with no app caller): Waits for the deferred deep link reply of the measurement runtime it belongs to. */
public final class DeepLinkListener {
    public final Object runtime;

    public DeepLinkListener(Object runtime) {
        this.runtime = runtime;
    }
}
