/*
 * Receives WebView download-start events and passes only the download URL to an
 * ActivityWebViewClient's dispatchUrlWithoutView. The user agent, content disposition, MIME type
 * and length arguments are ignored. The kind value picks a switch branch, but every branch, the
 * default included, makes the same call, so each kind gives the same result.
 */
package app.callbacks;

import android.webkit.DownloadListener;
import android.webkit.WebViewClient;

/**
 * Forwards WebView download-start URLs to the web view client.
 */
public final class DownloadStartHandler implements DownloadListener {
    public final int kind;
    public final WebViewClient client;

    /**
     * The parameter is typed ActivityWebViewClient and the client field is final and set only
     * here. That is why the casts in onDownloadStart always succeed, including for subclasses such
     * as the VideoWebViewClient built in WebLoadTask.
     */
    public DownloadStartHandler(ActivityWebViewClient activityWebViewClient, int i) {
        this.kind = i;
        this.client = activityWebViewClient;
    }

    @Override
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        int i = this.kind;
        WebViewClient webViewClient = this.client;
        switch (i) {
            case 0:
                ((ActivityWebViewClient) webViewClient).dispatchUrlWithoutView(str);
                return;
            case 1:
                ((ActivityWebViewClient) webViewClient).dispatchUrlWithoutView(str);
                return;
            case 2:
                ((ActivityWebViewClient) webViewClient).dispatchUrlWithoutView(str);
                return;
            case 3:
                ((ActivityWebViewClient) webViewClient).dispatchUrlWithoutView(str);
                return;
            case 4:
                ((ActivityWebViewClient) webViewClient).dispatchUrlWithoutView(str);
                return;
            case 5:
                ((ActivityWebViewClient) webViewClient).dispatchUrlWithoutView(str);
                return;
            case 6:
                ((ActivityWebViewClient) webViewClient).dispatchUrlWithoutView(str);
                return;
            case 7:
                ((ActivityWebViewClient) webViewClient).dispatchUrlWithoutView(str);
                return;
            case 8:
                ((ActivityWebViewClient) webViewClient).dispatchUrlWithoutView(str);
                return;
            default:
                ((ActivityWebViewClient) webViewClient).dispatchUrlWithoutView(str);
                return;
        }
    }
}
