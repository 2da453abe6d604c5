package net.jalvovia;

/** okhttp3.Request.Builder under this name: a thin subclass in the chain of builder names (net.jalvovia.HttpRequest holds the members). */
public class HttpRequestBuilder extends net.jalvovia.RequestBuilder {
    public HttpRequestBuilder() {
    }

    public HttpRequestBuilder(String url) {
        super(url);
    }

    public HttpRequestBuilder(androidx.appcompat.widget.BaseRequest request) {
        super(request);
    }
}
