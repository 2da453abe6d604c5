package androidx.appcompat.widget;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * okhttp3.Request under the short name R8 gave it (placed in this package). It is built from any
 * of the app's request-builder names (all are okhttp3.Request.Builder subclasses) or wraps a real
 * request; the network layer reads the real request through {@link #okRequest()}.
 */
public class w_2 {
    public final okhttp3.Request request;
    /** The request's URL (Request.url under its R8 name). */
    public final net.jalvovia.ParsedUrl B;

    public w_2(okhttp3.Request.Builder builder) {
        this(builder.build());
    }

    public w_2(okhttp3.Request request) {
        this.request = request;
        this.B = new net.jalvovia.ParsedUrl(request.url());
    }

    public okhttp3.Request okRequest() {
        return request;
    }

    public HttpUrl url() {
        return request.url();
    }

    public String method() {
        return request.method();
    }

    public Headers headers() {
        return request.headers();
    }

    public String header(String name) {
        return request.header(name);
    }

    public RequestBody body() {
        return request.body();
    }

    public Object tag() {
        return request.tag();
    }

    public boolean isHttps() {
        return request.isHttps();
    }

    /** Request.newBuilder() as the app's builder. */
    public net.jalvovia.h0_2 newBuilder() {
        return new net.jalvovia.h0_2(this);
    }

    @Override
    public String toString() {
        return request.toString();
    }
}
