/*
 * Collects links from the Filemoon and Uqload extractors for Server_Activity_ZO. Each success
 * callback builds a ServerInfo from the link, a label, the activity's serverType and showTitle,
 * and this serverName. It appends that entry to activity.items and calls refreshItems. Each
 * failure callback logs, then posts a CallbackRunnable through runOnUiThread, so the follow-up
 * work runs on the UI thread whatever thread reported the error.
 */
package app.server;

import android.util.Log;

import app.callback.LinkCallback;
import app.callback.MessageListener;
import app.callback.PairSinkCallback;
import app.extractor3.CallbackRunnable;
import app.model.ServerInfo;

import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

/** Extractor callbacks of Server_Activity_ZO for the Filemoon and Uqload sources; every
 *  extracted link is added to the server list under {@code serverName}. */
public final class FilemoonUqloadCallback implements LinkCallback, MessageListener, PairSinkCallback {

    public final Server_Activity_ZO activity;
    public final String serverName;

    public FilemoonUqloadCallback(Server_Activity_ZO activity, String serverName) {
        this.activity = activity;
        this.serverName = serverName;
    }

    @Override
    public void onPair3(String file, String fileName) {
        Log.d("Server_Activity_PM", "Extracted File URL Wish: " + file);
        Log.d("Server_Activity_PM", "Extracted File Name Wish: " + fileName);
        // Keeps the file name reported by the extractor as the entry's label.
        activity.items.add(new ServerInfo(file, fileName, activity.serverType, activity.showTitle, serverName));
        Server_Activity_ZO.refreshItems(activity);
    }

    @Override
    public void onLink(String error) {
        Log.e("Filemoon", "Error: " + error);
        // The number selects the CallbackRunnable variant; Filemoon errors use 25 and Uqload
        // errors use 26 in onMessage, so each source gets its own handling.
        activity.runOnUiThread(new CallbackRunnable(this, 25));
    }

    @Override
    public void onMessage(String error) {
        Log.e("UqloadActivity", "Error: " + error);
        activity.runOnUiThread(new CallbackRunnable(this, 26));
    }

    @Override
    public void onError4(String url) {
        Log.d("UqloadActivity", "URL: " + url);
        Log.d("UqloadActivity", "Quality: جودة متوسطة");
        // Uqload links get one fixed quality label instead of a name from the extractor.
        activity.items.add(new ServerInfo(url, "جودة متوسطة", activity.serverType, activity.showTitle, serverName));
        Server_Activity_ZO.refreshItems(activity);
    }

    @Override
    public void onError2(String url) {
        Log.d("Filemoon", "URL: " + url);
        Log.d("Filemoon", "Title: سيرفر :  FM");
        // Filemoon links also get a fixed label, so every Filemoon entry reads the same in the
        // list.
        activity.items.add(new ServerInfo(url, "سيرفر :  FM", activity.serverType, activity.showTitle, serverName));
        Server_Activity_ZO.refreshItems(activity);
    }
}
