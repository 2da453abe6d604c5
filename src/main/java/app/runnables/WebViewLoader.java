/*
 * Starts one of two ways to pull a source from a server page for the activity that the
 * ResponseHandler owns. Kind 0 runs a ConstraintEvaluator on the URL, with a ServerSourceCallback
 * of kind 8 to receive its results. Any other kind loads the URL in a hidden WebView whose
 * ServerWebViewClient watches the page's traffic. That WebView's download listener is also stored
 * on the activity as adapter and routes downloads to the same client.
 */
package app.runnables;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;

import app.callbacks.DownloadStartHandler;
import app.extractor.ConstraintEvaluator;
import app.scraper2.ResponseHandler;

public final class WebViewLoader
        implements Runnable {

    public final int kind;
    public final ResponseHandler holder;
    public final String url;

    public WebViewLoader(ResponseHandler holder, String url, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.url = url;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String url = this.url;
        ResponseHandler holder = this.holder;
        switch (kind) {
            case 0:
                Server_Activity_SM activity3 = (Server_Activity_SM) holder.owner;
                int count = Server_Activity_SM.INITIAL_VALUE;
                new ConstraintEvaluator(activity3, 28, new ServerSourceCallback(activity3, url, 8)).start(url);
                break;

            default:
                Server_Activity_SM activity4 = (Server_Activity_SM) holder.owner;
                int count2 = Server_Activity_SM.INITIAL_VALUE;
                // Hidden WebView that only loads the page so the client can catch its requests
                WebView webview = new WebView(activity4);
                webview.setVisibility(View.GONE);
                ServerWebViewClient client = new ServerWebViewClient(activity4, activity4, webview);
                activity4.adapter = new DownloadStartHandler(client, 6);
                webview.setWebViewClient(client);
                webview.setDownloadListener(activity4.adapter);
                WebSettings settings = webview.getSettings();
                // Without JavaScript the page's scripts would not run, and any requests they make
                // would never reach the client.
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setUserAgentString(activity4.getResources().getString(R.string.user_agent));
                // The cache follows normal HTTP cache rules.
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                settings.setDatabaseEnabled(true);
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                settings.setEnableSmoothTransition(true);
                // Images are neither loaded nor fetched, while other network loads stay allowed,
                // so the page can still run its scripts and make its requests.
                settings.setLoadsImagesAutomatically(false);
                settings.setBlockNetworkImage(true);
                settings.setBlockNetworkLoads(false);
                webview.loadUrl(url);
                break;
        }
    }
}
