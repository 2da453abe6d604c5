/*
 * Receives results from another group of video-host extractors and appends each extracted URL to
 * the activity's items list as a ServerEntrySe, refreshing the list through
 * Server_Activity_SM.refreshUi. The variant field picks the log tag in onStart, the reaction in
 * onError3 and the server label in onString; the other handlers ignore it. Most success handlers
 * use a fixed label, but onPair3 uses the caller's title and onItems2 builds a quality label per
 * link. Error handlers either only log, hide the activity's progress view, or post an
 * ActivityUiTask to the UI thread.
 */
package app.runnables;

import android.util.Log;
import android.view.View;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;

import app.callback.DataListener;
import app.callback.ErrorItemsCallback;
import app.callback.ErrorTextListener;
import app.callback.GroupListener;
import app.callback.ItemListCallback;
import app.callback.PairCallback;
import app.callback.StreamCallback;
import app.callback.SuccessErrorListener;
import app.callback.TitleListener;
import app.player.ActivityUiTask;
import util.HttpUtils;
import model.ServerEntrySe;

import java.util.ArrayList;
import java.util.Map;

public final class MirrorHostCallback implements ItemListCallback, DataListener, ErrorItemsCallback, ErrorTextListener, TitleListener, SuccessErrorListener, GroupListener, StreamCallback, PairCallback {
    // Selects which host's handling the shared callbacks perform
    public final int variant;
    /**
     * Shared activity state: every entry goes into its items list, and onError hides its
     * progressView.
     */
    public final Server_Activity_SM activity;
    public final String tag;

    public MirrorHostCallback(Server_Activity_SM activity, String tag ,int variant) {
        this.variant = variant;
        this.activity = activity;
        this.tag = tag;
    }
    @Override
    public void onStart() {
// Variant 0 logs the longer message under its own tag; any other variant logs the shorter message
// under the generic tag.
switch(this.variant) {
    case 0:
        Log.d("ErrorGoved", "Failed to fetch video data");
        break;
    default:
        Log.d("Error", "Failed to fetch video");
        break;
}
    }
    @Override
    public void onItems3(ArrayList<String> decodedURLs) {
            // No variant check: each URL gets the GV label, and a refresh follows every single
            // add.
            for (int i = 0; i < decodedURLs.size(); i++) {
                String decodedURL = decodedURLs.get(i);
                Log.d("processGoved", decodedURL);
                activity.items.add(new ServerEntrySe(decodedURL, "سيرفر : GV", activity.episodes, activity.showName, activity.detailUrl, tag));
                Server_Activity_SM.refreshUi(activity);
            }
    }
    @Override
    public void onError3(String uri) {
// Variant 2 logs and then posts ActivityUiTask with code 7 to the UI thread; every other variant
// only logs, with no UI change.
switch(this.variant) {
    case 2:
        Log.e("VK", uri);
        ActivityUiTask r1 = new ActivityUiTask(this,7);
        activity.runOnUiThread(r1);
        break;
    default:
        Log.e("LuLuStreamError", uri);
        break;
}
    }
    @Override
    public void onPair3(String extractedFileUrl, String title) {
        // The caller's title becomes the entry name; both the URL and the title are logged first.
        LogRequestDialogUtils.logDebugTwice("Extracted File URL Wish: ", extractedFileUrl, "Server_Activity_SO",
                "Extracted File Name Wish: ", title, "Server_Activity_SO");
        activity.items.add(new ServerEntrySe(extractedFileUrl, title, activity.episodes, activity.showName, activity.detailUrl, tag));
        Server_Activity_SM.refreshUi(activity);
    }
    @Override
    public void onString(String decodedURL) {
        // Each branch adds exactly one entry: variant 1 labels it DV, variant 3 VD, and any other
        // variant VS.
        switch(this.variant) {
    case 1:
        LogRequestDialogUtils.logDebug("Extracted File URL vid1: ", decodedURL, "processVID1");
        activity.items.add(new ServerEntrySe(decodedURL, "سيرفر : DV", activity.episodes, activity.showName, activity.detailUrl, tag));
        Server_Activity_SM.refreshUi(activity);
        break;
    case 3:
        LogRequestDialogUtils.logDebug("Extracted File URL VidRobaEVal: ", decodedURL, "processVidroba");
        activity.items.add(new ServerEntrySe(decodedURL, "سيرفر : VD", activity.episodes, activity.showName, activity.detailUrl, tag));
        Server_Activity_SM.refreshUi(activity);
        break;
    default:
        LogRequestDialogUtils.logDebug("Extracted File URL VidSpeedEval: ", decodedURL, "VidSpeedEval");
        activity.items.add(new ServerEntrySe(decodedURL, "سيرفر : VS", activity.episodes, activity.showName, activity.detailUrl, tag));
        Server_Activity_SM.refreshUi(activity);
        break;
}
    }
    @Override
    public void onItems2(ArrayList<Map.Entry<String, String>> videoUrls) {
                for (Map.Entry<String, String> entry : videoUrls) {
                    String quality = entry.getKey();
                    String link = entry.getValue();
                    // Non-digits are stripped from the key before HttpUtils.concat joins the
                    // quality prefix, the digits and "p"; for example "hd_720" gives "720" and the
                    // label ends in "720p", while a key with no digits yields just the prefix
                    // followed by "p".
                    String qualityText = HttpUtils.concat("جودة ", quality.replaceAll("\\D+", ""), "p");
                    activity.items.add(new ServerEntrySe(link,  qualityText, activity.episodes, activity.showName, activity.detailUrl, tag));
                }
                // Unlike the other list handlers, this refreshes once after the loop, so an empty
                // list still triggers one refresh.
                Server_Activity_SM.refreshUi(activity);
    }
    @Override
    public void onError(String uri) {
        LogRequestDialogUtils.logError("Error: ", uri, "StreamTapeActivity");
        // On failure the progress view is hidden and no entry is added.
        activity.progressView.setVisibility(View.GONE);
    }
    @Override
    public void onSuccess(String url) {
        System.out.println("processLuluStream : ".concat(url));
        activity.items.add(new ServerEntrySe(url, "سيرفر : SO", activity.episodes, activity.showName, activity.detailUrl, tag));
        Server_Activity_SM.refreshUi(activity);
    }
    @Override
    public void onGroup(String title, String m3u8Url) {
        Log.d("processBigwarp", m3u8Url);
        activity.items.add(new ServerEntrySe(m3u8Url, "سيرفر :  BG", activity.episodes, activity.showName, activity.detailUrl, tag));
        Server_Activity_SM.refreshUi(activity);
    }
    @Override
    public void onStream(String extractedUrl) {
        // Logs the URL together with the label, then lists it under TP.
        LogRequestDialogUtils.logDebugAndMessage("Extracted URL: ", extractedUrl, "StreamTapeActivity", "StreamTapeActivity",
                "Server: سيرفر : TP");
        activity.items.add(new ServerEntrySe(extractedUrl, "سيرفر : TP", activity.episodes, activity.showName, activity.detailUrl, tag));
        Server_Activity_SM.refreshUi(activity);
    }

}
