/*
 * WebView client for the hidden embed page built by WebViewLoadTask. When a page finishes loading,
 * it mutes the page's first video element through a javascript: URL and hides the activity's
 * spinner. Page-start and error events only call the parent client.
 */
package app.embed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.callbacks.ActivityWebViewClient;

import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;

public final class EmbedWebViewClient extends ActivityWebViewClient {

    public final Server_Activity_DS activity9;
    public final WebView webView;

    /**
     * The activity is passed to the parent and also kept as activity9. The WebView is kept so the
     * mute script targets the view this client was created for.
     */
    public EmbedWebViewClient(Server_Activity_DS activity, Server_Activity_DS server_Activity_DS, WebView webView) {
        super(activity, server_Activity_DS);
        this.activity9 = activity;
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // Mute the first video element of the hidden page
        this.webView.loadUrl("javascript:(function() { document.getElementsByTagName('video')[0].muted = true; })()");
        // If the page has no video element, the script fails inside the page only, and the spinner
        // is still hidden here.
        this.activity9.progressAnim.setVisibility(View.GONE);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }
}
