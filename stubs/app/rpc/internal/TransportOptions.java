package app.rpc.internal;

/** Stand-in (library internal with no app caller): the options a transport was made with. */
public final class TransportOptions {
}
