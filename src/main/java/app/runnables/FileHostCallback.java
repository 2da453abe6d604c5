/*
 * Receives results from several video-host extractors and turns each extracted URL into a
 * ServerEntrySe appended to the activity's shared items list, each addition followed by
 * Server_Activity_SM.refreshUi. One instance implements many listener interfaces at once. The
 * variant field changes behaviour only in onStart, onItems3 and onError3, and only their log tag
 * or server label; every other handler acts the same for all variants. Each entry carries the
 * activity's episodes, showName and detailUrl plus this callback's tag, and the error paths only
 * log, leaving the list unchanged.
 */
package app.runnables;

import android.util.Log;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;

import app.callback.ItemsCallback0;
import app.callback.ItemsLoadListener;
import app.callback.PairListener2;
import app.callback.PairSink;
import app.callback.ErrorPairListener;
import app.callback.RefererListener;
import app.callback.SuccessFailListener;
import app.callback.ValueListener;
import model.ServerEntrySe;

import java.util.ArrayList;

public final class FileHostCallback implements ItemsCallback0, ValueListener, ItemsLoadListener, SuccessFailListener, ErrorPairListener, RefererListener, PairSink, PairListener2 {
    // Selects which host's handling the shared callbacks perform
    public final int variant;
    /**
     * Activity whose items list, episodes, showName and detailUrl every adding handler reads, and
     * which is passed to refreshUi after each addition.
     */
    public final Server_Activity_SM activity;
    /**
     * Copied into every ServerEntrySe this callback creates.
     */
    public final String tag;
    public FileHostCallback(Server_Activity_SM activity, String tag,int variant) {
        this.variant = variant;
        this.activity = activity;
        this.tag = tag;
    }
    @Override
    public void onStart() {
// Variants 0, 1 and 3 log the longer message, 1 and 3 under their own tags; any other variant,
// including 2 and 4, logs the shorter message under the generic tag.
switch(this.variant) {
    case 0:
        Log.d("Error", "Failed to fetch video data");
        break;
    case 1:
        Log.d("ErrorMirvad", "Failed to fetch video data");
        break;
    case 3:
        Log.d("ErrorAnamov", "Failed to fetch video data");
        break;
    default:
        Log.d("Error", "Failed to fetch video");
        break;
}
    }
    @Override
    public void onItems3(ArrayList<String> decodedURLs) {
// Variant 1 labels entries DM and every other variant MV. Each URL becomes its own entry in list
// order, with a refresh after every add, so three URLs give three entries and three refreshes; an
// empty list adds and refreshes nothing.
switch(this.variant) {
    case 1:
        for (int i = 0; i < decodedURLs.size(); i++) {
            String decodedURL = decodedURLs.get(i);
            Log.d("processMwdy", decodedURL);
            activity.items.add(new ServerEntrySe(decodedURL, "سيرفر : DM", activity.episodes, activity.showName, activity.detailUrl, tag));
            Server_Activity_SM.refreshUi(activity);
        }
        break;
    default:
        for (int i = 0; i < decodedURLs.size(); i++) {
            String decodedURL = decodedURLs.get(i);
            Log.d("processAnamov", decodedURL);
            activity.items.add(new ServerEntrySe(decodedURL, "سيرفر : MV", activity.episodes, activity.showName, activity.detailUrl, tag));
            Server_Activity_SM.refreshUi(activity);
        }
        break;
}
    }
    @Override
    public void onString(String decodedURL) {
                // Same for every variant: the single URL is appended with the CN label.
                LogRequestDialogUtils.logDebug("Extracted File URL HD1EVal: ", decodedURL, "processHd1");
                activity.items.add(new ServerEntrySe(decodedURL, "سيرفر : CN", activity.episodes, activity.showName, activity.detailUrl, tag));
                Server_Activity_SM.refreshUi(activity);
    }
    @Override
    public void onError3(String error) {
// Only variant 4 logs as an error; the rest go through LogRequestDialogUtils.logDebug. Neither branch touches the list or
// progress view.
switch(this.variant) {
    case 4:
        Log.e("MixDropError", error);
        break;
    default:
        LogRequestDialogUtils.logDebug("Error: ", error, "krakenfiles");
        break;
}
    }
    @Override
    public void onPair3(String videoStreamUrl, String title) {
        LogRequestDialogUtils.logDebug("Extracted File URL FileLions: ", videoStreamUrl, "FileLions");
        // Unlike the fixed-label handlers, the entry is named by the title the caller supplies.
        activity.items.add(new ServerEntrySe(videoStreamUrl, title, activity.episodes, activity.showName, activity.detailUrl, tag));
        Server_Activity_SM.refreshUi(activity);
    }
    @Override
    public void onGroup(String title, String m3u8Url) {
        Log.d("processVidmoly", m3u8Url);
        // The playlist URL is listed under the fixed VM label whatever title arrives.
        activity.items.add(new ServerEntrySe(m3u8Url, "سيرفر : VM", activity.episodes, activity.showName, activity.detailUrl, tag));
        Server_Activity_SM.refreshUi(activity);
    }
    @Override
    public void onPair(String localFilePath, String title) {
        Log.d("processKrakenFiles", localFilePath);
        activity.items.add(new ServerEntrySe(localFilePath, "سيرفر :  KR", activity.episodes, activity.showName, activity.detailUrl, tag));
        Server_Activity_SM.refreshUi(activity);
    }
    @Override
    public void onPair2(String rawFileUrl, String uri) {
        LogRequestDialogUtils.logDebugAndMessage("Extracted video URL: ", rawFileUrl, "DoodStream", "DoodStream",
                "Video Name: سيرفر :  DO");
        // The entry uses the same label text as the logged message.
        activity.items.add(new ServerEntrySe(rawFileUrl, "سيرفر :  DO", activity.episodes, activity.showName, activity.detailUrl, tag));
        Server_Activity_SM.refreshUi(activity);
    }
    @Override
    public void onSuccess(String mp4UploadStreamUrl) {
        System.out.println("processMixDrop : ".concat(mp4UploadStreamUrl));
        // The URL is printed with System.out rather than Log before being listed as MX.
        activity.items.add(new ServerEntrySe(mp4UploadStreamUrl, "سيرفر : MX", activity.episodes, activity.showName, activity.detailUrl, tag));
        Server_Activity_SM.refreshUi(activity);
    }

}
