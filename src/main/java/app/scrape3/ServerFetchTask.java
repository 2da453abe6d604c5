/*
 * Runnable that performs one server-loading step for the activity, chosen by mode. Mode 0 adds the
 * URL straight to the link list, mode 1 prepares a hidden script-enabled WebView and fetches the
 * URL through an HTTP proxy, mode 2 hands it to loadStreamUrl and any other value to loadEmbedUrl.
 * All state it reads or writes lives on the activity, so linkList, proxyHost and proxyPort must be
 * set before run is called.
 */
package app.scrape3;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;

import android.support.v4.media.session.RequestTextViewUtils;

import app.source.LinkInfo;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ServerFetchTask implements Runnable {
    public final int mode;
    public final Server_Activity_FH activity;
    public final String url;

    public ServerFetchTask(Server_Activity_FH activity, String url, int type) {
        this.mode = type;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        String url = this.url;
        Server_Activity_FH activity = this.activity;
        switch (mode) {
            case 0:
                // The URL fills both the link and the source slot of the entry, since this path
                // has no separate page URL.
                activity.linkList.add(new LinkInfo(url, "\u0633\u064a\u0631\u0641\u0631 : TS", activity.imageUrl, activity.categoryName, url));
                Server_Activity_FH.refreshLinks(activity);
                return;
            case 1:
                WebView webView = new WebView(activity);
                activity.webView = webView;
                // 4 is View.INVISIBLE: the WebView stays hidden but can still load pages and run
                // scripts.
                webView.setVisibility(4);
                WebSettings settings = activity.webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setUserAgentString(activity.getResources().getString(R.string.user_agent));
                // Page scripts reach the bridge through the global name Android, which lets
                // JavaScript call back into the activity.
                activity.webView.addJavascriptInterface(new HtmlBridge(activity, activity), "Android");
                activity.webView.setWebViewClient(new app.web.PageWebViewClient(this, 2));
                activity.webView.clearHistory();
                // Integer.parseInt throws NumberFormatException when proxyPort is not a plain
                // integer, which ends this run before any request is sent.
                HttpClient client = LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(activity.proxyHost, Integer.parseInt(activity.proxyPort))));
                client.setListener(new ServerCallback(activity, 1));
                client.interceptors.add(new app.scraper.ProxyInterceptor(1));
                HttpClient2 builtClient = new HttpClient2(client);
                // enqueue sends the request asynchronously, so ServerCallback2 receives the
                // response after run has already returned.
                RequestTextViewUtils.newCall(RequestTextViewUtils.newRequest(url), builtClient).enqueue(new ServerCallback2(activity, 3));
                return;
            case 2:
                Server_Activity_FH.loadStreamUrl(activity, url);
                return;
            default:
                Server_Activity_FH.loadEmbedUrl(activity, url);
                return;
        }
    }
}
