package app.rpc.internal;

import io.grpc.Status;

/** Stand-in (library internal with no app caller): fixed outcomes of calls. */
public final class CallDefaults {
    public static final Status CLOSED_STATUS = Status.UNKNOWN.withDescription("Channel is shutdown");

    private CallDefaults() {
    }
}
