/*
 * Turns any authenticator object into OkHttp's interface. null becomes the no-op NONE, a real
 * OkHttp authenticator passes through unchanged, and any other object is wrapped in a lambda.
 */
package net.jalvovia;

import androidx.appcompat.widget.BaseRequest;

/** Turns any of the app's authenticator shapes into a real okhttp3.Authenticator. */
public final class Authenticators {
    private Authenticators() {
    }

    public static okhttp3.Authenticator adapt(final Object o) {
        if (o == null) {
            return okhttp3.Authenticator.NONE;
        }
        if (o instanceof okhttp3.Authenticator) {
            return (okhttp3.Authenticator) o;
        }
        // The wrapper wraps OkHttp's response, asks the object for the next request by checking
        // its type, and returns that request in OkHttp form. It returns null to stop retrying. An
        // object of an unknown type fails only when OkHttp first calls the wrapper, not when adapt
        // runs.
        return (route, response) -> {
            app.http.HttpResponse r = new app.http.HttpResponse(response);
            BaseRequest next;
            if (o instanceof Authenticator) {
                next = ((Authenticator) o).authenticate(r);
            } else if (o instanceof ProxyAuthenticator) {
                next = ((ProxyAuthenticator) o).authenticateProxy(r);
            } else if (o instanceof http.RequestInterceptor) {
                next = ((http.RequestInterceptor) o).intercept(r);
            } else {
                throw new IllegalArgumentException("not an authenticator: " + o.getClass().getName());
            }
            return next == null ? null : next.okRequest();
        };
    }
}
