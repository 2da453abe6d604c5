package app.trace;

/** Stand-in (library internal with no app caller): the trace tag of a call. */
public class TraceTag {
}
