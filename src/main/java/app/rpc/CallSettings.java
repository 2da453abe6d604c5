package app.rpc;

/** Stand-in (library internal with no app caller): the options of one remote call. */
public final class CallSettings {
}
