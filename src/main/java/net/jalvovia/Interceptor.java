package net.jalvovia;

/**
 * okhttp3.Interceptor as the app implements it: intercept(chain) returns the response of
 * chain.proceed(request). {@link Interceptors} adapts it.
 */
public interface Interceptor {
    HttpResponse intercept(interceptors.InterceptorChain chain);
}
