/*
 * A WebViewClient whose kind ties it to one of three server screens. Kind 0 passes the URLs of a
 * Server_Activity_BN page to checkRequestUrl and mutes the page's first video. Kinds 1 and 2 wait
 * for the current page of a Server_Activity_JO or Server_Activity_MP to finish, then pull its full
 * HTML into an IframeResultCallback. host is cast to the screen type that matches kind, so the
 * constructor's kind and activity must agree. Scripts run against the stored view, not the WebView
 * passed to each callback.
 */
package app.actions;

import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.dialog.BaseActivity;
import app.scrape.IframeResultCallback;
import com.lanrivex.see.Server_BN.Activity.Server_Activity_BN;
import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;
import com.lanrivex.see.Server_MP.Activity.Server_Activity_MP;

public final class SourceWebViewClient extends WebViewClient {
    public final BaseActivity host;
    public final int kind;
    public final WebView view;

    public SourceWebViewClient(BaseActivity baseActivity, WebView webView, int i) {
        this.kind = i;
        this.host = baseActivity;
        this.view = webView;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.kind) {
            case 0:
                // Kind 0 only observes subresource URLs here; it still returns the default
                // response, so no request is replaced.
                String uri = webResourceRequest.getUrl().toString();
                Server_Activity_BN.checkRequestUrl((Server_Activity_BN) this.host, uri);
                return super.shouldInterceptRequest(webView, webResourceRequest);
            default:
                return super.shouldInterceptRequest(webView, webResourceRequest);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.kind) {
            case 0:
                String uri = webResourceRequest.getUrl().toString();
                if (uri.startsWith("intent://")) {
                    return true;
                }
                if (!uri.startsWith("http")) {
                    return true;
                }
                Server_Activity_BN.checkRequestUrl((Server_Activity_BN) this.host, uri);
                return false;
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        int i = this.kind;
        BaseActivity baseActivity = this.host;
        WebView clientView = this.view;
        switch (i) {
            case 0:
                super.onPageFinished(webView, url);
                clientView.loadUrl("javascript:(function() { document.getElementsByTagName('video')[0].muted = true; })()");
                return;
            case 1:
                super.onPageFinished(webView, url);
                // A finish event is read only when its URL equals the activity's isBusy value; any
                // other finished URL is logged and ignored, so HTML from an older load never
                // reaches the callback.
                if (!url.equals(((Server_Activity_JO) baseActivity).isBusy)) {
                    Log.d("WebView", "تم تجاهل تحميل قديم: ".concat(url));
                    return;
                } else {
                    // evaluateJavascript hands the page's outerHTML to IframeResultCallback as a
                    // JSON-encoded string; index 0 marks this JO path and 1 the MP path below.
                    clientView.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", new IframeResultCallback(this, 0));
                    return;
                }
            default:
                super.onPageFinished(webView, url);
                if (!url.equals(((Server_Activity_MP) baseActivity).jsonUrl)) {
                    Log.d("WebView", "تم تجاهل تحميل قديم: ".concat(url));
                    return;
                } else {
                    clientView.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", new IframeResultCallback(this, 1));
                    return;
                }
        }
    }
}
