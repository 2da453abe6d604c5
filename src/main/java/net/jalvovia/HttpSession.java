package net.jalvovia;

/** okhttp3.OkHttpClient / its Builder under this name: a thin subclass in the chain of client names (net.jalvovia.HttpClient holds the members). */
public class HttpSession extends http.HttpSession {
    public HttpSession() {
    }

    public HttpSession(net.jalvovia.HttpClient other) {
        super(other);
    }

    public HttpSession(okhttp3.OkHttpClient client) {
        super(client);
    }
}
