/*
 * Runnable that carries a web client, a WebView and a URL, with its mode picked by the
 * constructor's argument order. The (client, view, url) form sets mode 1 and the (client, url,
 * view) form sets mode 0. Mode 0 passes the URL back to the client's dispatchUrl. Mode 1 requests
 * the URL once, with the view's page base as Referer and a desktop browser User-Agent, and reports
 * the reply to a ServerLinkCallback in mode 5.
 */
package app.embed;

import android.webkit.WebView;

import app.callbacks.ActivityWebViewClient;

import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;

import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

public final class UriGuardTask implements Runnable {

    public final int mode;
    public final ActivityWebViewClient client;
    public final WebView webView;
    public final String url;

    public UriGuardTask(ActivityWebViewClient activityWebViewClient,  WebView webView,  String str) {
        this.mode = 1;
        this.client = activityWebViewClient;
        this.url = str;
        this.webView = webView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:

                this.client.dispatchUrl(this.webView, this.url);

                return;
            default:

                String url;

                // With a null WebView the page URL stays null, and that null is what getBaseUrl
                // receives.
                if (this.webView == null) {
                    url = null;
                } else {
                    url = this.webView.getUrl();
                }
                Server_Activity_DS server_Activity_DS = (Server_Activity_DS) this.client.activity;
                // Fetch each matching link only once, with the page's base URL as referer
                if (this.url.contains(server_Activity_DS.containsGurad) && server_Activity_DS.seenLinks.add(this.url)) {
                    System.out.println("uri_gurad: " + this.url);
                    String baseUrl = server_Activity_DS.getBaseUrl(url);
                    HttpClient2 httpClient = new HttpClient2();
                    HttpRequest httpRequest = new HttpRequest();
                    httpRequest.addHeader("Referer", baseUrl);
                    httpRequest.addHeader("User-Agent",
                            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/121.0.0.0 Safari/537.36");
                    httpRequest.url(this.url);
                    // The base URL sent as Referer is also handed to the callback along with mode
                    // 5.
                    android.support.v4.media.session.RequestTextViewUtils.newCall(httpRequest, httpClient).enqueue(new ServerLinkCallback(server_Activity_DS,baseUrl,5));
                }
                return;
        }
    }

    public UriGuardTask(ActivityWebViewClient activityWebViewClient, String str, WebView webView) {
        this.mode = 0;
        this.client = activityWebViewClient;
        this.url = str;
        this.webView = webView;
    }
}
