/*
 * Performs the step that ServerListCallback schedules for an embed URL. Mode 0 passes the URL to
 * ConstraintEvaluator with an OkruCallback built from the same URL, and any other mode builds and
 * loads the hidden WebView.
 */
package app.server;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

import app.callbacks.DownloadStartHandler;
import app.extractor.ConstraintEvaluator;

/**
 * Either resolves an embed URL directly or opens it in a hidden WebView
 * whose client and download listener pick up the stream requests.
 */
public final class WebViewRunnable implements Runnable {

    public final int mode;

    public final ServerListCallback callback;
    public final String url;

    public WebViewRunnable(ServerListCallback callback ,String url ,  int mode ) {
        this.mode = mode;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public final void run() {
        switch ( mode ) {
            case 0: {
                final Server_Activity_ZO activity = callback.activity;
                new ConstraintEvaluator( activity, 28, new OkruCallback( activity, url ) ).resolve(url);
                break;
            }

            default: {
                final Server_Activity_ZO activity = callback.activity;

                // The new WebView replaces any earlier one stored on the activity.
                // ServerListCallback's webViewStarted flag keeps one list response from posting
                // this mode twice.
                activity.webView = new WebView( activity );
                activity.webView.setVisibility( View.GONE );

                // The activity is passed as both constructor arguments. The download listener
                // wraps the same client, so page requests and downloads report to one object.
                final ServerWebViewClient webViewClient = new ServerWebViewClient( activity, activity );
                activity.downloadListener =  new DownloadStartHandler( webViewClient, 9  );

                activity.webView.setWebViewClient( webViewClient );
                activity.webView.setDownloadListener(activity.downloadListener);

                final WebSettings ws = activity.webView.getSettings();
                ws.setJavaScriptEnabled(true);
                ws.setDomStorageEnabled(true);
                // The User-Agent comes from the user_agent string resource rather than from code.
                ws.setUserAgentString( activity.getResources().getString( R.string.user_agent ) );
                ws.setCacheMode(WebSettings.LOAD_DEFAULT);
                ws.setDatabaseEnabled(true);
                ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
                ws.setEnableSmoothTransition(true);
                // Images are neither loaded nor fetched, while setBlockNetworkLoads(false) still
                // allows every other kind of network load.
                ws.setLoadsImagesAutomatically(false);
                ws.setBlockNetworkImage(true);
                ws.setBlockNetworkLoads(false);

                // Loading starts only after the client, listener and settings are in place, so the
                // very first requests already pass through them.
                activity.webView.loadUrl( url );
                break;
            }
        }
    }
}
