package app.rpc.transport;

import io.grpc.Attributes;
import io.grpc.Status;
import io.grpc.okhttp.internal.framed.ErrorCode;

/** Stand-in for gRPC's OkHttpClientTransport, which the served grpc-okhttp keeps package-private, with private fields; only the members the merged gRPC cases of app.scrape.TaskRunnable name. No app call runs them. */
public final class ClientTransport {
    public static final class ProxyParams {
        public java.net.SocketAddress proxyAddress;
        public java.net.InetSocketAddress targetAddress;
        public String username;
        public String password;
    }

    public ProxyParams proxyParams;
    public javax.net.SocketFactory socketFactory;
    public java.net.InetSocketAddress address;
    public javax.net.ssl.SSLSocketFactory sslSocketFactory;
    public javax.net.ssl.HostnameVerifier hostnameVerifier;
    public String defaultAuthority;
    public io.grpc.okhttp.internal.ConnectionSpec connectionSpec;
    public Attributes attributes = Attributes.EMPTY;
    public app.analytics.FrameHandler frameHandler;
    public final Object lock = new Object();
    public java.net.Socket socket;

    public int getOverriddenPort() {
        return address.getPort();
    }

    public void startGoAway(int lastKnownStreamId, ErrorCode errorCode, Status status) {
    }

    public void onException(Exception e) {
    }

    /**
     * Stub only opens a plain socket to the proxy, ignoring target, username and password; gRPC's
     * version sends an HTTP CONNECT and checks the reply.
     */
    public static java.net.Socket createHttpProxySocket(ClientTransport transport, java.net.InetSocketAddress target,
            java.net.InetSocketAddress proxy, String username, String password) throws java.io.IOException {
        return new java.net.Socket(proxy.getAddress(), proxy.getPort());
    }
}
