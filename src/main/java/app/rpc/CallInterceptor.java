package app.rpc;

/** Stand-in (library internal with no app caller): Sits in front of the calls of a channel. */
public interface CallInterceptor {
}
