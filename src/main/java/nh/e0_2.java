package nh;

/** okhttp3.OkHttpClient / its Builder under this name: a thin subclass in the chain of client names (net.jalvovia.HttpClient holds the members). */
public class e0_2 extends net.jalvovia.HttpSession {
    public e0_2() {
    }

    public e0_2(net.jalvovia.HttpClient other) {
        super(other);
    }

    public e0_2(okhttp3.OkHttpClient client) {
        super(client);
    }
}
