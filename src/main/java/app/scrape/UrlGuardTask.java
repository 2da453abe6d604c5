/*
 * Acts on a URL seen by an ActivityWebViewClient. The constructor's argument order picks the
 * action: (source, url, view) forwards to source.dispatchUrl, while (source, view, url) may fetch
 * the URL directly. The fetch happens only when the URL contains the activity's urlGuardKeyword
 * and seenUrls.add accepts it. The request carries a Referer from getReferer, based on the
 * WebView's current URL, and a desktop browser User-Agent. Its response goes to a
 * VideoLinkCallback of kind 8 bound to that Referer.
 */
package app.scrape;

import android.webkit.WebView;

import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;

import app.callbacks.ActivityWebViewClient;

import net.jalvovia.HttpClientConfig;
import app.http.HttpRequest;

public final class UrlGuardTask implements Runnable {
    public final int kind;
    public final ActivityWebViewClient source;
    public final WebView view;
    public final String url;

    /**
     * The url-then-view argument order sets kind 0.
     */
    public UrlGuardTask(ActivityWebViewClient source, String url, WebView view) {
        this.kind = 0;
        this.source = source;
        this.url = url;
        this.view = view;
    }

    /**
     * The view-then-url argument order sets kind 1; the two constructors differ only in this
     * order.
     */
    public UrlGuardTask(ActivityWebViewClient source, WebView view, String url) {
        this.kind = 1;
        this.source = source;
        this.view = view;
        this.url = url;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                source.dispatchUrl(view, url);
                return;
            default:
        // With a null view, getReferer receives null as the current page URL.
        String url2 = view == null ? null : view.getUrl();
                    Server_Activity_JO activity = (Server_Activity_JO) source.activity;
        if (url.contains(activity.urlGuardKeyword)) {
            // The request goes out only when seenUrls.add returns true, so a collection that
            // rejects duplicates makes each URL fetch at most once per activity.
            if (activity.seenUrls.add(url)) {
                System.out.println("uri_gurad: " + url);
                String url3 = activity.getReferer(url2);
                HttpClientConfig client = new HttpClientConfig();
                HttpRequest request = new HttpRequest();
                request.a("Referer", url3);
                request.a("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/121.0.0.0 Safari/537.36");
                request.e(url);
                android.support.v4.media.session.RequestTextViewUtils.newCall(request, client).e(new VideoLinkCallback(activity, url3, 8));
            }
        }

        }

    }
}
