package http;

/** okhttp3.ResponseBody under this name: a thin subclass in the chain of body names (net.jalvovia.ResponseBody holds the members). */
public class HttpResponseBody extends app.http.ResponseBody {
    public HttpResponseBody(okhttp3.ResponseBody raw) {
        super(raw);
    }
}
