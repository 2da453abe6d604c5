/*
 * Page client for a Server_Activity_BO WebView. When a page finishes, it runs a script that mutes
 * the page's first video element and hides the activity's progress bar. The page-start and error
 * callbacks only pass through to the superclass.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;

public final class VideoWebViewClient extends ActivityWebViewClient {
    public final Server_Activity_BO activity5;
    public final WebView webView;

    public VideoWebViewClient(Server_Activity_BO activity, Server_Activity_BO activity2, WebView webView) {
        // The same activity is passed twice to the superclass and kept as activity5. webView is
        // the view given here, not the view argument passed to each callback.
        super(activity, activity2);
        this.activity5 = activity;
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The javascript: URL runs inside the page; if the page has no video element, the script
        // fails there and the progress bar below is still hidden.
        webView.loadUrl("javascript:(function() { document.getElementsByTagName('video')[0].muted = true; })()");
        activity5.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
        super.onPageStarted(view, url, bitmap);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
}
