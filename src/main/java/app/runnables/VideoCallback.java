package app.runnables;

import android.util.Log;

import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;

import app.callback.DonePairListener;
import app.callback.SuccessFailListener;
import app.model.ServerEntrySe;
import net.call.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;

import java.io.IOException;

/**
 * Receives the video page HTML and extracted name/url pairs for Server_Activity_SM.
 */
public final class VideoCallback implements DonePairListener, HttpCallback, SuccessFailListener {
    public final Server_Activity_SM serverMainActivity;
    /** The (activity, referer, kind) form: the page the link was read from, and the host step that made it. */
    public String tag;
    public int kind = -1;

    /**
     * The form Server_Activity_SM's host steps build (kinds 0 to 8): the link the host page yields
     * arrives through onSuccess (SourceFetcher) or onPair (page readers) and becomes a VO row, with
     * tag as its referer; a failure is logged and hides the loader, as the sibling host callbacks do.
     */
    public VideoCallback(Server_Activity_SM serverMainActivity, String tag, int kind) {
        this.serverMainActivity = serverMainActivity;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(String url) {
        onPair("سيرفر : VO", url);
    }

    @Override
    public final void onError3(String message) {
        Log.d("Error", "Failed to fetch video: " + message);
        serverMainActivity.progressView.setVisibility(android.view.View.GONE);
    }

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
        com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Server: سيرفر : VO, Vudeo URL: ", url, "Vudeo Info");

        Server_Activity_SM otherActivity = serverMainActivity;
        // The url fills the first slot and, unless the (activity, referer, kind) form gave a
        // referer, also the last one. The entry is appended and the UI is refreshed immediately.
        otherActivity.items.add(
                new ServerEntrySe(
                        url,
                        "سيرفر : VO",
                        serverMainActivity.episodes,
                        serverMainActivity.showName,
                        serverMainActivity.detailUrl,
                        tag != null ? tag : url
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
            } else {
                serverMainActivity.runOnUiThread(new DispatchRunnable(this, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            serverMainActivity.runOnUiThread(() -> onError3(String.valueOf(e)));
        }
    }
}
