package androidx.appcompat.widget;

/**
 * The app's request ({@link BaseRequest}, wrapping an okhttp3.Request) under the name RequestCall that
 * some files use. The request names form one chain of subclasses, BaseRequest - Request -
 * RequestWrapper - PreparedRequest - RequestCall - HttpRequest, so an HttpRequest fits every name.
 */
public class RequestCall extends PreparedRequest {
    public RequestCall(okhttp3.Request.Builder builder) {
        super(builder);
    }

    public RequestCall(okhttp3.Request request) {
        super(request);
    }
}
