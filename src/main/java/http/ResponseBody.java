package http;

/** okhttp3.ResponseBody under this name: a thin subclass in the chain of body names (net.jalvovia.ResponseBody holds the members). */
public class ResponseBody extends net.jalvovia.ResponseBody {
    public ResponseBody(okhttp3.ResponseBody raw) {
        super(raw);
    }
}
