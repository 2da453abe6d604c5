/*
 * Receives results from several stream extractors for the server activity and adds each found link
 * to videoItems as a StreamInfo. Each entry carries the episode number, title and the fixed source
 * string, and refreshUi is called after every addition. Some results use fixed labels, while
 * others use the label the extractor supplied. Two callbacks do no adding here and instead post a
 * task to the UI thread. The kind chosen at construction only changes how errors are reported.
 */
package app.embed;

import android.util.Log;
import android.view.View;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;

import app.callback.ErrorPairListener;
import app.callback.ItemsErrorListener;
import app.callback.PairsLoadListener;
import app.callback.TextCallback;
import app.callback.TextListCallback;
import app.callback.UrlCallback;
import app.callbacks.ExtractionErrorLogger;
import app.model4.StreamInfo;

import java.util.ArrayList;

public final class ServerStreamCallback implements ItemsErrorListener, ErrorPairListener, PairsLoadListener, TextListCallback, UrlCallback, TextCallback {

    public final int kind;
    public final Server_Activity_DS activity;
    public final String source;

    public ServerStreamCallback(Server_Activity_DS windowInfo, String source, int kind) {
        this.kind = kind;
        this.activity = windowInfo;
        this.source = source;
    }

    @Override
    public final void onStart() {
        // Logs a fixed message only, whatever the kind.
        Log.d("Error", "Failed to fetch video data");
    }

    @Override
    public final void onError3(String error) {
        // Kind 0 also hides progressAnim, ending the loading animation. Kind 1 and any other kind
        // only log.
        switch (kind) {
            case 0:
                LogRequestDialogUtils.logError("❌ خطأ: ", error, "LuLuStream");
                activity.progressAnim.setVisibility(View.GONE);
                break;
            case 1:
                LogRequestDialogUtils.logDebug("Error: ", error, "krakenfiles");
                break;
            default:
                LogRequestDialogUtils.logError("Error: ", error, "FileLions");
        }
    }

    @Override
    public final void onPairs(ArrayList links, ArrayList names) {
        // Labels are matched to links by index, so names must be at least as long as links.
        for (int j = 0; j < links.size(); j++) {
            String url = (String) links.get(j);
            String label = (String) names.get(j);
            Log.d("processVadbam", url);
            activity.videoItems.add(new StreamInfo(url, label, activity.episodeNumber, activity.title, source));
            activity.refreshUi();
        }
    }

    @Override
    public final void onPair(String url, String name) {
        Log.d("processKrakenFiles", url);
        activity.videoItems.add(new StreamInfo(url, "سيرفر :  KR", activity.episodeNumber, activity.title, source));
        activity.refreshUi();
    }

    @Override
    public final void onItems2(ArrayList links) {
        // Every link is logged but only the first becomes an item, and an empty list adds nothing.
        for (String link2 : (ArrayList<String>) links) {
            LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", link2, "LuLuStream");
        }
        if (!links.isEmpty()) {
            String url = (String) links.get(0);
            activity.videoItems.add(new StreamInfo(url, "سيرفر : SO", activity.episodeNumber, activity.title, source));
            activity.refreshUi();
        }
    }

    @Override
    public final void onPair2(String url, String name) {
        LogRequestDialogUtils.logDebug("Extracted Video Vidtube URL: ", url, "Server_Activity_PM");
        activity.videoItems.add(new StreamInfo(url, name, activity.episodeNumber, activity.title, source));
        activity.refreshUi();
    }

    @Override
    public final void onText(String url) {
        Log.d("FileLions", "سيرفر : FN - URL: ".concat(url));
        activity.videoItems.add(new StreamInfo(url, "سيرفر : FN", activity.episodeNumber, activity.title, source));
        activity.refreshUi();
    }

    @Override
    public final void onText2(String url) {
        // Defers to an ExtractionErrorLogger of kind 2 run on the UI thread.
        activity.runOnUiThread(new ExtractionErrorLogger(url, 2));
    }

    @Override
    public final void onList(ArrayList items) {
        // The whole list, this callback and the source are passed to a UI-thread task of kind 16
        // instead of being added here.
        activity.runOnUiThread(new androidx.emoji2.text.ServerActionTask(16, this, items, source));
    }
}
