/*
 * Loads a source URL for the Server_Activity_BO held in a ServerTaskHandler's fourth field. Kind 0
 * hands the URL to a ConstraintEvaluator along with a VideoSourceHandler callback. Every other
 * kind loads the URL in a new hidden WebView whose client and download listener send results back
 * to the activity.
 */
package app.callbacks;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;
import app.extractor.ConstraintEvaluator;
import app.media.sources.ServerTaskHandler;

public final class WebLoadTask implements Runnable {
    public final int kind;
    public final ServerTaskHandler holder;
    public final String url;

    public WebLoadTask(ServerTaskHandler holder, String str, int i) {
        this.kind = i;
        this.holder = holder;
        this.url = str;
    }

    @Override
    public final void run() {
        int i = this.kind;
        String str = this.url;
        ServerTaskHandler holder = this.holder;
        switch (i) {
            case 0:
                Server_Activity_BO serverActivity = (Server_Activity_BO) holder.fourth;
                ConstraintEvaluator initApplytest = new ConstraintEvaluator(serverActivity, 28, new VideoSourceHandler(serverActivity, str, 7));
                initApplytest.evaluate(str);
                return;
            default:
                Server_Activity_BO activity = (Server_Activity_BO) holder.fourth;
                WebView webView = new WebView(activity);
                webView.setVisibility(View.GONE);
                VideoWebViewClient videoWebViewClient = new VideoWebViewClient(activity, activity, webView);
                // The handler is also kept in the activity's onDownloadStart field. With kind 0 it
                // forwards each download URL to this VideoWebViewClient's dispatchUrlWithoutView.
                activity.onDownloadStart = new DownloadStartHandler(videoWebViewClient, 0);
                // The client and download listener are set before loadUrl, so the first navigation
                // and any download it starts already go through them.
                webView.setWebViewClient(videoWebViewClient);
                webView.setDownloadListener(activity.onDownloadStart);
                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setUserAgentString(activity.getResources().getString(R.string.user_agent));
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                settings.setDatabaseEnabled(true);
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                settings.setEnableSmoothTransition(true);
                // Images are neither shown nor fetched, while setBlockNetworkLoads(false) still
                // lets the page and its scripts load over the network.
                settings.setLoadsImagesAutomatically(false);
                settings.setBlockNetworkImage(true);
                settings.setBlockNetworkLoads(false);
                webView.loadUrl(str);
                return;
        }
    }
}
