package request;

/**
 * okhttp3.Request.Builder under this name (new RequestSpec(url), its userAgent field): a
 * subclass of net.jalvovia.HttpRequest, which holds the members.
 */
public class RequestSpec extends net.jalvovia.HttpRequest {
    public RequestSpec() {
    }

    public RequestSpec(String url) {
        super(url);
    }
}
