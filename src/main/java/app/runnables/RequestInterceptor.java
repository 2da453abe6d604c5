package app.runnables;

import androidx.appcompat.widget.BaseRequest;

import interceptors.InterceptorChain;

import net.jalvovia.HttpResponse;
import net.jalvovia.Interceptor;
import net.jalvovia.RequestBuilder;

/**
 * The request interceptor that the SM (wecima) and BO clients add to their OkHttp clients (merged:
 * the int only tells the call sites apart; every kind does the same). It sends each request on with
 * a desktop browser User-Agent, which the proxied sites expect.
 */
public class RequestInterceptor implements Interceptor {
    public final int kind;

    public RequestInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        RequestBuilder builder = new RequestBuilder(chain.request);
        builder.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
        return chain.proceed(new BaseRequest(builder));
    }
}
