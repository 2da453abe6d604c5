package app.rpc.internal;

/** Stand-in (library internal with no app caller): A pending stream call. */
public class c4_2 {
}
