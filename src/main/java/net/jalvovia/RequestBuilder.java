package net.jalvovia;

/** okhttp3.Request.Builder under this name: a thin subclass in the chain of builder names (net.jalvovia.HttpRequest holds the members). */
public class RequestBuilder extends request.RequestSpec {
    public RequestBuilder() {
    }

    public RequestBuilder(String url) {
        super(url);
    }

    public RequestBuilder(androidx.appcompat.widget.BaseRequest request) {
        copyFrom(request);
    }
}
