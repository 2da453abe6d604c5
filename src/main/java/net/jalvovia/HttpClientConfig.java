package net.jalvovia;

/** okhttp3.OkHttpClient / its Builder under this name: a thin subclass in the chain of client names (net.jalvovia.HttpClient holds the members). */
public class HttpClientConfig extends app.http.HttpClientBuilder {
    public HttpClientConfig() {
    }

    public HttpClientConfig(net.jalvovia.HttpClient other) {
        super(other);
    }

    public HttpClientConfig(okhttp3.OkHttpClient client) {
        super(client);
    }
}
