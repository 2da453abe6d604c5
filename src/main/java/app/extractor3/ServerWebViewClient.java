/*
 * WebView client for the server screen that passes each page event to ActivityWebViewClient first.
 * Only the page-finished event adds work; the error and start events just pass through.
 */
package app.extractor3;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

import app.callbacks.ActivityWebViewClient;

/**
 * يكتم عنصر الفيديو بعد انتهاء تحميل الصفحة ويخفي مؤشر التقدم في نشاط الخادم (Server_Activity_SV).
 */
public final class ServerWebViewClient extends ActivityWebViewClient {
    public final WebView webView;
	public final Server_Activity_SV _activity;

	public ServerWebViewClient(Server_Activity_SV serverLinks, Server_Activity_SV activity, WebView webView) {
        super(serverLinks, activity);
        // _activity is taken from the first argument, serverLinks, not from activity.
        this._activity = serverLinks;
		this.webView = webView;
	}

	@Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The script indexes element 0, so it reaches only the first video element; on a page
        // without one the script fails inside the page, not in Java.
        String js = "javascript:(function() { " +
                "document.getElementsByTagName('video')[0].muted = true; " +
                "})()";
        webView.loadUrl(js);

		this._activity.progressView.setVisibility(View.GONE);

    }
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

       super.onPageStarted(view, url, favicon);

    }
}
