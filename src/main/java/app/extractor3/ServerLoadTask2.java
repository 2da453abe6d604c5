/*
 * Runnable posted by EmbedPageHandler with a URL and a mode. Mode 0 hands the URL to a
 * ConstraintEvaluator whose results go to a VideoLinkCallback in mode 9. Any other mode loads the
 * URL in a hidden WebView, where a ServerWebViewClient and a DownloadStartHandler stored on the
 * activity pick up what the page produces.
 */
package app.extractor3;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

import app.extractor.ConstraintEvaluator;

import app.callbacks.DownloadStartHandler;

public final class ServerLoadTask2 implements Runnable {
    public final EmbedPageHandler owner;
    public final String url;
    public final int mode;

    public ServerLoadTask2(EmbedPageHandler owner, String url, int mode) {
        this.owner = owner;
        this.url = url;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode != 0) {
            String url = this.url;
            Server_Activity_SV serverActivity = owner.activity;
            // Loads the page in a hidden WebView whose client and download listener pick up the link.
            WebView webView = new WebView(serverActivity);
            webView.setVisibility(View.GONE);
            ServerWebViewClient webViewClient = new ServerWebViewClient(serverActivity, serverActivity, webView);
            // Each run replaces the activity's streamParser, so only the listener from the latest
            // load stays reachable through that field.
            serverActivity.streamParser = new DownloadStartHandler(webViewClient, 8);
            webView.setWebViewClient(webViewClient);
            webView.setDownloadListener(serverActivity.streamParser);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setUserAgentString(serverActivity.getResources().getString(R.string.user_agent));
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setDatabaseEnabled(true);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setEnableSmoothTransition(true);
            // Images are neither loaded nor fetched, while other network loads stay allowed, so
            // scripts and page requests still run.
            webSettings.setLoadsImagesAutomatically(false);
            webSettings.setBlockNetworkImage(true);
            webSettings.setBlockNetworkLoads(false);
            webView.loadUrl(url);
        } else {
            String url = this.url;
            Server_Activity_SV serverActivity = owner.activity;
            // In mode 9, VideoLinkCallback takes the HLS scanning branch of onResponse, and
            // onItems3 keeps only the first link.
            ConstraintEvaluator fetcher = new ConstraintEvaluator(serverActivity, 28, new VideoLinkCallback(serverActivity, url, 9));
            fetcher.evaluate(url);
        }
    }
}
