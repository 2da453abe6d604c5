/*
 * Runnable that loads an embed URL for an EmbedResponseHandler's activity in one of two ways. Mode
 * 0 fetches the page through a ConstraintEvaluator with code 28 and reports to a
 * ServerLinkCallback in mode 4. Any other mode loads the URL into a new hidden WebView with script
 * and DOM storage on and images off. That view uses an EmbedWebViewClient, whose download handler
 * is also stored on the activity as linkAdapter.
 */
package app.embed;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.callbacks.DownloadStartHandler;
import app.extractor.ConstraintEvaluator;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;

public final class WebViewLoadTask implements Runnable {

    public final int mode;
    public final EmbedResponseHandler owner;
    public final String url;

    public WebViewLoadTask(EmbedResponseHandler embedResponseHandler,  String str,  int a) {
        this.mode = a;
        this.owner = embedResponseHandler;
        this.url = str;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Server_Activity_DS activity = this.owner.activity;
                String url = this.url;
                int i = Server_Activity_DS.INITIAL_INDEX;
                activity.getClass();
                new ConstraintEvaluator(activity,28, new ServerLinkCallback(activity,url,4)).fetchPageWithAgent(url);
                return;

            default:
                Server_Activity_DS activity9 = this.owner.activity;
                String url9 = this.url;
                int i3 = Server_Activity_DS.INITIAL_INDEX;
                activity9.getClass();
                // Load the embed page in a hidden WebView
                WebView webView = new WebView(activity9);
                // GONE keeps the view out of layout. It is not attached to any parent in this
                // method.
                webView.setVisibility(View.GONE);
                EmbedWebViewClient qzviewclient = new EmbedWebViewClient(activity9, activity9, webView);
                activity9.getClass();
                // The handler is stored on the activity before being set as the download listener.
                // This way the activity holds the same object the WebView reports downloads to.
                activity9.linkAdapter = new DownloadStartHandler(qzviewclient,1);
                webView.setWebViewClient(qzviewclient);
                webView.setDownloadListener(activity9.linkAdapter);
                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                // The user agent text comes from the app's string resources instead of the WebView
                // default.
                settings.setUserAgentString(activity9.getResources().getString(R.string.user_agent));
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                settings.setDatabaseEnabled(true);

                settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                settings.setEnableSmoothTransition(true);
                // Images are neither loaded automatically nor fetched over the network. Other
                // network loads stay allowed through setBlockNetworkLoads(false).
                settings.setLoadsImagesAutomatically(false);
                settings.setBlockNetworkImage(true);
                settings.setBlockNetworkLoads(false);
                // Loading starts only after the client, the listener and all settings are in
                // place, so the first page events already reach EmbedWebViewClient.
                webView.loadUrl(url9);
                return;
        }
    }
}
