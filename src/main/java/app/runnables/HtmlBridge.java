/*
 * Exposes showHTML to JavaScript in a WebView. JavaScript calls arrive on a background thread, so
 * the method wraps the string in a DispatchTask of kind 8 and runs it on the activity's UI thread.
 */
package app.runnables;

import android.webkit.JavascriptInterface;

import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;

public final class HtmlBridge {

    public final Server_Activity_SM activity2;
    public final Server_Activity_SM activity;

    public HtmlBridge(Server_Activity_SM activity2, Server_Activity_SM activity) {
        this.activity2 = activity2;
        this.activity = activity;
    }

    @JavascriptInterface
    public void showHTML(String url) {
        DispatchTask task = new DispatchTask(this, url, 8);
        activity.runOnUiThread(task);
    }
}
