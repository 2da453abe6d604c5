package http;

/** okhttp3.OkHttpClient / its Builder under this name: a thin subclass in the chain of client names (net.jalvovia.HttpClient holds the members). */
public class HttpClient extends net.jalvovia.OkHttpClient {
    public HttpClient() {
    }

    public HttpClient(net.jalvovia.HttpClient other) {
        super(other);
    }

    public HttpClient(okhttp3.OkHttpClient client) {
        super(client);
    }
}
