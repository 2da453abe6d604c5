/*
 * Three more forwarding names for RequestTextViewUtils: a new HttpRequest for url, a call on a
 * BaseRequest wrapping the builder, and concat, which also leaves a and b appended to sb.
 */
package android.support.v4.media.session;

import net.jalvovia.HttpClient2;
import net.jalvovia.call.HttpCall;
import app.http.HttpRequest;

/** The request helpers of {@link RequestTextViewUtils} under the descriptive names some files use. */
public final class RequestHelper {
    private RequestHelper() {
    }

    public static HttpRequest requestBuilder(String url) {
        return RequestTextViewUtils.newRequest(url);
    }

    public static HttpCall newCall(okhttp3.Request.Builder builder, HttpClient2 client) {
        return RequestTextViewUtils.newCall(builder, client);
    }

    public static String concat(StringBuilder sb, String a, String b) {
        return RequestTextViewUtils.concat(sb, a, b);
    }
}
