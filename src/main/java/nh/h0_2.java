package nh;

/** okhttp3.Request.Builder under this name: a thin subclass in the chain of builder names (net.jalvovia.HttpRequest holds the members). */
public class h0_2 extends f3.c_2 {
    public h0_2() {
    }

    public h0_2(String url) {
        super(url);
    }

    public h0_2(androidx.appcompat.widget.w_2 request) {
        super(request);
    }
}
