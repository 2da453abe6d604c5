package app.handlers;

import android.util.Log;

import app.callback.DonePairListener;

import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;

import model.VideoItem;

/**
 * The vudeo result of the seedrama (SO) server screen, as on the DS screen (embed.VideoInfoCallback):
 * the file link becomes one row "سيرفر : VO".
 */
public final class SourceResultHandler implements DonePairListener {
    public final Server_Activity_SO activity;

    public SourceResultHandler(Server_Activity_SO activity) {
        this.activity = activity;
    }

    @Override
    public final void onPair(String link, String fileUrl) {
        activity.sourceUrls.add(new VideoItem(fileUrl, "سيرفر : VO", activity.episodeNumber, activity.animeName, fileUrl));
        Server_Activity_SO.refreshOnUiThread(activity);
    }

    @Override
    public final void onDone() {
        Log.d("Error", "Failed to fetch video");
    }
}
