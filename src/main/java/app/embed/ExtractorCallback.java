/*
 * Receives results from several link extractors for the DS server screen through five callback
 * interfaces. Each success adds a StreamInfo to the screen's videoItems and then calls refreshUi.
 * The StreamInfo holds a server label or file name, the screen's episode number and title, and the
 * source URL. Failures are only logged, except onError, which also hides the spinner, and onLink,
 * which posts UiTaskRunnable kind 7. Kind changes only the log text in onStart.
 */
package app.embed;

import android.util.Log;
import android.view.View;

import app.callback.GroupListener;
import app.callback.LinkCallback;
import app.callback.PairCallback;
import app.callback.PairsCallback;
import app.callback.StreamCallback;
import app.callback3.UiTaskRunnable;
import app.model4.StreamInfo;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;

import java.util.ArrayList;

public final class ExtractorCallback implements LinkCallback, PairsCallback, GroupListener, StreamCallback, PairCallback {
    public final int kind;
    public final Server_Activity_DS activity;
    public final String source;

    public ExtractorCallback(Server_Activity_DS activity, String source, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onStart() {
        switch (kind) {
            case 1:
                Log.d("Error", "Failed to fetch video data");
                break;
            default:
                Log.d("Error", "Failed to fetch video");
                break;
        }
    }

    @Override
    public void onPair3(String fileUrl, String fileName) {
        LogRequestDialogUtils.logDebugTwice("Extracted File URL Wish: ", fileUrl, "Server_Activity_PM", "Extracted File Name Wish: ", fileName,
                "Server_Activity_PM");
        // The extractor's file name becomes the display label, where the other success methods use
        // a fixed server label.
        activity.videoItems.add(new StreamInfo(fileUrl, fileName, activity.episodeNumber, activity.title, source));
        activity.refreshUi();

    }

    @Override
    public void onPairs(ArrayList urls, ArrayList qualities) {

        // urls and qualities are paired by index, so qualities must be at least as long as urls.
        // If it is shorter, get throws IndexOutOfBoundsException after the earlier items were
        // added.
        for (int i = 0; i < urls.size(); i++) {
            String url = (String) urls.get(i);
            String quality = (String) qualities.get(i);

            Log.d("processVidshar", url);

            // Add each video item individually
            activity.videoItems.add(new StreamInfo(url, quality, activity.episodeNumber, activity.title, source));
            // refreshUi runs once per added item, so a response with three URLs refreshes the
            // screen three times.
            activity.refreshUi();
        }
    }

    @Override
    public void onGroup(String title, String video) {

        Log.d("processBigwarp", video);
        // The entry is labeled BG and stores the video URL as its link.
        activity.videoItems.add(new StreamInfo(video, "سيرفر :  BG", activity.episodeNumber, activity.title, source));
        activity.refreshUi();

    }

    @Override
    public void onLink(String hlsUrl) {
        Log.e("Filemoon", "Error: " + hlsUrl);
        // No stream is added here. This callback is handed to UiTaskRunnable kind 7 on the
        // screen's UI thread.
        activity.runOnUiThread(new UiTaskRunnable(this, 7));

    }


    @Override
    public void onError(String error) {
        LogRequestDialogUtils.logError("Error: ", error, "StreamTapeActivity");
        // Only the spinner is hidden; the retry panel is not shown, unlike HideProgressTask.
        activity.progressAnim.setVisibility(View.GONE);
    }


    @Override
    public void onStream(String videoUrl) {
        LogRequestDialogUtils.logDebugAndMessage("Extracted URL: ", videoUrl, "StreamTapeActivity", "StreamTapeActivity",
                "Server: سيرفر : TP");
        // The label is the TP server name, and source is the URL this callback was built with.
        activity.videoItems.add(new StreamInfo(videoUrl, "سيرفر : TP", activity.episodeNumber, activity.title, source));

        activity.refreshUi();
    }

    @Override
    public void onError2(String videoUrl) {
        String title = "سيرفر :  FM";
        LogRequestDialogUtils.logDebugAndMessage("URL: ", videoUrl, "Filemoon", "Filemoon", "Title: " + title);
        // Despite its name, onError2 receives a playable URL and adds it as an FM entry.
        activity.videoItems.add(new StreamInfo(videoUrl, title, activity.episodeNumber, activity.title, source));
        activity.refreshUi();
    }


}
