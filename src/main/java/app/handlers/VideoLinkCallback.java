/*
 * A second collector of video host links for the server screen, built like VideoHostCallback. Each
 * callback interface handles one extractor's result shape, and each result becomes a VideoItem
 * with the activity's episodeNumber, animeName and this instance's source. These are appended to
 * sourceUrls and refreshOnUiThread is called. onString uses the mode to choose the label and log
 * tag. Error callbacks either post a task to the UI thread or hide the progress animation
 * directly. Quality lists go to an ActionRunner posted on the UI thread rather than being added
 * here.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import app.callback.DataListener;
import app.callback.DonePairCallback;
import app.callback.ErrorLinkCallback;
import app.callback.ErrorTextListener;
import app.callback.ItemsFetchListener;
import app.callback.MessageCallback;
import app.callback.MessageListener;
import app.callback.PairSinkCallback;
import app.callback.TextListCallback;
import app.callback.TitleListener;
import app.callbacks.ExtractionErrorLogger;
import app.runnables.DispatchTask;
import app.servers.ActionRunner;

import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;

import model.VideoItem;

import java.util.ArrayList;

// One callback for several video hosts; mode selects the host-specific logging and labels
public final class VideoLinkCallback
        implements ErrorLinkCallback,
                   DataListener,
                   ItemsFetchListener,
                   ErrorTextListener,
                   TitleListener,
                   TextListCallback,
                   MessageCallback,
                   DonePairCallback,
                   MessageListener,
                   PairSinkCallback {
    public final int mode;
    public final Server_Activity_SO activity;
    /**
     * source is copied into every VideoItem this instance creates, so all items from one callback
     * share the same origin value.
     */
    public final String source;

    public VideoLinkCallback(Server_Activity_SO activity, String source, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final void onStart() {
        // Logging only: mode 2 has its own tag and all other modes use a generic one.
        switch (mode) {
            case 2:
                Log.d("ErrorBgwpHelper", "Failed to fetch video data");
                break;
            default:
                Log.d("Error", "Failed to fetch video data");
                break;
        }
    }

    @Override
    public final void onItems3(ArrayList urls) {
        // Every URL is labelled BW and followed by its own refresh, so n URLs cause n refreshes.
        for (int i = 0; i < urls.size(); i++) {
            String videoUrl = (String) urls.get(i);
            Log.d("processBgwp", videoUrl);
            activity.sourceUrls.add(
                    new VideoItem(videoUrl, "سيرفر : BW",
                            activity.episodeNumber, activity.animeName, source));
            Server_Activity_SO.refreshOnUiThread(activity);
        }
    }

    @Override
    public final void onString(String fileUrl) {
        Server_Activity_SO activity = this.activity;
        // Modes 1, 3 and 4 label the URL DV, VD and VS. Every other mode, including 0 and 2, falls
        // back to VC.
        switch (mode) {
            case 1:
                com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Extracted File URL vid1: ", fileUrl, "processVID1");
                activity.sourceUrls.add(
                        new VideoItem(fileUrl, "سيرفر : DV",
                                activity.episodeNumber, activity.animeName, source));
                Server_Activity_SO.refreshOnUiThread(activity);
                break;
            case 3:
                com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Extracted File URL VidRobaEVal: ", fileUrl,
                        "processVidroba");
                activity.sourceUrls.add(
                        new VideoItem(fileUrl, "سيرفر : VD",
                                activity.episodeNumber, activity.animeName, source));
                Server_Activity_SO.refreshOnUiThread(activity);
                break;
            case 4:
                com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Extracted File URL VidSpeedEval: ", fileUrl,
                        "VidSpeedEval");
                activity.sourceUrls.add(
                        new VideoItem(fileUrl, "سيرفر : VS",
                                activity.episodeNumber, activity.animeName, source));
                Server_Activity_SO.refreshOnUiThread(activity);
                break;
            default:
                com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Extracted File URL Vidshar: ", fileUrl,
                        "Vidshar Eval");
                activity.sourceUrls.add(
                        new VideoItem(fileUrl, "سيرفر : VC",
                                activity.episodeNumber, activity.animeName, source));
                Server_Activity_SO.refreshOnUiThread(activity);
                break;
        }
    }

    @Override
    public final void onError3(String title) {
        // The title is passed to a DispatchTask and handled on the UI thread. Nothing is added to
        // the list here.
        DispatchTask uiTask = new DispatchTask(this, title, 22);
        activity.runOnUiThread(uiTask);
    }

    @Override
    public final void onPair3(String fileUrl, String fileName) {
        com.google.android.material.datepicker.LogRequestDialogUtils.logDebugTwice("Extracted File URL Wish: ", fileUrl, "Server_Activity_PM",
                "Extracted File Name Wish: ", fileName, "Server_Activity_PM");
        // The fileName supplied by the host is used directly as the entry's label.
        activity.sourceUrls.add(
                new VideoItem(fileUrl, fileName,
                        activity.episodeNumber, activity.animeName, source));
        Server_Activity_SO.refreshOnUiThread(activity);
    }

    @Override
    public final void onGroup(String directUrl, String fileName) {
        Log.d("processSendvid", fileName);
        // As in the other group callback, fileName is stored as the item URL with a fixed label,
        // SN in this case.
        activity.sourceUrls.add(
                new VideoItem(fileName, "سيرفر : SN",
                        activity.episodeNumber, activity.animeName, source));
        Server_Activity_SO.refreshOnUiThread(activity);
    }

    @Override
    public final void onLink(String fileName) {
        Log.d("processVoesx", fileName);
        // The single name delivered here is stored as the item URL with the fixed label SV.
        activity.sourceUrls.add(
                new VideoItem(fileName, "سيرفر : SV",
                        activity.episodeNumber, activity.animeName, source));
        Server_Activity_SO.refreshOnUiThread(activity);
    }

    @Override
    public final void onText2(String errorMessage) {
        // The error text is given to an ExtractionErrorLogger and run on the UI thread. This
        // callback itself neither logs nor hides the progress view.
        ExtractionErrorLogger errorLogger =
                new ExtractionErrorLogger(errorMessage, 8);
        activity.runOnUiThread(errorLogger);
    }

    @Override
    public final void onMessage(String message) {
        com.google.android.material.datepicker.LogRequestDialogUtils.logError("Error: ", message, "UqloadActivity");
        // Hides the progress animation in place, so it relies on being called on the main thread,
        // where Android allows view changes.
        activity.progressAnimation.setVisibility(View.GONE);
    }

    @Override
    public final void onError4(String fullUrl) {
        Log.d("UqloadActivity", "URL: ".concat(fullUrl));
        Log.d("UqloadActivity", "Quality: جودة متوسطة");
        // The URL is added with a fixed medium-quality label, since no quality value comes with
        // it.
        activity.sourceUrls.add(new VideoItem(fullUrl, "جودة متوسطة",
                activity.episodeNumber, activity.animeName, source));
        Server_Activity_SO.refreshOnUiThread(activity);
    }

    @Override
    public final void onList(ArrayList qualities) {
        // The quality list is handed to an ActionRunner along with this callback and source. That
        // runner, posted to the UI thread, decides what gets added.
        ActionRunner runnable =
                new ActionRunner(7, this, qualities, source);
        activity.runOnUiThread(runnable);
    }
}
