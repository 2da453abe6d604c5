package app.scraper;

import androidx.appcompat.widget.BaseRequest;

import interceptors.InterceptorChain;

import net.jalvovia.HttpResponse;
import net.jalvovia.Interceptor;
import net.jalvovia.RequestBuilder;

/**
 * The interceptor the proxied clients (FS, SM, MP screens and sheets, RO, SV, the global search)
 * add next to their proxy authenticator (merged: owner and kind only tell the call sites apart;
 * every kind does the same). It sends each request on with a desktop browser User-Agent.
 */
public class ProxyInterceptor implements Interceptor {
    public final Object owner;
    public final int kind;

    public ProxyInterceptor(int kind) {
        this(null, kind);
    }

    public ProxyInterceptor(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public HttpResponse intercept(InterceptorChain chain) {
        RequestBuilder builder = new RequestBuilder(chain.request);
        builder.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
        return chain.proceed(new BaseRequest(builder));
    }
}
