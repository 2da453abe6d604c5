package app.rpc.internal;

import io.grpc.ClientStreamTracer;
import io.grpc.CallOptions;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

/** Stand-in (library internal with no app caller): a transport that passes every stream request to another transport. */
public abstract class ForwardingTransport implements Transport {
    public abstract Transport delegate();

    @Override
    public RpcStream newStream(MethodDescriptor method, Metadata metadata, CallOptions settings, ClientStreamTracer[] anchors) {
        return delegate().newStream(method, metadata, settings, anchors);
    }
}
