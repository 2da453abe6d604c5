/*
 * Collects results from further host extractors for the DS server screen. Each success method
 * wraps its URL in a StreamInfo labeled MX, VC or SN, or with the file name or a medium-quality
 * label. It adds the entry to videoItems with the screen's episode number, title and source, then
 * refreshes the UI. Error methods only log, except onMessage, which also hides the spinner. Unlike
 * ExtractorCallback it takes no kind, so each method has a single behaviour.
 */
package app.embed;

import android.util.Log;
import android.view.View;

import app.callback.DonePairCallback;
import app.callback.MessageCallback;
import app.callback.MessageListener;
import app.callback.PairSinkCallback;
import app.callback.SuccessFailListener;
import app.model4.StreamInfo;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;

public final class ServerLinkCallback2 implements SuccessFailListener, MessageCallback, DonePairCallback, MessageListener, PairSinkCallback {
    public final Server_Activity_DS activity;
    public final String source;

    public ServerLinkCallback2(Server_Activity_DS activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onSuccess(String fileUrl) {
        // The URL is printed to standard output, then stored under the MX label.
        System.out.println("processMixDrop : ".concat(fileUrl));
        activity.videoItems.add(new StreamInfo(fileUrl, "سيرفر : MX", activity.episodeNumber, activity.title, source));
        activity.refreshUi();

    }

    @Override
    public void onStart() {
        Log.d("Error", "Failed to fetch video data");
    }

    @Override
    public void onString(String fileUrl) {
        LogRequestDialogUtils.logDebug("Extracted File URL Vidshar: ", fileUrl, "Vidshar Eval");
        activity.videoItems.add(new StreamInfo(fileUrl, "سيرفر : VC", activity.episodeNumber, activity.title, source));
        activity.refreshUi();


    }

    @Override
    public void onPair3(String fileUrl, String fileName) {
        LogRequestDialogUtils.logDebugTwice("Extracted File URL Wish: ", fileUrl, "Server_Activity_PM", "Extracted File Name Wish: ", fileName,
                "Server_Activity_PM");
        activity.videoItems.add(new StreamInfo(fileUrl, fileName, activity.episodeNumber, activity.title, source));
        activity.refreshUi();

    }

    @Override
    public void onMessage(String error) {
        LogRequestDialogUtils.logError("Error: ", error, "UqloadActivity");
        // The spinner is hidden without showing the retry panel, so the screen keeps whatever
        // entries were added before the error.
        activity.progressAnim.setVisibility(View.GONE);
    }

    @Override
    public void onError4(String message) {
        Log.e("MixDropError", message);
    }

    @Override
    public void onGroup(String s, String p1) {
        // The second argument is the stream URL, stored under the SN label; the first is not used.
        Log.d("processSendvid", p1);
        activity.videoItems.add(new StreamInfo(p1, "سيرفر : SN", activity.episodeNumber, activity.title, source));
        activity.refreshUi();
    }

    @Override
    public void onError3(String error) {
        // Despite the parameter name, onError3 receives a stream URL. It is logged after the text
        // URL and then stored.
        Log.d("UqloadActivity", "URL: ".concat(error));
        // The label means medium quality and is used for every URL this method receives.
        String quality = "جودة متوسطة";
        Log.d("UqloadActivity", "Quality: " + quality);
        activity.videoItems.add(new StreamInfo(error, quality, activity.episodeNumber, activity.title, source));
        activity.refreshUi();

    }
}
