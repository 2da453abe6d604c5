/*
 * Rewrites each outgoing HTTP request for the image loader. The request is copied into a
 * RequestBuilder, gets an optional Referer from the application's PageData and a fixed
 * desktop-browser User-Agent, and the rebuilt request continues down the interceptor chain.
 */
package app.network;

import androidx.appcompat.widget.BaseRequest;

import com.lanrivex.see.Server_MO.MyApplication;

import app.core.PageData;

import app.image.ImageLoader;

import interceptors.InterceptorChain;

import net.jalvovia.HttpResponse;
import net.jalvovia.Interceptor;
import net.jalvovia.RequestBuilder;

public final class UserAgentInterceptor implements Interceptor {
    public final ImageLoader host;
    public UserAgentInterceptor(ImageLoader host) {
        this.host = host;
    }
    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        ImageLoader loader = this.host;
        BaseRequest origin = chain.request;
        RequestBuilder builder = new RequestBuilder(origin);
        // The cast requires the application object to be a MyApplication; any other application
        // class throws ClassCastException here, before any header is set.
        MyApplication applicationContext = (MyApplication) loader.context.getApplicationContext();
        PageData myApplication = applicationContext.interstitialListener;
        // A Referer (the topcinema address, whose thumbnails this loader serves) is added only
        // when the application holds page data with a non-null one.
        if (myApplication != null) {
            String referer = myApplication.topcinema;
            if (referer != null) {
                builder.header("Referer", referer);
            }
        }

        // Set on every request, whether or not page data or a Referer exists.
        builder.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
        BaseRequest buildReq = new BaseRequest(builder);
        // The rebuilt request, not the original one, is what the rest of the chain receives.
        return chain.proceed(buildReq);
    }
}
