/*
 * Receives results from several video-link extractors for one server screen and turns each
 * extracted link into a ServerItem on the activity's items list. Every success method builds the
 * item from the link, a server label, the activity's episodeNumber and title, and videoTitle. It
 * then calls runOnMainThread once for each item added. onError3 and onStart only log, and mode
 * only decides which message onStart logs.
 */
package app.extractor2;

import android.util.Log;

import app.callback.FinishListener;
import app.callback.PairListener2;
import app.callback.PairLoadListener;
import app.callback.PairSink;
import app.callback.RefererListener;
import app.callback.ResponseListener;
import app.model.ServerItem;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;

import java.util.ArrayList;

public final class VideoSourceCallback implements FinishListener, PairLoadListener, ResponseListener, RefererListener, PairSink, PairListener2 {
    public final int mode;
    /**
     * The callbacks add to this activity's items list directly, so every result changes the
     * activity's state.
     */
    public final Server_Activity_SA activity;
    /**
     * Stored as the last ServerItem argument of every item this callback adds.
     */
    public final String videoTitle;

    public VideoSourceCallback(Server_Activity_SA activity, String videoTitle, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.videoTitle = videoTitle;
    }

    @Override
    public final void onString(String urlOrError) {
        // The string argument becomes the item's link, paired with a fixed label.
        LogRequestDialogUtils.logDebug("Extracted File URL Vadbam: ", urlOrError, "Vadbam Eval");
        Server_Activity_SA server_Activity_SA = this.activity;
        server_Activity_SA.items.add(new ServerItem(urlOrError, "سيرفر : VB", server_Activity_SA.episodeNumber, server_Activity_SA.title, this.videoTitle));
        server_Activity_SA.runOnMainThread();
    }

    @Override
    public final void onError3(String str) {
        Log.e("MediafireError", str);
    }

    @Override
    public final void onPair3(String str, String str2) {
        // Here the label comes from the caller's second argument instead of a fixed string.
        LogRequestDialogUtils.logDebug("Extracted File URL FileLions: ", str, "FileLions");
        Server_Activity_SA server_Activity_SA = this.activity;
        server_Activity_SA.items.add(new ServerItem(str, str2, server_Activity_SA.episodeNumber, server_Activity_SA.title, this.videoTitle));
        server_Activity_SA.runOnMainThread();
    }

    @Override
    public final void onPairs(ArrayList arrayList, ArrayList arrayList2) {
        // Walks the URL list, pairing names by index. With 3 URLs and 1 name, the first item uses
        // that name and the other two get the fallback. Extra names are ignored.
        for (int i = 0; i < arrayList.size(); i++) {
            String url = (String) arrayList.get(i);
            // a missing name falls back to the generic label
            String name = i < arrayList2.size() ? (String) arrayList2.get(i) : "سيرفر : GS";
            Log.d("processGoodStream", url);
            Server_Activity_SA server_Activity_SA = this.activity;
            server_Activity_SA.items.add(new ServerItem(url, name, server_Activity_SA.episodeNumber, server_Activity_SA.title, this.videoTitle));
            // runOnMainThread is called after every add, not once at the end, so a list of n URLs
            // triggers n calls.
            server_Activity_SA.runOnMainThread();
        }
    }

    @Override
    public final void onGroup(String str, String str2) {
        // The second argument is the link that is logged and stored.
        Log.d("processVidmoly", str2);
        Server_Activity_SA server_Activity_SA = this.activity;
        server_Activity_SA.items.add(new ServerItem(str2, "سيرفر : VM", server_Activity_SA.episodeNumber, server_Activity_SA.title, this.videoTitle));
        server_Activity_SA.runOnMainThread();
    }

    @Override
    public final void onPair2(String str, String str2) {
        LogRequestDialogUtils.logDebugAndMessage("Extracted video URL: ", str, "DoodStream", "DoodStream", "Video Name: سيرفر :  DO");
        Server_Activity_SA server_Activity_SA = this.activity;
        server_Activity_SA.items.add(new ServerItem(str, "سيرفر :  DO", server_Activity_SA.episodeNumber, server_Activity_SA.title, this.videoTitle));
        server_Activity_SA.runOnMainThread();
    }

    @Override
    public final void onSuccess(String url) {
        Log.d("DecodedURLMediaFire", url);
        Server_Activity_SA server_Activity_SA2 = this.activity;
        server_Activity_SA2.items.add(new ServerItem(url, "سيرفر : MR", server_Activity_SA2.episodeNumber, server_Activity_SA2.title, this.videoTitle));
        server_Activity_SA2.runOnMainThread();
    }

    @Override
    public final void onStart() {
        // Mode 1 logs the GoodStream message, and any other value logs the generic one.
        switch (this.mode) {
            case 1:
                Log.d("ErrorGoodStream", "Failed to fetch video data");
                return;
            default:
                Log.d("Error", "Failed to fetch video");
                return;
        }
    }
}
