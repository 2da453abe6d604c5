package app.rpc.internal;

import io.grpc.Status;
import app.trace.TraceTag;

/** Stand-in (library internal with no app caller): the client side of one stream: its call, listener and final status. */
public class StreamState {
    public final Call call;
    public final Listener listener;
    public volatile Status status;

    public StreamState(Call call, Listener listener) {
        this.call = call;
        this.listener = listener;
    }

    /** The call a stream belongs to. */
    public static class Call {
        public Object context;
        public TraceTag tag;
        public RpcStream stream;
    }

    /** Told when the stream is ready for messages. */
    public interface Listener {
        void onReady();
    }
}
