/*
 * Collects extracted video links for the server screen. Each callback wraps a URL in a ServerItem
 * with a label, the activity's current episodes and title and the constructor's source, appends it
 * to the activity's links and calls refreshUi. The int mode picks per-extractor behaviour for
 * onStart, onItems3 and onError3, while the other callbacks always use one fixed label. In mode 3,
 * onItems3 expects AflamLink objects rather than Strings, so the element type of the list must
 * match the mode the callback was created with.
 */
package app.extractor3;

import android.util.Log;

import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

import app.model.ServerItem;
import app.browse2.ActionRunnable;
import app.callback.ErrorLinkCallback;
import app.callback.GroupListener;
import app.callback.ItemListCallback;
import app.callback.ItemListListener;
import app.callback.ItemsHandler;
import app.callback.ItemsSink2;
import app.callback.PairListener2;
import app.callback.PairSink;
import app.callback.RefererListener;
import app.callback.ResponseListener;
import app.callback.SuccessErrorListener;
import app.callback.AflamLink;

import com.google.android.material.datepicker.LogRequestDialogUtils;

import java.util.ArrayList;

public final class ExtractorCallbackSecondary implements ItemsHandler, ErrorLinkCallback, ItemsSink2, ItemListListener, ItemListCallback, SuccessErrorListener, ResponseListener, RefererListener, PairSink, PairListener2 {

    public final Server_Activity_SV activity;
    public final String source;
    /**
     * Selects the branch in onStart, onItems3 and onError3; unmatched values take the default
     * branch.
     */
    public final int mode;

    public ExtractorCallbackSecondary(Server_Activity_SV activity, String source, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.source = source;
    }

    /**
     * Only logs a failure message: modes 0, 2, 3 and 4 have their own tags, others use the generic
     * one, and no view is changed.
     */
    @Override
    public void onStart() {
        switch (mode) {

            case 0:
                Log.d("ErrorMirvad", "Failed to fetch video data");
                break;
            case 2:
                Log.d("ErrorShofhaHelper", "Failed to fetch video data");
                break;
            case 3:
                Log.d("ErrorAflamHelper", "فشل في جلب البيانات");
                break;
            case 4:
                Log.d("ErrorGoved", "Failed to fetch video data");
                break;
            default:
                Log.d("Error", "Failed to fetch video");
                break;
        }
    }

    /**
     * For modes 0 and 2 and the default branch, every element must be a String and each gets the
     * same mode-specific label. refreshUi runs after each item, so N links mean N refreshes and an
     * empty list means none.
     */
    @Override
    public void onItems3(ArrayList results) {
        Server_Activity_SV ctx = activity;
        switch (mode) {
            case 0:
                for (int i = 0; i < results.size(); i++) {
                    String url = (String) results.get(i);
                    Log.d("processMirvad", url);
                    ctx.links.add(new ServerItem(
                            url,
                            "سيرفر : RM",
                            ctx.episodes,
                            ctx.title,
                            source
                    ));
                    Server_Activity_SV.refreshUi(ctx);
                }

                break;
            case 2:
                for (int i = 0; i < results.size(); i++) {
                    String url = (String) results.get(i);
                    Log.d("processShofha", url);
                    ctx.links.add(new ServerItem(
                            url,
                            "سيرفر : SH",
                            ctx.episodes,
                            ctx.title,
                            source
                    ));
                    Server_Activity_SV.refreshUi(ctx);
                }
                break;
            case 3:
                // This mode delivers links with an optional quality label
                for (AflamLink link : (ArrayList<AflamLink>) results) {
                    String url = link.url;
                    String quality = link.label;
                    Log.d("processAflam", "URL: " + url + " | Label: " + quality);

                    // Example: a label of "720p" becomes "720p" followed by the quality word,
                    // while a null or empty label falls back to the fixed FA server label.
                    if (quality == null || quality.isEmpty()) {
                        quality = "سيرفر : FA";
                    } else {
                        quality = quality + " جودة";
                    }
                    ctx.links.add(new ServerItem(
                            link.url,
                            quality,
                            ctx.episodes,
                            ctx.title,
                            source
                    ));
                    Server_Activity_SV.refreshUi(ctx);
                }
                break;
            default:
                for (int i = 0; i < results.size(); i++) {
                    String url = (String) results.get(i);
                    Log.d("processGoved", url);
                    ctx.links.add(new ServerItem(
                            url,
                            "سيرفر : GV",
                            ctx.episodes,
                            ctx.title,
                            source
                    ));
                    Server_Activity_SV.refreshUi(ctx);
                }
                break;
        }
    }

