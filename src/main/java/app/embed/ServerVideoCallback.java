/*
 * Turns results from several extractors into StreamInfo entries on the server activity. Each entry
 * is tagged with the activity's episode number, title and the source string from construction, and
 * the UI is refreshed after each addition. The kind only selects the log tag used by onStart.
 * Labels are fixed per callback, except where the extractor supplies a name.
 */
package app.embed;

import android.util.Log;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;

import app.callback.PairLoadListener;
import app.callback.PairListener2;
import app.callback.PairSink;
import app.callback.RefererListener;
import app.callback.ResponseListener;
import app.model4.StreamInfo;

import java.util.ArrayList;

public final class ServerVideoCallback implements PairLoadListener, ResponseListener, RefererListener, PairSink, PairListener2 {

    public final int kind;
    public final Server_Activity_DS activity;
    public final String source;

    public ServerVideoCallback(Server_Activity_DS windowInfo, String source, int kind) {
        this.kind = kind;
        this.activity = windowInfo;
        this.source = source;
    }

    @Override
    public final void onStart() {
        // Kinds 0 and 1 use extractor-specific log tags, and any other kind logs a generic
        // message.
        switch (kind) {
            case 0:
                Log.d("ErrorVidozaHelper", "Failed to fetch video data");
                break;
            case 1:
                Log.d("ErrorGoodStream", "Failed to fetch video data");
                break;
            default:
                Log.d("Error", "Failed to fetch video");
        }
    }

    @Override
    public final void onString(String url) {
        LogRequestDialogUtils.logDebug("Extracted File URL Vadbam: ", url, "Vadbam Eval");
        activity.videoItems.add(new StreamInfo(url, "سيرفر : VB", activity.episodeNumber, activity.title, source));
        activity.refreshUi();
    }

    @Override
    public final void onPair3(String url, String name) {
        LogRequestDialogUtils.logDebug("Extracted File URL FileLions: ", url, "FileLions");
        activity.videoItems.add(new StreamInfo(url, name, activity.episodeNumber, activity.title, source));
        activity.refreshUi();
    }

    @Override
    public final void onPairs(ArrayList links, ArrayList labels) {
        for (int j = 0; j < links.size(); j++) {
            String url = (String) links.get(j);
            // Missing labels fall back to the fixed label. For example, three links with one label
            // give the first link its own label and the other two the fallback.
            String label = j < labels.size() ? (String) labels.get(j) : "سيرفر : GS";
            Log.d("processGoodStream", url);
            activity.videoItems.add(new StreamInfo(url, label, activity.episodeNumber, activity.title, source));
            activity.refreshUi();
        }
    }

    @Override
    public final void onGroup(String url, String name) {
        Log.d("processVidmoly", name);
        // Uses the second argument as the stream URL, and the first is not used.
        activity.videoItems.add(new StreamInfo(name, "سيرفر : VM", activity.episodeNumber, activity.title, source));
        activity.refreshUi();
    }

    @Override
    public final void onPair2(String url, String name) {
        LogRequestDialogUtils.logDebugAndMessage("Extracted video URL: ", url, "DoodStream", "DoodStream",
                "Video Name: سيرفر :  DO");
        // The supplied name is ignored and a fixed label is used instead.
        activity.videoItems.add(new StreamInfo(url, "سيرفر :  DO", activity.episodeNumber, activity.title, source));
        activity.refreshUi();
    }
}
