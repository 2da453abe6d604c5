package app.util;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;

/** Plain GET helpers of the JO server screen: fetch url and hand the response to callback. */
public final class Preconditions2 {
    /** gRPC's transport attribute keys (io.grpc.Grpc), under the names TaskRunnable's merged gRPC cases read. */
    public static final io.grpc.Attributes.Key<java.net.SocketAddress> REMOTE_ADDRESS = io.grpc.Grpc.TRANSPORT_ATTR_REMOTE_ADDR;
    public static final io.grpc.Attributes.Key<java.net.SocketAddress> LOCAL_ADDRESS = io.grpc.Grpc.TRANSPORT_ATTR_LOCAL_ADDR;
    public static final io.grpc.Attributes.Key<javax.net.ssl.SSLSession> SSL_SESSION = io.grpc.Grpc.TRANSPORT_ATTR_SSL_SESSION;

    private Preconditions2() {
    }

    /** GETs url with a fresh client; the outcome goes to callback. */
    public static void request(String url, HttpCallback callback) {
        android.support.v4.media.session.RequestTextViewUtils.newCall(android.support.v4.media.session.RequestTextViewUtils.newRequest(url), new HttpClient2()).enqueue(callback);
    }

    /** The same GET as request, under the name VideoPageCallback uses. */
    public static void resolve(String url, HttpCallback callback) {
        request(url, callback);
    }
}
