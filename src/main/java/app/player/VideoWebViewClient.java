/*
 * Acts as the WebView client for the server activity. When a page finishes loading, it mutes the
 * page's first video element through a javascript: URL and hides the activity's loading view. The
 * started and error callbacks only defer to the superclass.
 */
package app.player;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

import app.callbacks.ActivityWebViewClient;

public final class VideoWebViewClient extends ActivityWebViewClient {

    public final Server_Activity_RO serverActivity;
    public final WebView webView;

    /**
     * Both activity arguments go to the superclass, and the WebView is kept for script injection.
     */
    public VideoWebViewClient(Server_Activity_RO serverActivity, Server_Activity_RO activity, WebView webView) {
        super(serverActivity, activity);
        this.serverActivity = serverActivity;
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Mute the first video element on the loaded page
        webView.loadUrl("javascript:(function() { document.getElementsByTagName('video')[0].muted = true; })()");

        serverActivity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
}
