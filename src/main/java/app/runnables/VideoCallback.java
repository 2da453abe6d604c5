package app.runnables;

import android.util.Log;

import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;

import app.callback.DonePairListener;
import app.model.ServerEntrySe;
import net.call.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;

import java.io.IOException;

/**
 * Receives the video page HTML and extracted name/url pairs for Server_Activity_SM.
 */
public final class VideoCallback implements DonePairListener, HttpCallback {
    public final Server_Activity_SM serverMainActivity;

    public VideoCallback(Server_Activity_SM serverMainActivity) {
        this.serverMainActivity = serverMainActivity;
    }

    @Override
    public final void onDone() {
        String str = "Failed to fetch video";
        Log.d("Error", str);
    }

    @Override
    public final void onPair(String name, String url) {
        com.google.android.material.datepicker.w_2.B("Server: سيرفر : VO, Vudeo URL: ", url, "Vudeo Info");

        Server_Activity_SM otherActivity = serverMainActivity;
        // The same url fills both the first and last constructor slots. The entry is appended and
        // the UI is refreshed immediately.
        otherActivity.items.add(
                new ServerEntrySe(
                        url,
                        "سيرفر : VO",
                        serverMainActivity.episodes,
                        serverMainActivity.showName,
                        serverMainActivity.detailUrl,
                        url
                )
        );
        Server_Activity_SM.refreshUi(otherActivity);
    }

    @Override
    public final void onFailure(IOException response) {
        DispatchRunnable dispatchRunnable = new DispatchRunnable(this, 1);
        serverMainActivity.runOnUiThread(dispatchRunnable);
    }

    @Override
    public final void onResponse(HttpCall httpCall, HttpResponse response) {
        try {
            if (response.successful) {

                // The body is read on the callback thread, and only the resulting string is posted
                // to the UI thread.
                String html = response.body.string();

                serverMainActivity.runOnUiThread(new DispatchTask(this, html, 7));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
