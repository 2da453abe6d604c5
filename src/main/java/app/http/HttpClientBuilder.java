package app.http;

/** okhttp3.OkHttpClient / its Builder under this name: a thin subclass in the chain of client names (net.jalvovia.HttpClient holds the members). */
public class HttpClientBuilder extends http.HttpClient {
    public HttpClientBuilder() {
    }

    public HttpClientBuilder(net.jalvovia.HttpClient other) {
        super(other);
    }

    public HttpClientBuilder(okhttp3.OkHttpClient client) {
        super(client);
    }
}
