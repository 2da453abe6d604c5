/*
 * Lets script in a WebView send page HTML back to the activity's UI thread.
 */
package app.player;

import android.webkit.JavascriptInterface;

import app.browse.ActionRunner;

import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

public final class HtmlBridge {
    public final Server_Activity_RO activity;
    public final Server_Activity_RO serverActivity;

    public HtmlBridge(Server_Activity_RO serverActivity, Server_Activity_RO activity) {
        this.serverActivity = serverActivity;
        this.activity = activity;
    }

    /**
     * Script calls this off the UI thread, so the HTML is wrapped in an ActionRunner with code 29
     * and posted to the activity.
     */
    @JavascriptInterface
    public void showHTML(String html) {
        ActionRunner runner = new ActionRunner(this, html, 29);
        this.activity.runOnUiThread(runner);
    }
}
