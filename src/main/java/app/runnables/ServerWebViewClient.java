/*
 * WebViewClient for the server screen that passes each callback on to ActivityWebViewClient. Once
 * a page has finished loading, it also mutes the page's first video and hides the activity's
 * progress view. The start and error callbacks only delegate.
 */
package app.runnables;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;

import app.callbacks.ActivityWebViewClient;

public final class ServerWebViewClient extends ActivityWebViewClient {
    public final Server_Activity_SM activity;
    public final WebView webView;

    public ServerWebViewClient(Server_Activity_SM activity, Server_Activity_SM server_Activity_SM, WebView webView) {
        super(activity, server_Activity_SM);
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // Mute the first video element on the loaded page.
        this.webView.loadUrl("javascript:(function() { document.getElementsByTagName('video')[0].muted = true; })()");
        this.activity.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }
}
