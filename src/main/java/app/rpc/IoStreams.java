package app.rpc;

import app.io.BufferedInput;

/** Stand-in for gRPC's Okio (gRPC is not served); only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public final class IoStreams {
    private IoStreams() {
    }

    public static BufferedInput buffer(Object source) {
        return new BufferedInput(source);
    }

    public static Object source(java.net.Socket socket) {
        return socket;
    }

    public static Object sink(java.net.Socket socket) {
        return socket;
    }
}
