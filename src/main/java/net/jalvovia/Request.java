package net.jalvovia;

/** okhttp3.Request.Builder under this name: a thin subclass in the chain of builder names (net.jalvovia.HttpRequest holds the members). */
public class Request extends net.jalvovia.HttpRequestBuilder {
    public Request() {
    }

    public Request(String url) {
        super(url);
    }

    public Request(androidx.appcompat.widget.BaseRequest request) {
        super(request);
    }
}
