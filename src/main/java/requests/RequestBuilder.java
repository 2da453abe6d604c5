package requests;

/** okhttp3.Request.Builder under this name: a thin subclass in the chain of builder names (net.jalvovia.HttpRequest holds the members). */
public class RequestBuilder extends net.jalvovia.h0_2 {
    public RequestBuilder() {
    }

    public RequestBuilder(String url) {
        super(url);
    }
}
