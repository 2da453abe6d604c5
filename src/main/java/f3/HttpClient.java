package f3;

/** Fast Android Networking's ANRequest under this name: app.http.HttpClient's one-request shape (execute(listener)). */
public class HttpClient extends app.http.HttpClient {
    public HttpClient(net.jalvovia.HttpRequest request) {
        super(request);
    }
}
