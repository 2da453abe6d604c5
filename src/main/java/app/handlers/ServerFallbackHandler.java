/*
 * Receives results from several link extractors on behalf of a Server_Activity_SO and turns each
 * found stream into a VideoItem appended to the activity's sourceUrls. Every added item carries
 * the activity's episodeNumber and animeName plus the referer given at construction. Each addition
 * is followed by Server_Activity_SO.refreshOnUiThread so the list is redrawn. The mode field only
 * picks the log tag and the fixed server label in onString, onSuccess and onError3. The error and
 * start callbacks only log and never touch sourceUrls.
 */
package app.handlers;

import android.util.Log;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;

import app.callback.ErrorPairListener;
import app.callback.FinishListener;
import app.callback.PairsLoadListener;
import app.callback.ResultPairListener;
import app.callback.SuccessFailListener;
import app.callback.TextAndItemsCallback;
import app.callback.TextCallback;
import app.callback.TextCallback2;
import app.callback.TextOnlyCallback;
import app.callback.UrlCallback;

import model.VideoItem;

import java.util.ArrayList;

public final class ServerFallbackHandler implements
        FinishListener, ResultPairListener,
        TextOnlyCallback,
        TextCallback2, SuccessFailListener, ErrorPairListener, PairsLoadListener,
        TextAndItemsCallback, UrlCallback, TextCallback {

        // Selects which server this instance handles callbacks for.
        public final int mode;
        /**
         * Shared with the activity: every success callback mutates its sourceUrls list and reads
         * episodeNumber and animeName at the moment each row is built.
         */
        public final Server_Activity_SO activity;


    @Override
    public void onError3(String errorMessage) {
        // Modes 0, 4 and 5 have their own tags, and mode 5 logs at debug level. Any other value,
        // including 1, 2 and 3, logs at error level under the default tag.
        switch (mode) {
            case 0:
                Log.e("MediafireError", errorMessage);
                return;
            case 4:
                Log.e("MixDropError", errorMessage);
                return;
            case 5:
                LogRequestDialogUtils.logDebug("Error: ", errorMessage, "krakenfiles");
                return;
            default:
                LogRequestDialogUtils.logError("Error: ", errorMessage, "FileLions");
                return;
        }
    }
    @Override
    public void onStart() {
        // Reports a failed fetch by logging only; no row is added and the spinner is left as it
        // is.
        Log.d("Error", "Failed to fetch video data");
    }
    @Override public void onString(String Vidtube_url) {
        // Mode 2 labels the row MF; every other mode, not just one, labels it KP.
        switch (mode) {
            case 2:
                LogRequestDialogUtils.logDebug("Extracted File URL Film77: ", Vidtube_url, "processFilm77");
                activity.sourceUrls.add(new VideoItem(Vidtube_url, "سيرفر : MF", activity.episodeNumber, activity.animeName, referer));
                Server_Activity_SO.refreshOnUiThread(activity);
                return;
            default:
                LogRequestDialogUtils.logDebug("Extracted File URL Okprime: ", Vidtube_url, "OkPrime");
                activity.sourceUrls.add(new VideoItem(Vidtube_url, "سيرفر : KP", activity.episodeNumber, activity.animeName, referer));
                Server_Activity_SO.refreshOnUiThread(activity);
                return;
        }
    }
    @Override public void onPair3(String url, String title) {
        LogRequestDialogUtils.logDebug("FORA FILA: ", url, "Server_Activity_SO");
        // The title supplied by the extractor is used unchanged as the row label.
        activity.sourceUrls.add(new VideoItem(url, title, activity.episodeNumber, activity.animeName, referer));
        Server_Activity_SO.refreshOnUiThread(activity);
    }
    @Override
    public void onText3(String errorMessage) {
        LogRequestDialogUtils.logError("Error: ", errorMessage, "Okru");
    }

    @Override
    public void onText(String url) {
        Log.d("FileLions", "سيرفر : FN - URL: " + url);
        activity.sourceUrls.add(new VideoItem(url, "سيرفر : FN", activity.episodeNumber, activity.animeName, referer));
        Server_Activity_SO.refreshOnUiThread(activity);
    }

    @Override
    public void onSuccess(String downloadUrl) {
        // Mode 0 adds the row labelled MR. Any other mode adds it labelled MX and prints to
        // standard output instead of the Android log.
        switch (mode) {
            case 0:
                Log.d("DecodedURLMediaFire", downloadUrl);
                activity.sourceUrls.add(new VideoItem(
                        downloadUrl,
                        "سيرفر : MR",
                        activity.episodeNumber,
                        activity.animeName,
                        referer
                ));

                Server_Activity_SO.refreshOnUiThread(activity);
                return;
            default:
                System.out.println("processMixDrop : " + downloadUrl);
                activity.sourceUrls.add(new VideoItem(
                        downloadUrl,
                        "سيرفر : MX",
                        activity.episodeNumber,
                        activity.animeName,
                        referer
                ));

                Server_Activity_SO.refreshOnUiThread(activity);
                return;
        }
    }

    @Override
    public void onPairs(ArrayList streamUrls, ArrayList qualities) {
        // streamUrls and qualities are parallel lists, and element i of each forms one row.
        // qualities must be at least as long as streamUrls, or get(i) throws
        // IndexOutOfBoundsException. The refresh runs once per row: two URLs with 720p and 1080p
        // give two rows and two refresh calls.
        for (int i = 0; i < streamUrls.size(); i++) {
            String url = (String) streamUrls.get(i);
            String quality = (String) qualities.get(i);
            Log.d("processVadbam", url);
            activity.sourceUrls.add(new VideoItem(url, quality, activity.episodeNumber, activity.animeName, referer));
            Server_Activity_SO.refreshOnUiThread(activity);
        }
    }

    @Override
    public void onPair(String url, String title) {
        Log.d("processKrakenFiles", url);
        // The title argument is ignored; every row from this callback gets the same fixed label.
        activity.sourceUrls.add(new VideoItem(url, "سيرفر :  KR", activity.episodeNumber, activity.animeName, referer));
        Server_Activity_SO.refreshOnUiThread(activity);
    }

    @Override
    public void onPair2(String Vidtube_url, String quality) {
        LogRequestDialogUtils.logDebug("Extracted Video Vidtube URL: ", Vidtube_url, "Server_Activity_PM");
        activity.sourceUrls.add(new VideoItem(Vidtube_url, quality, activity.episodeNumber, activity.animeName, referer));
        Server_Activity_SO.refreshOnUiThread(activity);
    }

    @Override
    public void onItems(ArrayList items) {
        // Each entry is a String array read by position: item[0] is passed as the first VideoItem
        // argument and item[1] as the second, so each array needs at least two elements. The cast
        // is unchecked, so a non-array element throws ClassCastException in the loop.
        for (String[] item : (ArrayList<String[]>) items) {
            String title = item[0];
            String url = item[1];
            Log.d("Okru", "Link: " + title + " | Quality: " + url);
            activity.sourceUrls.add(new VideoItem(title, url, activity.episodeNumber, activity.animeName, referer));
            Server_Activity_SO.refreshOnUiThread(activity);
        }
    }

    /**
     * mode, activity and referer are final and set only here, so one instance keeps a single
     * configuration for its lifetime.
     */
    public ServerFallbackHandler(Server_Activity_SO activity, String referer, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.referer = referer;
    }

    public final String referer;


}
