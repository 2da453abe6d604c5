/*
 * A WebView client for the server screen. After each page finishes loading, it injects a script
 * that mutes the page's first video element and hides the activity's progress bar. Start and error
 * callbacks only pass through to the parent client.
 */
package app.scrape;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;

import app.callbacks.ActivityWebViewClient;

public final class MutedWebViewClient extends ActivityWebViewClient {
    public final Server_Activity_JO activity;
    public final WebView webView;

    public MutedWebViewClient(Server_Activity_JO activity, Server_Activity_JO host, WebView webView) {
        super(activity, host);
        this.activity = activity;
        this.webView = webView;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs in the WebView given at construction. With no video element on the page, indexing
        // the empty collection gives undefined, so the script throws inside the page and the Java
        // code is unaffected.
        this.webView.loadUrl("javascript:(function() { document.getElementsByTagName('video')[0].muted = true; })()");
        this.activity.progressBar.setVisibility(8);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
}
