/*
 * WebView client for hidden page loads of the server-list activity. Error and page-start events go
 * straight to ActivityWebViewClient. When a page finishes, it runs a script that mutes the page's
 * first video element and hides the activity's progress animation.
 */
package app.extractor2;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;

import app.callbacks.ActivityWebViewClient;

public final class MuteWebViewClient extends ActivityWebViewClient {

    public final Server_Activity_SA activity;
    public final WebView webView;

    /**
     * The first argument becomes the activity field; the second is passed only to the superclass
     * constructor.
     */
    public MuteWebViewClient(Server_Activity_SA owner, Server_Activity_SA activity, WebView webView) {
        super(owner, activity);
        this.activity = owner;
        this.webView = webView;
    }


    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

        super.onReceivedError(view, request, error);

    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {

        super.onPageStarted(view, url, bitmap);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {

        super.onPageFinished(view, url);
        // The script runs in the loaded page through a javascript: URL. It only touches the first
        // element named video, so later video elements stay unmuted.
        webView.loadUrl("javascript:(function() { document.getElementsByTagName('video')[0].muted = true; })()");
        activity.progressAnimation.setVisibility(View.GONE);


    }


}
