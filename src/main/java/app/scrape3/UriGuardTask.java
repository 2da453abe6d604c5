/*
 * Runnable with two jobs, chosen by which constructor built it. The (client, webView, url)
 * constructor sets mode 1: run() checks the URL against the activity's urlFilter and its
 * handledUrls collection, then requests it with a Referer built from the WebView's current page
 * and a desktop Chrome User-Agent, and hands the response to a ServerLinkCallback. The (client,
 * url, webView) constructor sets mode 0, which only forwards the URL to the client's dispatchUrl.
 */
package app.scrape3;

import android.webkit.WebView;

import app.callbacks.ActivityWebViewClient;

import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;

import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

public final class UriGuardTask implements Runnable {

    public final int mode;
    public final ActivityWebViewClient webViewClient;
    public final WebView webView;
    public final String url;

    public UriGuardTask(ActivityWebViewClient webViewClient, WebView webView, String url) {
        this.mode = 1;
        this.webViewClient = webViewClient;
        this.webView = webView;
        this.url = url;
    }

    public UriGuardTask(ActivityWebViewClient webViewClient, String url, WebView webView) {
        this.mode = 0;
        this.webViewClient = webViewClient;
        this.url = url;
        this.webView = webView;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                webViewClient.dispatchUrl(webView, this.url);
                return;
            default: {
                String url = this.url;
                // A null WebView gives a null referer, which buildReferer then receives.
                String referer = webView == null ? null : webView.getUrl();
                Server_Activity_FH activity = (Server_Activity_FH) webViewClient.activity;

                // Each matching URL is requested only once
                if (url.contains(activity.urlFilter) == false)
                    return;
                // A false result from add means the URL was already recorded, so a repeat is
                // dropped; since the URL is recorded before the request is sent, a failed request
                // is not retried.
                if (activity.handledUrls.add(url) == false)
                    return;

                System.out.println("uri_gurad: " + url);

                // The Referer header uses the activity's rebuilt value, not the raw page URL.
                referer = activity.buildReferer(referer);

                HttpClient2 client = new HttpClient2();
                HttpRequest request = new HttpRequest();
                request.addHeader("Referer", referer);
                request.addHeader("User-Agent",
                        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/121.0.0.0 Safari/537.36");
                request.url(url);

                // The call is built by RequestTextViewUtils.newCall, and its result goes to a
                // ServerLinkCallback that holds the activity and the same referer.
                android.support.v4.media.session.RequestTextViewUtils.newCall(request, client).e(new ServerLinkCallback(activity, referer, 10));
                return;
            }
        }
    }
}
