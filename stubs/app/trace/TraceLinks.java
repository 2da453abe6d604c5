package app.trace;

import app.time.TimestampHolder;

/** Stand-in (library internal with no app caller): the default (empty) trace link. */
public final class TraceLinks {
    public static final TimestampHolder DEFAULT = new TimestampHolder();

    private TraceLinks() {
    }
}
