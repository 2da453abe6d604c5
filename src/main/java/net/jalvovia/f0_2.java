package net.jalvovia;

/** okhttp3.OkHttpClient / its Builder under this name: a thin subclass in the chain of client names (net.jalvovia.HttpClient holds the members). */
public class f0_2 extends net.jalvovia.HttpClientConfig {
    public f0_2() {
    }

    public f0_2(net.jalvovia.HttpClient other) {
        super(other);
    }

    public f0_2(okhttp3.OkHttpClient client) {
        super(client);
    }
}
