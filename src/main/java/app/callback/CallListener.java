package app.callback;

/** Stand-in (library internal with no app caller): Receives the events of a remote call. */
public interface CallListener {
}
