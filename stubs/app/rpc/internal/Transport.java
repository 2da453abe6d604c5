package app.rpc.internal;

import io.grpc.ClientStreamTracer;
import io.grpc.CallOptions;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

/** Stand-in (library internal with no app caller): opens streams for remote calls. */
public interface Transport {
    RpcStream newStream(MethodDescriptor method, Metadata metadata, CallOptions settings, ClientStreamTracer[] anchors);
}
