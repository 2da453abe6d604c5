package app.rpc.internal;

/** Stand-in (library internal with no app caller): supplies the messages received on a stream. */
public interface MessageSource {
}
