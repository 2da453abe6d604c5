package http;

/** okhttp3.Request.Builder under this name: a thin subclass in the chain of builder names (net.jalvovia.HttpRequest holds the members). */
public class HttpRequest extends net.jalvovia.Request {
    public HttpRequest() {
    }

    public HttpRequest(String url) {
        super(url);
    }

    public HttpRequest(androidx.appcompat.widget.BaseRequest request) {
        super(request);
    }
}
