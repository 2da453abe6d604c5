/*
 * Receives results from several link extractors and turns each extracted video URL into a
 * ServerItem appended to the activity's links list, then calls refreshUi so the screen shows it.
 * One object implements many callback interfaces. The mode passed at construction decides which
 * log tag and server label the shared method names onStart, onString and onError3 use. Every item
 * carries the source given here, plus the activity's episodes and title, which are read when each
 * result arrives rather than when the callback is built.
 */
package app.extractor3;

import android.util.Log;
import android.view.View;

import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

import app.model.ServerItem;
import app.callback.FinishListener;
import app.callback.ItemsErrorListener;
import app.callback.ItemsLoadListener;
import app.callback.GroupListener;
import app.callback.PairCallback;
import app.callback.PairsCallback;
import app.callback.StreamCallback;
import app.callback.UrlListener;
import app.callback.ValueCallback2;
import app.callback.ValueListener;

import com.google.android.material.datepicker.LogRequestDialogUtils;

import java.util.ArrayList;

public final class ExtractorCallbackPrimary implements ValueCallback2, FinishListener, ValueListener, ItemsLoadListener, UrlListener, ItemsErrorListener, PairsCallback, GroupListener, StreamCallback, PairCallback {

    public final Server_Activity_SV activity;
    /**
     * Stored in every ServerItem this callback creates, so all links from one extraction carry the
     * same source.
     */
    public final String source;
    /**
     * Chooses the branch in onStart, onString and onError3; any value not matched there falls to
     * the default branch.
     */
    public final int mode;

    public ExtractorCallbackPrimary(Server_Activity_SV activity, String source, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.source = source;
    }

    /**
     * Despite its name, this only logs a fetch failure: modes 3 and 6 have their own messages and
     * every other value uses the generic one, and no view state is changed.
     */
    @Override
    public void onStart() {
        switch (mode) {
            case 3:
                Log.d("ErrorAnamov", "Failed to fetch video data");
                break;

            case 6:
                Log.d("Error", "Failed to fetch video data");
                break;

            default:
                Log.d("Error", "Failed to fetch video");
                break;
        }
    }

    /**
     * Each element must be a String or the cast throws. refreshUi runs once per added link, so
     * three links cause three refreshes, and an empty list neither adds nor refreshes.
     */
    @Override
    public void onItems3(ArrayList results) {
        for (int i = 0; i < results.size(); i++) {
            String url = (String) results.get(i);
            Log.d("processAnamov", url);
            activity.links.add(
                    new ServerItem(
                            url,
                            "سيرفر : MV",
                            activity.episodes,
                            activity.title,
                            source
                    ));
            Server_Activity_SV.refreshUi(activity);
        }

    }

    /**
     * Modes 0 and 2 get their own log tag and server label (DM and CN); every other mode labels
     * the link GV.
     */
    @Override
    public void onString(String extractedFileUrl) {
        Server_Activity_SV ctx = activity;
        switch (mode) {
            case 0:
                LogRequestDialogUtils.logDebug("Extracted File URL MWDY: ", extractedFileUrl, "processMwdy");
                ctx.links.add(
                        new ServerItem(
                                extractedFileUrl,
                                "سيرفر : DM",
                                ctx.episodes,
                                ctx.title,
                                source
                        ));
                Server_Activity_SV.refreshUi(ctx);
                break;
            case 2:
                LogRequestDialogUtils.logDebug("Extracted File URL HD1EVal: ", extractedFileUrl, "processHd1");
                ctx.links.add(
                        new ServerItem(
                                extractedFileUrl,
                                "سيرفر : CN",
                                ctx.episodes,
                                ctx.title,
                                source));
                Server_Activity_SV.refreshUi(ctx);
                break;
            default:
                LogRequestDialogUtils.logDebug("Extracted File URL Goved: ", extractedFileUrl, "Goved Eval");
                ctx.links.add(
                        new ServerItem(
                                extractedFileUrl,
                                "سيرفر : GV",
                                ctx.episodes,
                                ctx.title,
                                source));
                Server_Activity_SV.refreshUi(ctx);
                break;
        }
    }

