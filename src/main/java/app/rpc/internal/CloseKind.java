package app.rpc.internal;

/** Stand-in (library internal with no app caller): how a stream was closed. */
public enum CloseKind {
    PROCESSED, REFUSED, DROPPED
}
