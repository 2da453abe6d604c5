/*
 * Extends ActivityWebViewClient for Server_Activity_ZO, passing page-start and error events to the
 * superclass unchanged. When a page finishes loading, it mutes the page's first video element
 * through injected JavaScript and hides loadingView.
 */
package app.server;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.callbacks.ActivityWebViewClient;

import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

/** WebView client of Server_Activity_ZO; once a page has loaded it mutes the first video
 *  element and hides the loading view. */
public final class ServerWebViewClient extends ActivityWebViewClient {

    public final Server_Activity_ZO activity3;

    public ServerWebViewClient(Server_Activity_ZO owner, Server_Activity_ZO activity) {
        super(owner, activity);
        // Both arguments go to the superclass, but only the first is kept here and used in
        // onPageFinished.
        this.activity3 = owner;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // This runs after the superclass handling. If the page has no video element, the script
        // fails inside the WebView only, and the next line still hides loadingView.
        activity3.webView.loadUrl("javascript:(function() { document.getElementsByTagName('video')[0].muted = true; })()");
        activity3.loadingView.setVisibility(View.GONE);
    }
}
