/*
 * JavaScript bridge for a WebView. showHTML receives page HTML on a WebView thread and posts a
 * ResultRunnable with mode 8 to uiActivity's UI thread, so the HTML is handled there.
 */
package app.scrape3;

import android.webkit.JavascriptInterface;

import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;

public final class HtmlBridge {

    public final Server_Activity_FH activity;
    public final Server_Activity_FH uiActivity;

    public HtmlBridge(Server_Activity_FH activity, Server_Activity_FH uiActivity) {
        this.activity = activity;
        this.uiActivity = uiActivity;
    }

    @JavascriptInterface
    public void showHTML(String html) {
        uiActivity.runOnUiThread(new ResultRunnable(HtmlBridge.this, html, 8));
    }


}
