package app.rpc;

/** Stand-in (library internal with no app caller): describes the remote method a stream calls. */
public final class MethodInfo {
}
