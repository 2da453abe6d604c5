/*
 * Collects playable links from several video host extractors. It implements many callback
 * interfaces, and each one turns the delivered URLs into VideoItem entries. Each entry is tagged
 * with the activity's episodeNumber, animeName and this callback's source, then appended to the
 * shared sourceUrls list. refreshOnUiThread is called after appends so the list view updates.
 * Where one interface serves several hosts, the mode picks the log tag and server label. Error
 * paths either hide the progress animation or post a UI task.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import app.callback.ErrorItemsCallback;
import app.callback.GroupListener;
import app.callback.ItemsCallback0;
import app.callback.ItemsErrorListener;
import app.callback.ItemsLoadListener;
import app.callback.PairCallback;
import app.callback.PairsCallback;
import app.callback.StreamCallback;
import app.callback.UrlListener;
import app.callback.ValueListener;
import app.player.ActivityUiTask;

import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;

import model.VideoItem;
import util.HttpUtils;

import java.util.ArrayList;
import java.util.Map;

// One callback for several video hosts; mode selects the host-specific logging and labels
public final class VideoHostCallback
        implements ErrorItemsCallback,
                   ItemsCallback0,
                   ValueListener,
                   ItemsLoadListener,
                   UrlListener,
                   ItemsErrorListener,
                   PairsCallback,
                   GroupListener,
                   StreamCallback,
                   PairCallback {
    /**
     * Fixed per instance: mode selects the host-specific branch, and source is stored on every
     * VideoItem this callback creates.
     */
    public final int mode;
    public final Server_Activity_SO activity;
    public final String source;

    public VideoHostCallback(Server_Activity_SO activity, String source, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final void onStart() {
        // Only logs a failure message. Modes 1, 3 and 6 use their own tags and every other mode
        // shares a generic one. Nothing on screen changes.
        switch (mode) {
            case 1: {
                Log.d("ErrorMirvad", "Failed to fetch video data");
                break;
            }
            case 3: {
                Log.d("ErrorAnamov", "Failed to fetch video data");
                break;
            }
            case 6: {
                Log.d("Error", "Failed to fetch video data");
                break;
            }
            default: {
                Log.d("Error", "Failed to fetch video");
                break;
            }
        }
    }

    @Override
    public final void onItems3(ArrayList fileUrls) {
        int mode = this.mode;
        Server_Activity_SO activity = this.activity;
        switch (mode) {
            case 1:
                // Mode 1 labels every URL as server DM. Any other mode labels it MV. Items are
                // appended in list order.
                for (int i = 0; i < fileUrls.size(); i++) {
                    String url = (String) fileUrls.get(i);
                    Log.d("processMwdy", url);
                    activity.sourceUrls.add(
                            new VideoItem(url, "سيرفر : DM",
                                    activity.episodeNumber, activity.animeName, source));
                    // The refresh runs after each single URL, not once per batch, so a list of n
                    // URLs triggers n refreshes.
                    Server_Activity_SO.refreshOnUiThread(activity);
                }
                break;
            default:
                for (int i = 0; i < fileUrls.size(); i++) {
                    String url = (String) fileUrls.get(i);
                    Log.d("processAnamov", url);
                    activity.sourceUrls.add(
                            new VideoItem(url, "سيرفر : MV",
                                    activity.episodeNumber, activity.animeName, source));
                    Server_Activity_SO.refreshOnUiThread(activity);
                }
                break;
        }
    }

    @Override
    public final void onString(String fileUrl) {
        int mode = this.mode;
        Server_Activity_SO activity = this.activity;
        switch (mode) {
            case 2:
                // Mode 2 labels the single extracted URL as server CN. Any other mode labels it
                // GV.
                com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Extracted File URL HD1EVal: ", fileUrl, "processHd1");
                activity.sourceUrls.add(
                        new VideoItem(fileUrl, "سيرفر : CN",
                                activity.episodeNumber, activity.animeName, source));
                Server_Activity_SO.refreshOnUiThread(activity);
                break;
            default:
                com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Extracted File URL Goved: ", fileUrl, "Goved Eval");
                activity.sourceUrls.add(
                        new VideoItem(fileUrl, "سيرفر : GV",
                                activity.episodeNumber, activity.animeName, source));
                Server_Activity_SO.refreshOnUiThread(activity);
                break;
        }
    }

    @Override
    public final void onError3(String message) {
        int mode = this.mode;
        Server_Activity_SO activity = this.activity;
        switch (mode) {
            case 0: {
                // Mode 0 does not touch views directly. It hands an ActivityUiTask to the UI
                // thread, which does the error handling.
                Log.e("VK", message);
                ActivityUiTask networkCallback = new ActivityUiTask(this, 9);
                activity.runOnUiThread(networkCallback);
                break;
            }
            default: {
                // Other modes log the message and hide the progress animation in place, a view
                // change that Android only allows on the main thread.
                com.google.android.material.datepicker.LogRequestDialogUtils.logError("❌ خطأ: ", message, "LuLuStream");
                activity.progressAnimation.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public final void onPair3(String fileUrl, String fileName) {
        com.google.android.material.datepicker.LogRequestDialogUtils.logDebugTwice("Extracted File URL Wish: ", fileUrl, "Server_Activity_SO",
                "Extracted File Name Wish: ", fileName, "Server_Activity_SO");
        // The host provides the display label itself, so fileName becomes the VideoItem's label
        // rather than a fixed server label.
        activity.sourceUrls.add(
                new VideoItem(fileUrl, fileName,
                        activity.episodeNumber, activity.animeName, source));
        Server_Activity_SO.refreshOnUiThread(activity);
    }

    @Override
    public final void onPairs(ArrayList urls, ArrayList qualities) {
        // urls and qualities are parallel lists matched by index. Each quality string becomes the
        // label of its URL. qualities must be at least as long as urls, or get(i) throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < urls.size(); i++) {
            String url = (String) urls.get(i);
            String quality = (String) qualities.get(i);
            Log.d("processVidshar", url);
            activity.sourceUrls.add(
                    new VideoItem(url, quality,
                            activity.episodeNumber, activity.animeName, source));
            Server_Activity_SO.refreshOnUiThread(activity);
        }
    }

    @Override
    public final void onGroup(String directUrl, String fileName) {
        Log.d("processBigwarp", fileName);
        // The fileName argument is what gets stored as the item's URL, with the fixed label BG.
        // directUrl is not read.
        activity.sourceUrls.add(
                new VideoItem(fileName, "سيرفر :  BG",
                        activity.episodeNumber, activity.animeName, source));
        Server_Activity_SO.refreshOnUiThread(activity);
    }

    @Override
    public final void onItems2(ArrayList mp4List) {
        int mode = this.mode;
        Server_Activity_SO activity = this.activity;
        switch (mode) {
            case 0:
                // Entries map a quality label to its video URL
                for (Object entry0 : mp4List) {
                    Map.Entry<String, String> entry = (Map.Entry<String, String>) entry0;
                    String label = entry.getKey();
                    String originalUrl = entry.getValue();
                    // Keeps only the digits of the quality key: "HD 720" gives "720", which is
                    // then combined with the quality prefix and a "p" suffix. A key with no digits
                    // gives an empty number.
                    String label2 = HttpUtils.concat("جودة ", label.replaceAll("\\D+", ""), "p");
                    activity.sourceUrls.add(
                            new VideoItem(originalUrl, label2,
                                    activity.episodeNumber, activity.animeName, source));
                }
                // In mode 0, a single refresh follows the whole batch, unlike the per-item refresh
                // in the other list callbacks.
                Server_Activity_SO.refreshOnUiThread(activity);
                break;
            default:
                for (Object url0 : mp4List) {
                    String url = (String) url0;
                    com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", url, "LuLuStream");
                }
                // In other modes, every URL is logged but only the first is added, labelled SO. An
                // empty list adds nothing and triggers no refresh.
                if (!mp4List.isEmpty()) {
                    String bestVideoUrl = (String) mp4List.get(0);
                    activity.sourceUrls.add(
                            new VideoItem(bestVideoUrl, "سيرفر : SO",
                                    activity.episodeNumber, activity.animeName, source));
                    Server_Activity_SO.refreshOnUiThread(activity);
                }
                break;
        }
    }

    @Override
    public final void onError(String e) {
        com.google.android.material.datepicker.LogRequestDialogUtils.logError("Error: ", e, "StreamTapeActivity");
        // A failure adds no item. It only logs and hides the progress animation, so the list keeps
        // whatever earlier hosts have already added.
        activity.progressAnimation.setVisibility(View.GONE);
    }

    @Override
    public final void onStream(String url) {
        com.google.android.material.datepicker.LogRequestDialogUtils.logDebugAndMessage("Extracted URL: ", url, "StreamTapeActivity",
                "StreamTapeActivity", "Server: سيرفر : TP");
        // The single extracted stream URL is added with the fixed TP label.
        activity.sourceUrls.add(
                new VideoItem(url, "سيرفر : TP",
                        activity.episodeNumber, activity.animeName, source));
        Server_Activity_SO.refreshOnUiThread(activity);
    }
}
