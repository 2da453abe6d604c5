package app.rpc;

/** Stand-in (library internal with no app caller): the headers or trailers of a remote call. */
public final class Metadata {
}
