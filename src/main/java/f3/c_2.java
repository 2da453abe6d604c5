package f3;

/** okhttp3.Request.Builder under this name: a thin subclass in the chain of builder names (net.jalvovia.HttpRequest holds the members). */
public class c_2 extends app.http.HttpRequest {
    public c_2() {
    }

    public c_2(String url) {
        super(url);
    }

    public c_2(androidx.appcompat.widget.w_2 request) {
        super(request);
    }
}
