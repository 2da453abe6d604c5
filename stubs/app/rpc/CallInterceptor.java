package app.rpc;

/** Stand-in for gRPC's ClientInterceptor: its one implementer, app.grpc.ExtraHeadersProvider, has no interceptCall in the release build (R8 moved it), so it can't implement the served interface. No app call runs it. */
public interface CallInterceptor {
}
