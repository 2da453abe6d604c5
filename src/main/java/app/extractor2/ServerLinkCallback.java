/*
 * Routes extractor results for one activity and label. Found addresses become ServerItems appended
 * to the activity's items, each followed by a runOnMainThread call. Lists of links and some errors
 * are handed to tasks run on the UI thread. The integer mode matters only in onError3, where it
 * picks the log tag and level and decides whether the progress animation is hidden.
 */
package app.extractor2;

import android.util.Log;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;

import app.callback.ErrorPairListener;
import app.callback.ItemsErrorListener;
import app.callback.PairsLoadListener;
import app.callback.TextCallback;
import app.callback.TextListCallback;
import app.callback.UrlCallback;

import app.callbacks.ExtractionErrorLogger;

import app.model.ServerItem;

import app.servers.ActionRunner;

import java.util.ArrayList;

public final class ServerLinkCallback implements ItemsErrorListener, ErrorPairListener, PairsLoadListener, TextListCallback, UrlCallback, TextCallback {
    /**
     * 0, 1 and any other value select the three branches of onError3.
     */
    public final int mode;
    public final Server_Activity_SA activity;
    /**
     * Passed as the last argument of every ServerItem, and also handed to the ActionRunner in
     * onList.
     */
    public final String label;

    public ServerLinkCallback(Server_Activity_SA activity, String label, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.label = label;
    }

    @Override
    public final void onStart() {
        Log.d("Error", "Failed to fetch video data");
    }

    @Override
    public final void onError3(String message) {
        // Only mode 0 hides the spinner (8 is View.GONE). Mode 1 logs at debug level, and any
        // other mode logs an error, leaving the spinner as it is.
        switch (this.mode) {
            case 0:
                LogRequestDialogUtils.logError("❌ خطأ: ", message, "LuLuStream");
                Server_Activity_SA serverActivity = this.activity;
                serverActivity.progressAnimation.setVisibility(8);
                return;
            case 1:
                LogRequestDialogUtils.logDebug("Error: ", message, "krakenfiles");
                return;
            default:
                LogRequestDialogUtils.logError("Error: ", message, "FileLions");
                return;
        }
    }

    @Override
    public final void onPairs(ArrayList urls, ArrayList names) {
        // names must have at least as many entries as urls, because both are read with the same
        // index; a shorter names list throws IndexOutOfBoundsException.
        for (int i = 0; i < urls.size(); i++) {
            String url = (String) urls.get(i);
            String name = (String) names.get(i);
            Log.d("processVadbam", url);
            Server_Activity_SA serverActivity = this.activity;
            serverActivity.items.add(new ServerItem(url, name, serverActivity.episodeNumber, serverActivity.title, this.label));
            serverActivity.runOnMainThread();
        }
    }

    @Override
    public final void onPair(String url, String name) {
        // The name argument is not used; the item always gets a fixed server label.
        Log.d("processKrakenFiles", url);
        Server_Activity_SA serverActivity = this.activity;
        serverActivity.items.add(new ServerItem(url, "سيرفر :  KR", serverActivity.episodeNumber, serverActivity.title, this.label));
        serverActivity.runOnMainThread();
    }

    @Override
    public final void onItems2(ArrayList urls) {
        // Every address is logged, but only the first becomes an item. For three addresses, three
        // lines are logged and one item is added. An empty list adds nothing and does not call
        // runOnMainThread.
        for (String url : (ArrayList<String>) urls) {
            LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", url, "LuLuStream");
        }
        if (!urls.isEmpty()) {
            String url = (String) urls.get(0);
            Server_Activity_SA serverActivity = this.activity;
            serverActivity.items.add(new ServerItem(url, "سيرفر : SO", serverActivity.episodeNumber, serverActivity.title, this.label));
            serverActivity.runOnMainThread();
        }
    }

    @Override
    public final void onPair2(String url, String name) {
        // Unlike onPair, this keeps the name it is given as the item's display text.
        LogRequestDialogUtils.logDebug("Extracted Video Vidtube URL: ", url, "Server_Activity_PM");
        Server_Activity_SA serverActivity = this.activity;
        serverActivity.items.add(new ServerItem(url, name, serverActivity.episodeNumber, serverActivity.title, this.label));
        serverActivity.runOnMainThread();
    }

    @Override
    public final void onText(String url) {
        Log.d("FileLions", "سيرفر : FN - URL: " + url);
        Server_Activity_SA serverActivity = this.activity;
        serverActivity.items.add(new ServerItem(url, "سيرفر : FN", serverActivity.episodeNumber, serverActivity.title, this.label));
        serverActivity.runOnMainThread();
    }

    @Override
    public final void onText2(String message) {
        // The message goes to an ExtractionErrorLogger built with code 6 and run on the UI thread,
        // not logged here.
        ExtractionErrorLogger extractionErrorLogger = new ExtractionErrorLogger(message, 6);
        this.activity.runOnUiThread(extractionErrorLogger);
    }

    @Override
    public final void onList(ArrayList links) {
        // No item is added here directly; the whole list, this callback and the label go to an
        // ActionRunner with code 3, which runs on the UI thread.
        ActionRunner actionRunner = new ActionRunner(3, this, links, this.label);
        this.activity.runOnUiThread(actionRunner);
    }
}
