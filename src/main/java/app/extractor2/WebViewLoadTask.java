/*
 * Opens one embed URL handed over by EmbedResponseHandler, through a ConstraintEvaluator in mode 0
 * or a hidden WebView in any other mode. The WebView path sets a MuteWebViewClient and a
 * DownloadStartHandler built on it, and stores the download handler in the activity's adapter
 * field. It then loads the URL with JavaScript and DOM storage enabled and network images blocked.
 */
package app.extractor2;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;

import app.extractor.ConstraintEvaluator;
import app.callbacks.DownloadStartHandler;

public final class WebViewLoadTask implements Runnable {
    public final int mode;
    public final EmbedResponseHandler handler;
    public final String url;

    public WebViewLoadTask(EmbedResponseHandler handler, String url, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.url = url;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Server_Activity_SA activity = handler.activity;
                // The same URL goes to the FileLinkCallback and to start, together with the
                // activity and the fixed number 28.
                ConstraintEvaluator evaluator = new ConstraintEvaluator(activity, 28, new FileLinkCallback(activity, url, 4));
                evaluator.start(url);
                break;
            default:
                Server_Activity_SA activity2 = handler.activity;

                WebView webview = new WebView(activity2);
                // The WebView is set GONE and is not added to any layout here, so it only loads
                // the page. It must be built on the UI thread, which the runOnUiThread caller
                // provides.
                webview.setVisibility(View.GONE);

                MuteWebViewClient muteWebViewClient = new MuteWebViewClient(activity2, activity2, webview);
                DownloadStartHandler downloadListener = new DownloadStartHandler(muteWebViewClient, 5);
                // Keeping the handler in activity.adapter gives the activity a reference to it and
                // replaces any handler stored there before.
                activity2.adapter = downloadListener;
                webview.setWebViewClient(muteWebViewClient);
                webview.setDownloadListener(downloadListener);
                WebSettings webSettings1 = webview.getSettings();
                webSettings1.setJavaScriptEnabled(true);
                webSettings1.setDomStorageEnabled(true);

                String USER_AGENT = activity2.getResources().getString(R.string.user_agent);

                webSettings1.setUserAgentString(USER_AGENT);
                webSettings1.setCacheMode(WebSettings.LOAD_DEFAULT);
                webSettings1.setDatabaseEnabled(true);
                webSettings1.setRenderPriority(WebSettings.RenderPriority.HIGH);
                webSettings1.setEnableSmoothTransition(true);
                // Both image settings stop images from being fetched, while
                // setBlockNetworkLoads(false) still lets other network resources, such as scripts
                // and media, load.
                webSettings1.setLoadsImagesAutomatically(false);
                webSettings1.setBlockNetworkImage(true);
                webSettings1.setBlockNetworkLoads(false);


                webview.loadUrl(url);


        }
    }
}
