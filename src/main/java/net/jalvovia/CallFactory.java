package net.jalvovia;

/** okhttp3.OkHttpClient / its Builder under this name: a thin subclass in the chain of client names (net.jalvovia.HttpClient holds the members). */
public class CallFactory extends net.jalvovia.HttpClientConfig {
    public CallFactory() {
    }

    public CallFactory(net.jalvovia.HttpClient other) {
        super(other);
    }

    public CallFactory(okhttp3.OkHttpClient client) {
        super(client);
    }
}
