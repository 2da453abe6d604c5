package app.rpc.security;

/** Stand-in for gRPC's GrpcAttributes (gRPC is not served); only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public final class SecurityKeys {
    public static final Object SECURITY_LEVEL = "io.grpc.internal.GrpcAttributes.securityLevel";

    private SecurityKeys() {
    }
}
