/*
 * Adapts interceptor objects to okhttp3.Interceptor and carries IOException across the app's
 * interface. The interface's intercept declares no checked exception, so proceed wraps it in
 * UncheckedIOException and adapt's lambda unwraps it again, letting OkHttp see the original
 * IOException.
 */
package net.jalvovia;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Turns any of the app's interceptor shapes into a real okhttp3.Interceptor. */
public final class Interceptors {
    private Interceptors() {
    }

    public static okhttp3.Interceptor adapt(final Object o) {
        if (o instanceof okhttp3.Interceptor) {
            return (okhttp3.Interceptor) o;
        }
        if (o instanceof Interceptor) {
            return chain -> {
                try {
                    // The app's interceptor returns its own response type, and .raw hands OkHttp
                    // the okhttp3.Response inside it.
                    return ((Interceptor) o).intercept(new interceptors.InterceptorChain(chain)).raw;
                } catch (UncheckedIOException e) {
                    throw e.getCause();
                }
            };
        }
        // Any other object, null included, is rejected here.
        throw new IllegalArgumentException("not an interceptor: " + (o == null ? "null" : o.getClass().getName()));
    }

    /** Runs chain.proceed for an app interceptor, whose intercept() declares no IOException. */
    public static app.http.HttpResponse proceed(okhttp3.Interceptor.Chain chain, okhttp3.Request request) {
        try {
            return new app.http.HttpResponse(chain.proceed(request));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
