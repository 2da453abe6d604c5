package app.handlers;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.callbacks.ActivityWebViewClient;
import app.callbacks.DownloadStartHandler;
import app.extractor.ConstraintEvaluator;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;

/**
 * The two seedrama (SO) hosts that are not fetched inline from processSourcesJson, as on the DS
 * server screen (embed.WebViewLoadTask): mode 0 (posted 1 s late) reads the page through
 * ConstraintEvaluator 28; any other mode (posted to the UI thread) loads the page in a hidden
 * WebView whose client and download listener catch the video link.
 */
public final class ServerTaskRunnable implements Runnable {
    public final Server_Activity_SO activity;
    public final String url;
    public final int mode;

    public ServerTaskRunnable(Server_Activity_SO activity, String url, int mode) {
        this.activity = activity;
        this.url = url;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                new ConstraintEvaluator(activity, 28, new ServerFetchHandler(activity, url, 8)).fetchPageWithAgent(url);
                return;
            default:
                WebView webView = new WebView(activity);
                webView.setVisibility(View.GONE);
                // The shared client does the link catching; this screen adds nothing to it.
                ActivityWebViewClient client = new ActivityWebViewClient(activity, activity) {
                };
                activity.qualityAdapter = new DownloadStartHandler(client, 7);
                webView.setWebViewClient(client);
                webView.setDownloadListener(activity.qualityAdapter);
                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setUserAgentString(activity.getResources().getString(R.string.user_agent));
                settings.setLoadsImagesAutomatically(false);
                settings.setBlockNetworkImage(true);
                webView.loadUrl(url);
                return;
        }
    }
}
