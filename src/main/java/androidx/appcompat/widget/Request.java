package androidx.appcompat.widget;

/**
 * okhttp3.Request ({@link w_2}) under the name Request that some files use. The request names form
 * one chain of subclasses, w_2 - Request - RequestWrapper - PreparedRequest - RequestCall -
 * HttpRequest, so an HttpRequest fits every name.
 */
public class Request extends w_2 {
    public Request(okhttp3.Request.Builder builder) {
        super(builder);
    }

    public Request(okhttp3.Request request) {
        super(request);
    }
}
