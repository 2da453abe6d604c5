package net.jalvovia;

/** okhttp3.OkHttpClient / its Builder under this name: a thin subclass in the chain of client names (net.jalvovia.HttpClient holds the members). */
public class OkHttpClient extends net.jalvovia.HttpClientBuilder {
    public OkHttpClient() {
    }

    public OkHttpClient(net.jalvovia.HttpClient other) {
        super(other);
    }

    public OkHttpClient(okhttp3.OkHttpClient client) {
        super(client);
    }
}
