package app.rpc.internal;

import app.rpc.Metadata;
import app.rpc.Status;

/** Stand-in (library internal with no app caller): receives the events of a client stream. */
public interface StreamListener {
    void onMessages(MessageSource source);

    void onReady();

    void onClosed(Status status, CloseKind closeKind, Metadata metadata);

    void onHeaders(Metadata metadata);
}
