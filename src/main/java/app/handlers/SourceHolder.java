package app.handlers;

import android.webkit.JavascriptInterface;

import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;

import app.runnables.DispatchTask;

/**
 * The script bridge ("Android") of the SO servers screen's hidden WebView: the player page hands
 * its quality list (a JSON array of {url, value}) to it, and DispatchTask 26 lists them.
 */
public final class SourceHolder {
    public final Server_Activity_SO server;
    public final Server_Activity_SO activity;

    public SourceHolder(Server_Activity_SO server, Server_Activity_SO activity) {
        this.server = server;
        this.activity = activity;
    }

    @JavascriptInterface
    public void processHTML(String json) {
        activity.runOnUiThread(new DispatchTask(this, json, 26));
    }
}