    /**
     * Used for one extractor only, so the mode is ignored and the label is always VB.
     */
    @Override
    public void onString(String extractedFileUrl) {
        LogRequestDialogUtils.logDebug("Extracted File URL Vadbam: ", extractedFileUrl, "Vadbam Eval");
        activity.links.add(
                new ServerItem(
                        extractedFileUrl,
                        "سيرفر : VB",
                        activity.episodes,
                        activity.title,
                        source
                ));
        Server_Activity_SV.refreshUi(activity);
    }

    /**
     * Mode 1 posts an ActionRunnable carrying this callback and the error to run on the UI thread;
     * every other mode only logs the error.
     */
    @Override
    public void onError3(String error) {
        switch (mode) {
            case 1:
                activity.runOnUiThread(new ActionRunnable(this, error, 10));
                break;
            default:
                Log.e("LuLuStreamError", error);
                break;
        }
    }

    /**
     * The video title supplied by the extractor becomes the server label instead of a fixed one.
     */
    @Override
    public void onPair3(String extractedFileUrl, String videoTitle) {
        LogRequestDialogUtils.logDebug("Extracted File URL FileLions: ", extractedFileUrl, "FileLions");
        activity.links.add(new ServerItem(
                extractedFileUrl,
                videoTitle,
                activity.episodes,
                activity.title,
                source
        ));
        Server_Activity_SV.refreshUi(activity);
    }

    /**
     * The key is ignored; the URL is added under the fixed VM label.
     */
    @Override
    public void onGroup(String key, String extractedFileUrl) {
        Log.d("processVidmoly", extractedFileUrl);
        activity.links.add(
                new ServerItem(
                        extractedFileUrl,
                        "سيرفر : VM",
                        activity.episodes,
                        activity.title,
                        source
                ));
        Server_Activity_SV.refreshUi(activity);
    }

    /**
     * Logs the URL with the fixed DO label, then adds one item under that label.
     */
    @Override
    public void onPair2(String videoUrl, String videoName) {
        LogRequestDialogUtils.logDebugAndMessage("Extracted video URL: ", videoUrl, "DoodStream", "DoodStream", "Video Name: سيرفر :  DO");
        activity.links.add(
                new ServerItem(
                        videoUrl,
                        "سيرفر :  DO",
                        activity.episodes,
                        activity.title,
                        source
                ));
        Server_Activity_SV.refreshUi(activity);
    }

    /**
     * Adds one item with the fixed SV label and refreshes.
     */
    @Override
    public void onLink(String url) {
        Log.d("processVoesx", url);
        activity.links.add(
                new ServerItem(
                        url,
                        "سيرفر : SV",
                        activity.episodes,
                        activity.title,
                        source
                ));
        Server_Activity_SV.refreshUi(activity);
    }

    @Override
    public void onSuccess(String finalUrl) {
        // Writes to standard output rather than the Android log, then adds one item labelled SO.
        System.out.println("processLuluStream : ".concat(finalUrl));
        activity.links.add(
                new ServerItem(
                        finalUrl,
                        "سيرفر : SO",
                        activity.episodes,
                        activity.title,
                        source
                ));
        Server_Activity_SV.refreshUi(activity);
    }
}
