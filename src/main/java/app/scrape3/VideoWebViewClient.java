/*
 * A WebView client for the activity. After each page finishes loading, it runs a script that mutes
 * the first video element and then hides the activity's loading view. Page-start and error events
 * are only passed on to the parent client.
 */
package app.scrape3;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;

import app.callbacks.ActivityWebViewClient;

public final class VideoWebViewClient extends ActivityWebViewClient {
    public final Server_Activity_FH activity10;
    /**
     * The WebView the mute script is run in; it is fixed at construction rather than taken from
     * the callback's own argument.
     */
    public final WebView webView;

    public VideoWebViewClient(Server_Activity_FH activity, Server_Activity_FH parentActivity, WebView webView) {
        super(activity, parentActivity);
        this.activity10 = activity;
        this.webView = webView;
    }

    @Override // app.callbacks.ActivityWebViewClient, android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Mute the first video element once the page has loaded
        this.webView.loadUrl("javascript:(function() { document.getElementsByTagName('video')[0].muted = true; })()");
        // 8 is View.GONE, so the loading view is removed from layout, not just made invisible.
        // This happens on every finished page, including redirects.
        this.activity10.loadingView.setVisibility(8);
    }

    @Override // app.callbacks.ActivityWebViewClient, android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }

    @Override // app.callbacks.ActivityWebViewClient, android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }
}
