package f3;

/**
 * Fast Android Networking's GET request builder under this name: the request (url, headers) plus
 * config, the screen's request configuration object, which is carried along and not read when sending.
 */
public class HttpRequest extends app.http.HttpRequest {
    public Object config;

    public HttpRequest(String url) {
        super(url);
    }
}
