package app.grpc;

/** Whether a serializing executor rejects tasks given after it was shut down. */
public final class ExecutorPolicy {
    public static final boolean rejectAfterShutdown = false;

    private ExecutorPolicy() {
    }
}
