/*
 * Runnable built for a URL seen in a WebView, where the order of the constructor arguments picks
 * the mode: (view, url) sets kind 1 and (url, view) sets kind 0. Kind 0 hands the URL back to the
 * client's dispatchUrl. Kind 1 sends an HTTP request for each new URL that contains the activity's
 * guard pattern. The request's Referer is the origin of the WebView's current page, and the
 * response goes to a ServerSourceCallback of kind 9.
 */
package app.runnables;

import android.webkit.WebView;

import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;

import app.callbacks.ActivityWebViewClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.RequestBuilder;

public final class UriGuardTask
        implements Runnable {

    public final int kind;
    public final ActivityWebViewClient holder;
    public final WebView view;
    public final String url;

    public UriGuardTask(ActivityWebViewClient holder, WebView view, String url) {
        this.kind = 1;
        this.holder = holder;
        this.view = view;
        this.url = url;
    }

    public UriGuardTask(ActivityWebViewClient holder, String url, WebView view) {
        this.kind = 0;
        this.holder = holder;
        this.url = url;
        this.view = view;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String url = this.url;
        WebView view = this.view;
        ActivityWebViewClient holder = this.holder;
        switch (kind) {
            case 0:
                int kindValue = ActivityWebViewClient.DEFAULT_KIND;
                holder.dispatchUrl(view, url);
                break;

            default:
                String referer = view == null ? null : view.getUrl();
                Server_Activity_SM activity2 = (Server_Activity_SM) holder.activity;
                // Each matching request is fetched only once
                if (url.contains(activity2.guardPattern) && activity2.seenUrls.add(url)) {
                    System.out.println("uri_gurad: ".concat(url));
                    // The Referer sent is the origin derived from the page the WebView is showing,
                    // not the full page URL.
                    String refererInfo = activity2.getOrigin(referer);
                    HttpClient2 client2 = new HttpClient2();
                    RequestBuilder builder = new RequestBuilder();
                    builder.addHeader("Referer", refererInfo);
                    builder.addHeader("User-Agent",
                            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/121.0.0.0 Safari/537.36");
                    builder.url(url);
                    android.support.v4.media.session.RequestTextViewUtils.newCall(builder, client2).enqueue(new ServerSourceCallback(activity2, refererInfo, 9));
                }
                break;
        }
    }
}
