package app.rpc.transport;

/** Stand-in for gRPC's OkHttpTlsUpgrader, which the served grpc-okhttp keeps package-private; only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public final class TlsUpgrader {
    private TlsUpgrader() {
    }

    public static javax.net.ssl.SSLSocket upgrade(javax.net.ssl.SSLSocketFactory factory, javax.net.ssl.HostnameVerifier verifier,
            java.net.Socket socket, String host, int port, io.grpc.okhttp.internal.ConnectionSpec connectionSpec) throws java.io.IOException {
        return (javax.net.ssl.SSLSocket) factory.createSocket(socket, host, port, true);
    }
}
