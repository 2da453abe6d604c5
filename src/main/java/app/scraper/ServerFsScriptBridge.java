/*
 * Receives HTML from JavaScript running in a WebView and passes it, together with this bridge, to
 * a ViewUpdateTask of mode 12 that runs on the activity's UI thread.
 */
package app.scraper;

import android.webkit.JavascriptInterface;

import app.click.ViewUpdateTask;

import com.lanrivex.see.Server_FS.Activity.Server_Activity_FS;

public final class ServerFsScriptBridge {

    public final Server_Activity_FS activity;

    public final Server_Activity_FS host;

    public ServerFsScriptBridge(Server_Activity_FS host, Server_Activity_FS activity) {
        this.host = host;
        this.activity = activity;
    }

    @JavascriptInterface
    public void showHTML(String html) {
        ViewUpdateTask task = new ViewUpdateTask(this, html, 12);
        // Methods marked @JavascriptInterface are called on a WebView background thread, so the
        // hand-off through runOnUiThread is needed before any view can be touched.
        activity.runOnUiThread(task);
    }
}
