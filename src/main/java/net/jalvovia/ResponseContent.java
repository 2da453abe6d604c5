package net.jalvovia;

/** okhttp3.ResponseBody under this name: a thin subclass in the chain of body names (net.jalvovia.ResponseBody holds the members). */
public class ResponseContent extends net.jalvovia.HttpBody {
    public ResponseContent(okhttp3.ResponseBody raw) {
        super(raw);
    }
}
