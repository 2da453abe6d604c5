package net.jalvovia;

/** okhttp3.OkHttpClient / its Builder under this name: a thin subclass in the chain of client names (net.jalvovia.HttpClient holds the members). */
public class HttpClient2 extends app.http.HttpClient {
    public HttpClient2() {
    }

    public HttpClient2(net.jalvovia.HttpClient other) {
        super(other);
    }

    public HttpClient2(okhttp3.OkHttpClient client) {
        super(client);
    }
}
