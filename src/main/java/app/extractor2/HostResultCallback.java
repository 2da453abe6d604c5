/*
 * Collects results from several extractors for one activity and label. Each returned address is
 * added to the activity's items as a ServerItem, followed by a call to runOnMainThread. Most
 * success callbacks give the item a fixed server label, while onPair3 uses the name it receives.
 * Error callbacks only log, and onMessage also hides the progress animation.
 */
package app.extractor2;

import android.util.Log;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;

import app.callback.DonePairCallback;
import app.callback.MessageCallback;
import app.callback.MessageListener;
import app.callback.PairSinkCallback;
import app.callback.SuccessFailListener;

import app.model.ServerItem;

public final class HostResultCallback implements SuccessFailListener, MessageCallback, DonePairCallback, MessageListener, PairSinkCallback {
    public final Server_Activity_SA activity;
    /**
     * Passed unchanged into every ServerItem as its last argument.
     */
    public final String label;

    public HostResultCallback(Server_Activity_SA activity, String label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public final void onStart() {
        Log.d("Error", "Failed to fetch video data");
    }

    @Override
    public final void onString(String url) {
        LogRequestDialogUtils.logDebug("Extracted File URL Vidshar: ", url, "Vidshar Eval");
        Server_Activity_SA serverActivity = this.activity;
        // The item gets a fixed server label, because this callback receives only an address.
        serverActivity.items.add(new ServerItem(url, "سيرفر : VC", serverActivity.episodeNumber, serverActivity.title, this.label));
        serverActivity.runOnMainThread();
    }

    @Override
    public final void onError3(String message) {
        Log.e("MixDropError", message);
    }

    @Override
    public final void onPair3(String url, String name) {
        // Logs the address and the name under the same tag before the name is used as the item's
        // display text.
        LogRequestDialogUtils.logDebugTwice("Extracted File URL Wish: ", url, "Server_Activity_PM", "Extracted File Name Wish: ", name, "Server_Activity_PM");
        Server_Activity_SA serverActivity = this.activity;
        serverActivity.items.add(new ServerItem(url, name, serverActivity.episodeNumber, serverActivity.title, this.label));
        serverActivity.runOnMainThread();
    }

    @Override
    public final void onGroup(String name, String url) {
        Log.d("processSendvid", url);
        // The name argument is ignored; the item's text is a fixed label.
        Server_Activity_SA serverActivity = this.activity;
        serverActivity.items.add(new ServerItem(url, "سيرفر : SN", serverActivity.episodeNumber, serverActivity.title, this.label));
        serverActivity.runOnMainThread();
    }

    @Override
    public final void onMessage(String message) {
        LogRequestDialogUtils.logError("Error: ", message, "UqloadActivity");
        // 8 is View.GONE, so the spinner does not stay visible after this error.
        this.activity.progressAnimation.setVisibility(8);
    }

    /**
     * Despite its name, this method receives a found address and adds it with the fixed label
     * meaning medium quality.
     */
    @Override
    public final void onError4(String url) {
        Log.d("UqloadActivity", "URL: " + url);
        Log.d("UqloadActivity", "Quality: جودة متوسطة");
        Server_Activity_SA serverActivity = this.activity;
        serverActivity.items.add(new ServerItem(url, "جودة متوسطة", serverActivity.episodeNumber, serverActivity.title, this.label));
        serverActivity.runOnMainThread();
    }

    @Override
    public final void onSuccess(String url) {
        System.out.println("processMixDrop : " + url);
        Server_Activity_SA serverActivity = this.activity;
        // Like the other success paths, this appends one item and then calls runOnMainThread once.
        serverActivity.items.add(new ServerItem(url, "سيرفر : MX", serverActivity.episodeNumber, serverActivity.title, this.label));
        serverActivity.runOnMainThread();
    }
}
