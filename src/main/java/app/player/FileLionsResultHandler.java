/*
 * Receives extracted file results and turns each one into a VideoLink on a Server_Activity_RO,
 * then refreshes the list through updateLinks. In onPair3 the mode only picks the log tag and
 * message, because every branch adds the same entry. onText adds a link under a fixed label, and
 * onError3 only logs. Each new entry carries the activity's current videoTitle and videoImage plus
 * the source given at construction.
 */
package app.player;

import android.util.Log;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

import app.callback.PairListener;
import app.callback.PairSinkCallback;
import app.callback.PairCallback;
import app.callback.PairListener2;
import app.callback.TextCallback;
import app.drama.model.VideoLink;

public final class FileLionsResultHandler implements PairListener, PairSinkCallback, PairCallback, PairListener2, TextCallback {
    public final int mode;

    public final Server_Activity_RO activity;
    public final String source;

    /**
     * The title parameter is accepted but not stored.
     */
    public FileLionsResultHandler(Server_Activity_RO activity, String source, String title, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onError3(String error) {
        // Errors are only logged; the link list and the progress view are left as they are.
        LogRequestDialogUtils.logError("Error: ", error, "FileLions");
    }

    @Override
    public void onPair3(String fileUrl, String fileName) {
        switch (mode) {
            case 0:
                LogRequestDialogUtils.logDebug("Extracted File URL Down: ", fileUrl, "MainActivity");
                // fileName fills the second VideoLink argument, where other paths put a fixed
                // server label.
                activity.videoLinks.add(new VideoLink(fileUrl, fileName, activity.videoTitle, activity.videoImage, source));
                // updateLinks is called after each add, one call per result.
                Server_Activity_RO.updateLinks(activity);
                break;
            case 1:
                LogRequestDialogUtils.logDebugTwice("Extracted File URL Wish: ", fileUrl, "Server_Activity_PM",
                        "Extracted File Name Wish: ", fileName, "Server_Activity_PM");
                activity.videoLinks.add(new VideoLink(fileUrl, fileName, activity.videoTitle, activity.videoImage, source));
                Server_Activity_RO.updateLinks(activity);
                break;
            case 2:
                LogRequestDialogUtils.logDebugTwice("Extracted File URL Wish: ", fileUrl, "Server_Activity_SO",
                        "Extracted File Name Wish: ", fileName, "Server_Activity_SO");
                activity.videoLinks.add(new VideoLink(fileUrl, fileName, activity.videoTitle, activity.videoImage, source));
                Server_Activity_RO.updateLinks(activity);
                break;
            // Covers every mode other than 0, 1 and 2, negatives included.
            default:
                LogRequestDialogUtils.logDebug("Extracted File URL FileLions: ", fileUrl, "FileLions");
                activity.videoLinks.add(new VideoLink(fileUrl, fileName, activity.videoTitle, activity.videoImage, source));
                Server_Activity_RO.updateLinks(activity);
                break;
        }
    }

    @Override
    public void onText(String url) {
        Log.d("FileLions", "سيرفر : FN - URL: ".concat(url));
        // The URL from onText is stored under a fixed label rather than a file name.
        activity.videoLinks.add(new VideoLink(url, "سيرفر : FN", activity.videoTitle, activity.videoImage, source));
        Server_Activity_RO.updateLinks(activity);
    }
}
