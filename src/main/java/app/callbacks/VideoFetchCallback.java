/*
 * Callback for a video lookup and its HTTP request, reporting results to a Server_Activity_BO. A
 * found pair becomes a VideoItem in the activity's server list, and the list is then refreshed.
 * HTTP failures, unsuccessful responses and exceptions while reading the body all post the same
 * UiTaskRunnable mode 13 to the UI thread. A successful body is read on the callback's own thread
 * and passed to a ResultDispatcher with mode 2.
 */
package app.callbacks;

import android.util.Log;

import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;

import app.callback.DonePairListener;
import app.actions.UiTaskRunnable;
import model.VideoItem;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import calls.HttpCall;

import java.io.IOException;

public final class VideoFetchCallback implements DonePairListener, HttpCallback {
    public final Server_Activity_BO activity;

    public VideoFetchCallback(Server_Activity_BO activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onDone() {
        Log.d("Error", "Failed to fetch video");
    }

    @Override
    public final void onPair(String serverName, String videoUrl) {
        // serverName is not used, and the server label is a fixed string.
        com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Server: سيرفر : VO, Vudeo URL: ", videoUrl, "Vudeo Info");
        Server_Activity_BO activity = this.activity;
        // videoUrl fills both URL slots of the VideoItem, and the other fields are copied from the
        // activity.
        activity.servers.add(new VideoItem(videoUrl, "سيرفر : VO", activity.videoTitle, activity.videoImage, activity.videoDetails, videoUrl));
        // The list is refreshed after each add, so every pair found updates the screen.
        Server_Activity_BO.updateServerList(activity);
    }

    @Override
    public final void onRequestFailed(final IOException iOException) {
        UiTaskRunnable task = new UiTaskRunnable(this, 13);
        this.activity.runOnUiThread(task);
    }

    @Override
    public final void onResponse(HttpCall call, final HttpResponse response) {
        try {
            // Unsuccessful responses hide the progress view, as network failures do.
            if (response.successful) {
                // The body is read here before posting, so the UI thread receives a finished
                // string.
                final String responseString = response.body.readString();
                this.activity.runOnUiThread(new ResultDispatcher(this, responseString,2) );
            } else {
                this.activity.runOnUiThread(new UiTaskRunnable(this, 13));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A read failure takes the same path as an unsuccessful response.
            this.activity.runOnUiThread(new UiTaskRunnable(this, 13));
        }
    }
}
