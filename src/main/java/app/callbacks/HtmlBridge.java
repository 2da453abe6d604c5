/*
 * Receives page HTML from JavaScript in a WebView through showHTML and wraps it in a
 * ResultDispatcher with mode 4. That task is posted with runOnUiThread on activity, because
 * JavaScript interface calls arrive off the UI thread.
 */
package app.callbacks;

import android.webkit.JavascriptInterface;

import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;

public final class HtmlBridge {
    public final Server_Activity_BO activity;
    public final Server_Activity_BO serverActivity;

    public HtmlBridge(Server_Activity_BO server, Server_Activity_BO activity) {
        this.serverActivity = server;
        this.activity = activity;
    }

    @JavascriptInterface
    public void showHTML(String html) {
        ResultDispatcher task = new ResultDispatcher(this, html, 4);
        activity.runOnUiThread(task);
    }
}
