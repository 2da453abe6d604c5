/*
 * Receives results from several extractors and adds each found address to the activity's items as
 * a ServerItem tagged with this callback's label, calling runOnMainThread after each one.
 * Callbacks that receive only an address use fixed server labels, while pair callbacks keep the
 * name passed in. onError hides the progress animation, and onLink logs and then posts a
 * DispatchRunnable to the UI thread. The integer mode only chooses which message onStart logs.
 */
package app.extractor2;

import android.util.Log;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;

import app.callback.GroupListener;
import app.callback.LinkCallback;
import app.callback.PairCallback;
import app.callback.PairsCallback;
import app.callback.StreamCallback;

import app.model.ServerItem;

import app.player.DispatchRunnable;

import java.util.ArrayList;

public final class HostStreamCallback implements LinkCallback, PairsCallback, GroupListener, StreamCallback, PairCallback {
    /**
     * 1 selects the longer log message in onStart, and every other value selects the shorter one.
     */
    public final int mode;
    public final Server_Activity_SA activity;
    /**
     * Passed as the last argument of every ServerItem created here.
     */
    public final String label;

    public HostStreamCallback(Server_Activity_SA activity, String label, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.label = label;
    }

    @Override
    public final void onStart() {
        switch (this.mode) {
            case 1:
                Log.d("Error", "Failed to fetch video data");
                return;
            default:
                Log.d("Error", "Failed to fetch video");
                return;
        }
    }

    @Override
    public final void onPair3(String url, String name) {
        LogRequestDialogUtils.logDebugTwice("Extracted File URL Wish: ", url, "Server_Activity_PM", "Extracted File Name Wish: ", name, "Server_Activity_PM");
        Server_Activity_SA serverActivity = this.activity;
        serverActivity.items.add(new ServerItem(url, name, serverActivity.episodeNumber, serverActivity.title, this.label));
        serverActivity.runOnMainThread();
    }

    @Override
    public final void onPairs(ArrayList urls, ArrayList names) {
        // names is indexed with the same counter as urls, so it needs at least urls.size()
        // entries, or the loop throws IndexOutOfBoundsException. Each pair adds one item and one
        // runOnMainThread call.
        for (int i = 0; i < urls.size(); i++) {
            String url = (String) urls.get(i);
            String name = (String) names.get(i);
            Log.d("processVidshar", url);
            Server_Activity_SA serverActivity = this.activity;
            serverActivity.items.add(new ServerItem(url, name, serverActivity.episodeNumber, serverActivity.title, this.label));
            serverActivity.runOnMainThread();
        }
    }

    @Override
    public final void onGroup(String name, String url) {
        Log.d("processBigwarp", url);
        // The name argument is ignored; all items from this path share one fixed label.
        Server_Activity_SA serverActivity = this.activity;
        serverActivity.items.add(new ServerItem(url, "سيرفر :  BG", serverActivity.episodeNumber, serverActivity.title, this.label));
        serverActivity.runOnMainThread();
    }

    @Override
    public final void onLink(String message) {
        Log.e("Filemoon", "Error: " + message);
        // The message is only logged; what follows is left to a DispatchRunnable with code 13, run
        // on the UI thread.
        DispatchRunnable dispatchRunnable = new DispatchRunnable(this, 13);
        this.activity.runOnUiThread(dispatchRunnable);
    }

    @Override
    public final void onError(String message) {
        LogRequestDialogUtils.logError("Error: ", message, "StreamTapeActivity");
        // 8 is View.GONE, so the spinner is hidden once the error has been logged.
        this.activity.progressAnimation.setVisibility(8);
    }

    @Override
    public final void onStream(String url) {
        LogRequestDialogUtils.logDebugAndMessage("Extracted URL: ", url, "StreamTapeActivity", "StreamTapeActivity", "Server: سيرفر : TP");
        Server_Activity_SA serverActivity = this.activity;
        serverActivity.items.add(new ServerItem(url, "سيرفر : TP", serverActivity.episodeNumber, serverActivity.title, this.label));
        serverActivity.runOnMainThread();
    }

    /**
     * Despite its name, this method receives a found address and adds it under a fixed server
     * label instead of reporting an error.
     */
    @Override
    public final void onError2(String url) {
        LogRequestDialogUtils.logDebugAndMessage("URL: ", url, "Filemoon", "Filemoon", "Title: سيرفر :  FM");
        Server_Activity_SA serverActivity = this.activity;
        serverActivity.items.add(new ServerItem(url, "سيرفر :  FM", serverActivity.episodeNumber, serverActivity.title, this.label));
        serverActivity.runOnMainThread();
    }
}
