package androidx.appcompat.widget;

/**
 * okhttp3.Request ({@link w_2}) under the name RequestWrapper that some files use. The request names form
 * one chain of subclasses, w_2 - Request - RequestWrapper - PreparedRequest - RequestCall -
 * HttpRequest, so an HttpRequest fits every name.
 */
public class RequestWrapper extends Request {
    public RequestWrapper(okhttp3.Request.Builder builder) {
        super(builder);
    }

    public RequestWrapper(okhttp3.Request request) {
        super(request);
    }
}
