package http;

/** okhttp3.Response under this name: a thin subclass in the chain of response names (net.jalvovia.HttpResponse holds the members). */
public class HttpResponse extends net.jalvovia.HttpResponse {
    public HttpResponse(okhttp3.Response raw) {
        super(raw);
    }
}
