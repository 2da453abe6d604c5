/*
 * Wraps a transport so that each stream it opens is decorated: newStream asks the wrapped channel
 * for the real stream, then passes it to a WrappedStream together with this wrapper.
 */
package app.rpc.internal;

import io.grpc.ClientStreamTracer;
import io.grpc.CallOptions;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

public final class ChannelWrapper extends ForwardingTransport {
    public final Transport channel;
    public final TransportOptions options;

    public ChannelWrapper(Transport channel, TransportOptions options) {
        this.channel = channel;
        this.options = options;
    }

    @Override
    public final RpcStream newStream(MethodDescriptor method, Metadata metadata, CallOptions settings, ClientStreamTracer[] anchors) {
        // The underlying transport creates the stream first, so the wrapper only adds behaviour
        // around a stream that already exists.
        RpcStream stream = delegate().newStream(method, metadata, settings, anchors);
        return new WrappedStream(this, stream);
    }

    @Override
    public final Transport delegate() {
        return this.channel;
    }
}