    /**
     * Mode 1 only logs; every other mode also hides the progress view so the spinner stops after a
     * failure.
     */
    @Override
    public void onError3(String error) {
        switch (mode) {
            case 1:
                Log.e("MediafireError", error);
                break;
            default:
                LogRequestDialogUtils.logError("❌ خطأ: ", error, "LuLuStream");
                activity.progressView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Unlike the fixed-label callbacks, this one uses the extracted file name as the server label
     * shown to the user.
     */
    @Override
    public void onPair3(String extractedFileUrl, String extractedFileName) {
        LogRequestDialogUtils.logDebugTwice("Extracted File URL Wish: ", extractedFileUrl, "Server_Activity_SO", "Extracted File Name Wish: ", extractedFileName, "Server_Activity_SO");
        activity.links.add(new ServerItem(
                extractedFileUrl,
                extractedFileName,
                activity.episodes,
                activity.title,
                source
        ));
        Server_Activity_SV.refreshUi(activity);
    }

    /**
     * results and videoTags are read at the same index, so videoTags needs at least as many
     * elements as results. A shorter tag list throws partway through, after the earlier items were
     * already added. Example: three URLs with tags A, B, C give three items labelled A, B, C in
     * that order.
     */
    @Override
    public void onPairs(ArrayList results, ArrayList videoTags) {
        for (int i = 0; i < results.size(); i++) {
            Log.d("processVidshar", (String) results.get(i));
            activity.links.add(
                    new ServerItem(
                            (String) results.get(i),
                            (String) videoTags.get(i),
                            activity.episodes,
                            activity.title,
                            source
                    ));
            Server_Activity_SV.refreshUi(activity);
        }
    }

    /**
     * The key argument is not used; only the URL goes into the new item, under the fixed BG label.
     */
    @Override
    public void onGroup(String key, String extractedFileUrl) {
        Log.d("processBigwarp", extractedFileUrl);
        activity.links.add(
                new ServerItem(
                        extractedFileUrl,
                        "سيرفر :  BG",
                        activity.episodes,
                        activity.title,
                        source
                ));
        Server_Activity_SV.refreshUi(activity);
    }

    @Override
    public void onItems2(ArrayList results) {
        // Every element is logged and must be a String for the cast in the loop to succeed.
        for (String result : (ArrayList<String>) results) {
            LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", result, "LuLuStream");
        }

        // Only the first link is offered as a server
        if (!results.isEmpty()) {
            activity.links.add(
                    new ServerItem(
                            (String) results.get(0),
                            "سيرفر : SO",
                            activity.episodes,
                            activity.title,
                            source
                    ));
            Server_Activity_SV.refreshUi(activity);
        }
    }

    /**
     * Besides logging, this hides the progress view so a failed extraction does not leave the
     * loading indicator running.
     */
    @Override
    public void onError(String name) {
        LogRequestDialogUtils.logError("Error: ", name, "StreamTapeActivity");
        activity.progressView.setVisibility(View.GONE);
    }

    /**
     * Adds one item with the fixed MR label and refreshes.
     */
    @Override
    public void onSuccess(String directUrl) {
        Log.d("DecodedURLMediaFire", directUrl);
        activity.links.add(
                new ServerItem(
                        directUrl,
                        "سيرفر : MR",
                        activity.episodes,
                        activity.title,
                        source
                ));
        Server_Activity_SV.refreshUi(activity);
    }

    /**
     * Logs the URL together with a line naming the fixed TP label, then adds one item under that
     * label.
     */
    @Override
    public void onStream(String extractedUrl) {
        LogRequestDialogUtils.logDebugAndMessage("Extracted URL: ", extractedUrl, "StreamTapeActivity", "StreamTapeActivity", "Server: سيرفر : TP");
        activity.links.add(
                new ServerItem(
                        extractedUrl,
                        "سيرفر : TP",
                        activity.episodes,
                        activity.title,
                        source
                )
        );
        Server_Activity_SV.refreshUi(activity);
    }
}
