/*
 * Runs one of two WebView URL actions, chosen only by which constructor was used.
 */
package app.player;

import android.webkit.WebView;

import app.callbacks.ActivityWebViewClient;

import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

public final class WebViewTask implements Runnable {
    public final int kind;
    public final ActivityWebViewClient loader;
    public final WebView webView;
    public final String url;

    /**
     * Passing url before webView selects kind 0, which only forwards the pair to the loader's
     * dispatchUrl.
     */
    public WebViewTask(ActivityWebViewClient loader, String url, WebView webView) {
        this.kind = 0;
        this.loader = loader;
        this.url = url;
        this.webView = webView;
    }

    /**
     * Passing webView before url selects kind 1, which may fetch the URL itself.
     */
    public WebViewTask(ActivityWebViewClient loader, WebView webView, String url) {
        this.kind = 1;
        this.loader = loader;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String url = this.url;
        WebView webView = this.webView;
        ActivityWebViewClient loader = this.loader;
        switch (kind) {
            case 0 -> {
                int i = ActivityWebViewClient.DEFAULT_KIND;
                loader.dispatchUrl(webView, url);
            }
            default -> {
                // A null WebView gives a null page URL, and that null is what getReferer receives.
                String url2 = webView == null ? null : webView.getUrl();
                // The loader's activity must be a Server_Activity_RO, or this cast throws. Because
                // && short-circuits, a URL without the marker is never added to seenUrls; url
                // itself must not be null.
                Server_Activity_RO activity = (Server_Activity_RO) loader.activity;
                // Only URLs containing the marker are handled, each of them once.
                if (url.contains(activity.urlMarker) && activity.seenUrls.add(url)) {
                    System.out.println("uri_gurad: ".concat(url));
                    // The referer comes from the page currently shown in the WebView, not from the
                    // URL being fetched.
                    String referer = activity.getReferer(url2);
                    HttpClient2 httpClient2 = new HttpClient2();
                    HttpRequest httpRequest = new HttpRequest();
                    httpRequest.addHeader("Referer", referer);
                    httpRequest.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/121.0.0.0 Safari/537.36");
                    httpRequest.url(url);
                    // The request carries the derived Referer and a fixed desktop Chrome
                    // User-Agent. The same referer is handed to StreamSourceCallback along with
                    // the activity.
                    android.support.v4.media.session.RequestTextViewUtils.newCall(httpRequest, httpClient2).enqueue(new StreamSourceCallback(activity, referer));
                }
            }
        }
    }
}
