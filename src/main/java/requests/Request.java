package requests;

/** An OkHttp text request under this name: fetchString(listener) runs it and gives the body (i3.StringRequestListener.onResponse) or the failure (i3.StringRequestListener.onError) on the main thread. */
public class Request extends app.http.HttpClient {
    public Request(net.jalvovia.HttpRequest request) {
        super(request);
    }

    public void fetchString(i3.StringRequestListener listener) {
        execute(listener);
    }
}
