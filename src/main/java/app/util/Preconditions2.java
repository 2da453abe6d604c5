package app.util;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;

/** Plain GET helpers of the JO server screen: fetch url and hand the response to callback. */
public final class Preconditions2 {
    /** Attribute keys of the gRPC transport (stand-ins; read only by TaskRunnable's merged gRPC cases). */
    public static final Object REMOTE_ADDRESS = "remote-addr";
    public static final Object LOCAL_ADDRESS = "local-addr";
    public static final Object SSL_SESSION = "ssl-session";

    private Preconditions2() {
    }

    /** GETs url with a fresh client; the outcome goes to callback. */
    public static void request(String url, HttpCallback callback) {
        android.support.v4.media.session.a_2.o(android.support.v4.media.session.a_2.n(url), new HttpClient2()).enqueue(callback);
    }

    /** The same GET as request, under the name VideoPageCallback uses. */
    public static void resolve(String url, HttpCallback callback) {
        request(url, callback);
    }
}
