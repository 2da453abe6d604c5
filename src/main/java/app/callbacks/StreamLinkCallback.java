/*
 * Collects stream links for a Server_Activity_BO from several resolver callbacks. onPair,
 * onSuccess and onStream each build a server label from quality, then append a VideoItem to
 * activity.servers and call refreshServers. That item carries the link plus the activity's poster,
 * name and type, and the title. onResponse posts a UiTaskRunnable with code 9 on the UI thread,
 * but only for a successful 200 response. onError3, onFailure and onError only log, and onError
 * also hides the progress view. mode only chooses how onError3 logs.
 */
package app.callbacks;

import android.util.Log;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;

import app.actions.UiTaskRunnable;
import app.callback.ErrorPairListener;
import app.callback.FinishListener;
import app.callback.StreamCallback;
import model.VideoItem;
import net.connection.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;

import java.io.IOException;

public final class StreamLinkCallback implements HttpCallback, ErrorPairListener, StreamCallback, FinishListener {
    public final Server_Activity_BO activity;
    public final String quality;
    public final String title;
    public final int mode;

    public StreamLinkCallback(Server_Activity_BO activity, String quality, String title, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.quality = quality;
        this.title = title;
    }

    @Override
    public void onPair(String displayUrl, String streamUrl) {
        Log.d("processKrakenFiles", displayUrl);
        // Checks run in order and the first substring found wins. For any of the five resolutions
        // the label is the fixed prefix followed by the whole quality text, so "720p HD" keeps
        // "HD". Anything else gets the fixed KR label.
        String server = quality.contains("240p")
                ? "جودة " + quality
                : quality.contains("480p")
                ? "جودة " + quality
                : quality.contains("360p")
                ? "جودة " + quality
                : quality.contains("720p")
                ? "جودة " + quality
                : quality.contains("1080p")
                ? "جودة " + quality
                : "سيرفر :  KR";

        activity.servers.add(new VideoItem(displayUrl, server, activity.posterUrl, activity.mediaName, activity.mediaType, title));
        Server_Activity_BO.refreshServers(activity);
    }

    @Override
    public void onError3(String error) {
        switch (mode) {
            case 1:
                // Mode 1 logs through LogRequestDialogUtils under a krakenfiles tag; every other
                // mode goes to Log.e.
                LogRequestDialogUtils.logDebug("Error: ", error, "krakenfiles");
                break;
            default:
                Log.e("MediafireError", error);
                break;
        }
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        // Either condition alone fails the check, so a response flagged successful with a code
        // other than 200, such as 206, still takes the error branch.
        if (!response.successful || response.code != 200) {
            System.out.println("ERROR Qiwi Link");
        } else {
            UiTaskRunnable task = new UiTaskRunnable(this, 9);
            activity.runOnUiThread(task);
        }
    }

    @Override
    public void onFailure(IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onSuccess(String decodedUrl) {
        Log.d("DecodedURLMediaFire", decodedUrl);
        // Same label rule as onPair, with the fixed MD label as the fallback.
        String server = quality.contains("240p")
                ? "جودة " + quality
                : quality.contains("480p")
                ? "جودة " + quality
                : quality.contains("360p")
                ? "جودة " + quality
                : quality.contains("720p")
                ? "جودة " + quality
                : quality.contains("1080p")
                ? "جودة " + quality
                : "سيرفر :  MD";

        activity.servers.add(new VideoItem(decodedUrl, server, activity.posterUrl, activity.mediaName, activity.mediaType, title));
        Server_Activity_BO.refreshServers(activity);
    }

    @Override
    public void onError(String error) {
        LogRequestDialogUtils.logError("Error: ", error, "StreamTapeActivity");
        // 8 is View.GONE, so the progress view is hidden although no server was added.
        activity.progressView.setVisibility(8);
    }

    @Override
    public void onStream(String streamUrl) {
        LogRequestDialogUtils.logDebugAndMessage("Extracted URL: ", streamUrl, "StreamTapeActivity", "StreamTapeActivity",
                "Server: سيرفر : TP");
        // Unlike the other two handlers, this label drops the quality text. 240p gets one label,
        // 360p and 480p share a second, and 720p and 1080p share a third, with the TP label as the
        // fallback.
        String server = quality.contains("240p")
                ? "جودة ضعيفة"
                : quality.contains("480p")
                ? "جودة متوسطة"
                : quality.contains("360p")
                ? "جودة متوسطة"
                : quality.contains("720p")
                ? "جودة عالية"
                : quality.contains("1080p")
                ? "جودة عالية"
                : "سيرفر : TP";

        activity.servers.add(new VideoItem(streamUrl, server, activity.posterUrl, activity.mediaName, activity.mediaType, title));
        Server_Activity_BO.refreshServers(activity);
    }
}
