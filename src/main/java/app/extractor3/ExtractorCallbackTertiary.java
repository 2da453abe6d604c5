/*
 * Another link collector for the server screen. Each result becomes a ServerItem built from a URL,
 * a label, the activity's episodes and title and the constructor's source; it is appended to the
 * activity's links and refreshUi is called. mode chooses between extractors in onStart, onString
 * and onError3, and the other callbacks ignore it. Labels come either from a fixed server tag or,
 * in onPairs, onPair2 and onItems, from data the extractor returns. The failure callbacks here
 * only log or hand work to the UI thread; none of them hides the progress view.
 */
package app.extractor3;

import android.util.Log;

import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

import app.model.ServerItem;
import app.callback.CodeCallback;
import app.callback.ErrorPairListener;
import app.callback.ItemsNotifier;
import app.callback.PairsLoadListener;
import app.callback.SuccessFailListener;
import app.callback.TextAndItemsCallback;
import app.callback.TextCallback;
import app.callback.TextCallback2;
import app.callback.TextOnlyCallback;
import app.callback.UrlCallback;
import app.runnables.DispatchRunnable;

import com.google.android.material.datepicker.LogRequestDialogUtils;

import java.util.ArrayList;

public final class ExtractorCallbackTertiary implements CodeCallback, ItemsNotifier, TextOnlyCallback, TextCallback2, SuccessFailListener, ErrorPairListener, PairsLoadListener, TextAndItemsCallback, UrlCallback, TextCallback {

    public final Server_Activity_SV activity;
    public final String source;
    /**
     * Picks the branch in onStart, onString and onError3; unmatched values take the default
     * branch.
     */
    public final int mode;


    public ExtractorCallbackTertiary(Server_Activity_SV activity, String source, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.source = source;
    }

    /**
     * Mode 1 posts a DispatchRunnable built from this callback to the UI thread; every other mode
     * just logs the failure.
     */
    @Override
    public void onStart() {
        switch (mode) {
            case 1:
                activity.runOnUiThread(new DispatchRunnable(this, 29));
                break;
            default:
                Log.d("Error", "Failed to fetch video data");
                break;
        }
    }

    /**
     * Elements must be Strings. Each link triggers its own refresh, and an empty list triggers
     * none.
     */
    @Override
    public void onItems3(ArrayList results) {
        for (int i = 0; i < results.size(); i++) {
            String url = (String) results.get(i);
            Log.d("processVidker", url);
            activity.links.add(new ServerItem(
                    url,
                    "سيرفر : KV",
                    activity.episodes,
                    activity.title,
                    source
            ));
            Server_Activity_SV.refreshUi(activity);
        }
    }

    /**
     * Mode 0 is labelled RM, mode 2 MF and every other mode KP, each with its own log tag.
     */
    @Override
    public void onString(String extractedFileUrl) {
        Server_Activity_SV ctx = activity;
        switch (mode) {
            case 0:
                LogRequestDialogUtils.logDebug("Extracted File URL MIRVADEVAL: ", extractedFileUrl, "processMirvad");
                ctx.links.add(new ServerItem(
                        extractedFileUrl,
                        "سيرفر : RM",
                        ctx.episodes,
                        ctx.title,
                        source
                ));
                Server_Activity_SV.refreshUi(ctx);
                break;
            case 2:
                LogRequestDialogUtils.logDebug("Extracted File URL Film77: ", extractedFileUrl, "processFilm77");
                ctx.links.add(
                        new ServerItem(
                                extractedFileUrl,
                                "سيرفر : MF",
                                ctx.episodes,
                                ctx.title,
                                source
                        ));
                Server_Activity_SV.refreshUi(ctx);
                break;
            default:
                LogRequestDialogUtils.logDebug("Extracted File URL Okprime: ", extractedFileUrl, "OkPrime");
                ctx.links.add(
                        new ServerItem(
                                extractedFileUrl,
                                "سيرفر : KP",
                                ctx.episodes,
                                ctx.title,
                                source
                        ));
                Server_Activity_SV.refreshUi(ctx);
                break;
        }
    }

    /**
     * Modes 4 and 5 have their own log tags and all others use the default one; no view is
     * changed.
     */
    @Override
    public void onError3(String error) {
        switch (mode) {
            case 4:
                Log.e("MixDropError", error);
                break;
            case 5:
                LogRequestDialogUtils.logDebug("Error: ", error, "krakenfiles");
                break;
            default:
                LogRequestDialogUtils.logError("Error: ", error, "FileLions");
                break;
        }
    }

    /**
     * Labels come from videoTags at the same index, so videoTags must be at least as long as
     * results. Otherwise the loop throws after some items have already been added and shown.
     */
    @Override
    public void onPairs(ArrayList results, ArrayList videoTags) {
        for (int i = 0; i < results.size(); i++) {
            Log.d("processVadbam", (String) results.get(i));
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
     * The extracted file name is ignored; the item always gets the fixed KR label.
     */
    @Override
    public void onPair(String extractedFileUrl, String extractedFileName) {
        Log.d("processKrakenFiles", extractedFileUrl);
        activity.links.add(new ServerItem(
                extractedFileUrl,
                "سيرفر :  KR",
                activity.episodes,
                activity.title,
                source
        ));
        Server_Activity_SV.refreshUi(activity);
    }

    /**
     * The quality string is passed straight through as the server label, whatever value it holds.
     */
    @Override
    public void onPair2(String finalVideoUrl, String quality) {
        LogRequestDialogUtils.logDebug("Extracted Video Vidtube URL: ", finalVideoUrl, "Server_Activity_PM");
        activity.links.add(
                new ServerItem(
                        finalVideoUrl,
                        quality,
                        activity.episodes,
                        activity.title,
                        source
                )
        );
        Server_Activity_SV.refreshUi(activity);
    }

    /**
     * Adds one item with the fixed FN label after logging it.
     */
    @Override
    public void onText(String url) {
        Log.d("FileLions", "سيرفر : FN - URL: ".concat(url));
        activity.links.add(
                new ServerItem(
                        url,
                        "سيرفر : FN",
                        activity.episodes,
                        activity.title,
                        source
                ));
        Server_Activity_SV.refreshUi(activity);
    }

    @Override
    public void onSuccess(String finalUrl) {
        // Writes to standard output rather than the Android log, then adds one item labelled MX.
        System.out.println("processMixDrop : ".concat(finalUrl));
        activity.links.add(
                new ServerItem(
                        finalUrl,
                        "سيرفر : MX",
                        activity.episodes,
                        activity.title,
                        source
                ));
        Server_Activity_SV.refreshUi(activity);
    }

    /**
     * Only logs the error; the progress view is left as it is.
     */
    @Override
    public void onText3(String error) {
        LogRequestDialogUtils.logError("Error: ", error, "Okru");
    }

    @Override
    public void onItems(ArrayList results) {
        // Each entry holds a link and its quality label
        for (String[] entry : (ArrayList<String[]>) results) {
            // Each array needs at least two elements. A shorter entry throws
            // ArrayIndexOutOfBoundsException after the earlier entries have already been added and
            // refreshed.
            String url = entry[0];
            String quality = entry[1];
            Log.d("Okru", "Link: " + url + " | Quality: " + quality);
            activity.links.add(
                    new ServerItem(
                            url,
                            quality,
                            activity.episodes,
                            activity.title,
                            source
                    ));
            Server_Activity_SV.refreshUi(activity);
        }

    }
}
