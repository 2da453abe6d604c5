package net.jalvovia;

/** okhttp3.Request.Builder under this name: a thin subclass in the chain of builder names (net.jalvovia.HttpRequest holds the members). */
public class h0_2 extends nh.h0_2 {
    public h0_2() {
    }

    public h0_2(String url) {
        super(url);
    }

    public h0_2(androidx.appcompat.widget.w_2 request) {
        super(request);
    }
}
