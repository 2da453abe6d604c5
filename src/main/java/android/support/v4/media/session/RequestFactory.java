/*
 * Gives the request helpers of RequestTextViewUtils more names. Each method only forwards its
 * arguments there and returns that result, so every builder name yields a new HttpRequest and
 * every call name yields the client's call.
 */
package android.support.v4.media.session;

import net.jalvovia.HttpClient2;
import net.jalvovia.call.HttpCall;
import app.http.HttpRequest;

/** The request helpers of {@link RequestTextViewUtils} under the descriptive names some files use. */
public final class RequestFactory {
    private RequestFactory() {
    }

    /**
     * Each of the three builder names returns a new HttpRequest for url; they differ only in name.
     */
    public static HttpRequest newRequest(String url) {
        return RequestTextViewUtils.newRequest(url);
    }

    public static HttpRequest buildRequest(String url) {
        return RequestTextViewUtils.newRequest(url);
    }

    public static HttpRequest createRequest(String url) {
        return RequestTextViewUtils.newRequest(url);
    }

    /**
     * All five call names return the client's newCall on a BaseRequest built from the builder's
     * request.
     */
    public static HttpCall newCall(okhttp3.Request.Builder builder, HttpClient2 client) {
        return RequestTextViewUtils.newCall(builder, client);
    }

    public static HttpCall call(okhttp3.Request.Builder builder, HttpClient2 client) {
        return RequestTextViewUtils.newCall(builder, client);
    }

    public static HttpCall execute(okhttp3.Request.Builder builder, HttpClient2 client) {
        return RequestTextViewUtils.newCall(builder, client);
    }

    public static HttpCall send(okhttp3.Request.Builder builder, HttpClient2 client) {
        return RequestTextViewUtils.newCall(builder, client);
    }

    public static HttpCall dispatch(okhttp3.Request.Builder builder, HttpClient2 client) {
        return RequestTextViewUtils.newCall(builder, client);
    }

    /**
     * Appends a then b to sb and returns its whole text, so sb keeps the added text afterwards.
     */
    public static String concatUrl(StringBuilder sb, String a, String b) {
        return RequestTextViewUtils.concat(sb, a, b);
    }
}
