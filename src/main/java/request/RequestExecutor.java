package request;

/**
 * The request sender (new RequestExecutor(request).execute(textCallback)) under this name: it is
 * app.http.HttpClient, which sends the request and gives the page text to the i3.StringRequestListener callback.
 */
public class RequestExecutor extends app.http.HttpClient {
    public RequestExecutor(net.jalvovia.HttpRequest request) {
        super(request);
    }
}
