package http;

/**
 * okhttp3.Authenticator under this name: intercept(response) answers a 401/407 response with the
 * request to retry (net.jalvovia.Authenticators adapts it).
 */
public interface RequestInterceptor {
    androidx.appcompat.widget.BaseRequest intercept(HttpResponse response);
}
