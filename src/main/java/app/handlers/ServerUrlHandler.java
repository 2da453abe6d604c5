/*
 * Turns extractor results for a Server_Activity_SO into playable rows. Each success callback wraps
 * a URL in a VideoItem with the activity's episode number and name and the referer given at
 * construction. It appends the item to sourceUrls and asks Server_Activity_SO.refreshOnUiThread to
 * redraw. The mode field picks labels and log tags only in onStart, onString and onItems3. Error
 * callbacks only log, except onMessage, which also hides the progress animation.
 */
package app.handlers;

import android.util.Log;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;

import app.callback.AflamLink;
import app.callback.ItemListCallback;
import app.callback.ItemListListener;
import app.callback.PairListener2;
import app.callback.PairSink;
import app.callback.RefererListener;
import app.callback.ResponseListener;
import app.callback.SuccessErrorListener;
import app.callback.ValueCallback2;
import app.callback.ItemsSink2;

import model.VideoItem;

import java.util.ArrayList;

/**
 * Handles video URL callbacks for Server_Activity_SO.
 */
public final class ServerUrlHandler implements
        ValueCallback2, ItemsSink2, ItemListListener,
        ItemListCallback, SuccessErrorListener, ResponseListener,
        RefererListener, PairSink, PairListener2, app.callback.MessageListener {

    // Selects which server this instance handles callbacks for.
    public final int mode;
    /**
     * Shared with the activity: callbacks mutate its sourceUrls and read episodeNumber and
     * animeName when each row is built.
     */
    public final Server_Activity_SO activity;

    /**
     * All three fields are final and set only here, so the mode passed in decides which branch
     * each switch takes for this instance's whole lifetime.
     */
    public ServerUrlHandler(Server_Activity_SO activity, String referer, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.referer = referer;
    }

    public final String referer;

    @Override
    public void onError3(String errorMessage) {
        // Logs only; mode is not consulted and no row is added.
        Log.e("LuLuStreamError", errorMessage);
    }
    @Override
    public void onGroup(String title, String url) {
        // title is ignored; the row gets the fixed VM label.
        Log.d("processVidmoly", url);
        activity.sourceUrls.add(new VideoItem(url, "سيرفر : VM", activity.episodeNumber, activity.animeName, referer));
        Server_Activity_SO.refreshOnUiThread(activity);
    }
    @Override public void onStart() {
        // Modes 2, 3 and 4 have their own log tags, while modes 0 and 1 share the default tag. No
        // branch touches the UI.
        switch (mode) {
            case 2:
                Log.d("ErrorShofhaHelper", "Failed to fetch video data");
                return;
            case 3:
                Log.d("ErrorAflamHelper", "فشل في جلب البيانات");
                return;
            case 4:
                Log.d("ErrorGoved", "Failed to fetch video data");
                return;
            default:
                Log.d("Error", "Failed to fetch video");
                return;
        }
    }
    @Override public void onString(String streamUrl) {
        // Mode 0 labels the row HK, mode 1 labels it DM and any other mode labels it VB. Each path
        // adds exactly one row and refreshes once.
        switch (mode) {
            case 0:
                LogRequestDialogUtils.logDebug("Extracted File URL HdVKEVal: ", streamUrl, "processHdVK");
                activity.sourceUrls.add(new VideoItem(streamUrl, "سيرفر : HK", activity.episodeNumber, activity.animeName, referer));
                Server_Activity_SO.refreshOnUiThread(activity);
                return;
            case 1:
                LogRequestDialogUtils.logDebug("Extracted File URL MWDY: ", streamUrl, "processMwdy");
                activity.sourceUrls.add(new VideoItem(streamUrl, "سيرفر : DM", activity.episodeNumber, activity.animeName, referer));
                Server_Activity_SO.refreshOnUiThread(activity);
                return;
            default:
                LogRequestDialogUtils.logDebug("Extracted File URL Vadbam: ", streamUrl, "Vadbam Eval");
                activity.sourceUrls.add(new VideoItem(streamUrl, "سيرفر : VB", activity.episodeNumber, activity.animeName, referer));
                Server_Activity_SO.refreshOnUiThread(activity);
                return;
        }
    }
    @Override public void onItems3(ArrayList links) {
        // The element type depends on mode. Mode 2 and the default expect Strings, and mode 3
        // expects AflamLink objects, so a list of the wrong type throws ClassCastException when it
        // is read.
        switch (mode) {
            case 2:
                for (int i = 0; i < links.size(); i++) {
                    String url = (String) links.get(i);
                    Log.d("processShofha", url);
                    activity.sourceUrls.add(new VideoItem(
                            url,
                            "سيرفر : SH",
                            activity.episodeNumber,
                            activity.animeName,
                            referer
                    ));
                    Server_Activity_SO.refreshOnUiThread(activity);
                }
                return;
            case 3:
                for (AflamLink link : (ArrayList<AflamLink>) links) {
                    String videoUrl = link.url;
                    String quality = link.label;
                    Log.d("processAflam", "URL: " + videoUrl + " | Label: " + quality);
                    String qualityn;
                    // A non-empty label becomes the quality text: label "720p" gives "720p"
                    // followed by the word for quality. A null or empty label falls back to the FA
                    // server label.
                    if (quality != null && !quality.isEmpty()) {
                        qualityn = quality + " جودة";
                    } else {
                        qualityn = "سيرفر : FA";
                    }
                    // link.url is read again here rather than videoUrl; both hold the same value.
                    activity.sourceUrls.add(new VideoItem(link.url, qualityn, activity.episodeNumber, activity.animeName, referer));
                    Server_Activity_SO.refreshOnUiThread(activity);
                }
                return;
            default:
                for (int i = 0; i < links.size(); i++) {
                    String url = (String) links.get(i);
                    Log.d("processGoved", url);
                    activity.sourceUrls.add(new VideoItem(url, "سيرفر : GV", activity.episodeNumber, activity.animeName, referer));
                    Server_Activity_SO.refreshOnUiThread(activity);
                }
                return;
        }
    }
    @Override public void onPair3(String url, String title) {
        LogRequestDialogUtils.logDebug("Extracted File URL FileLions: ", url, "FileLions");
        // The title supplied by the extractor is used unchanged as the label.
        activity.sourceUrls.add(new VideoItem(url, title, activity.episodeNumber, activity.animeName, referer));
        Server_Activity_SO.refreshOnUiThread(activity);
    }
    @Override public void onPair2(String hdVKEUrl, String quality) {
        // The quality argument is ignored; every row from this callback gets the fixed DO label.
        String videoName = "سيرفر :  DO";
        LogRequestDialogUtils.logDebugAndMessage("Extracted video URL: ", hdVKEUrl, "DoodStream", "DoodStream", "Video Name: " + videoName);
        activity.sourceUrls.add(new VideoItem(hdVKEUrl, videoName, activity.episodeNumber, activity.animeName, referer));
        Server_Activity_SO.refreshOnUiThread(activity);
    }
    @Override
    public void onSuccess(String videoUrl) {
        // Logs to standard output, not the Android log; the row gets the fixed SO label.
        System.out.println("processLuluStream : " + videoUrl);
        activity.sourceUrls.add(new VideoItem(
                videoUrl,
                "سيرفر : SO",
                activity.episodeNumber,
                activity.animeName,
                referer
        ));
        Server_Activity_SO.refreshOnUiThread(activity);
    }

    /** The Uqload page's source (Downloader 29, mode 8): one row with the fixed medium quality. */
    @Override
    public void onError4(String url) {
        // String.concat throws NullPointerException for a null argument, so this callback needs a
        // non-null url.
        Log.d("UqloadActivity", "URL: ".concat(url));
        activity.sourceUrls.add(new VideoItem(url, "جودة متوسطة", activity.episodeNumber, activity.animeName, referer));
        Server_Activity_SO.refreshOnUiThread(activity);
    }

    /** The Uqload page held no source. */
    @Override
    public void onMessage(String error) {
        LogRequestDialogUtils.logError("Error: ", error, "UqloadActivity");
        // Besides logging, this hides the progress animation; no row is added.
        activity.progressAnimation.setVisibility(android.view.View.GONE);
    }
}
