/*
 * Callback sink that turns results from many link extractors into entries in the activity's link
 * list. One instance implements about a dozen listener interfaces, and the kind passed at
 * construction picks the label and log tag inside the methods those interfaces share (onStart,
 * onItems3, onString, onError3). Each success path builds a LinkInfo from the result URL, a label,
 * the activity's image URL and category name, and the source page, then calls refreshLinks so the
 * list redraws. Error paths only log, and some also hide the progress bar.
 */
package app.scrape3;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;

import app.callback.FinishListener;
import app.callback.GroupListener;
import app.callback.ItemsErrorListener;
import app.callback.ItemsLoadListener;
import app.callback.ListLoadListener;
import app.callback.PairCallback;
import app.callback.PairsCallback;
import app.callback.StreamCallback;
import app.callback.UrlListener;
import app.callback.ValueCallback2;
import app.callback.ValueListener;
import app.source.LinkInfo;

import java.util.ArrayList;
import java.util.Iterator;

public final class ServerLinkHandlerA implements ListLoadListener, ValueCallback2, FinishListener, ValueListener, ItemsLoadListener, UrlListener, ItemsErrorListener, PairsCallback, GroupListener, StreamCallback, PairCallback {
    /**
     * Selects the branch in the shared callback methods; any value no case names falls to the
     * default branch.
     */
    public final int kind;
    public final Server_Activity_FH activity;
    /**
     * Page the links came from; it is stored as the last LinkInfo argument of every entry this
     * handler adds.
     */
    public final String source;

    public ServerLinkHandlerA(Server_Activity_FH activity, String source, int type) {
        this.kind = type;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final void onStart() {
        // Every branch logs a fetch-failure message; kinds 0, 4 and 7 get their own tags and all
        // other kinds share the generic one.
        int i = kind;
        if (i == 0) {
            android.util.Log.d("ErrorYourUpload", "Failed to fetch video data");
        } else if (i == 4) {
            android.util.Log.d("ErrorAnamov", "Failed to fetch video data");
        } else if (i == 7) {
            android.util.Log.d("Error", "Failed to fetch video data");
        } else {
            android.util.Log.d("Error", "Failed to fetch video");
        }
    }

    @Override
    public final void onItems3(ArrayList links) {
        Server_Activity_FH activity = this.activity;
        switch (kind) {
            case 0:
                // For kind 0, links containing novideo are skipped, but refreshLinks still runs on
                // every pass, so a list made only of such links refreshes without adding anything.
                for (int i = 0; i < links.size(); i++) {
                    String link = (String) links.get(i);
                    android.util.Log.d("processYourUpload : ", link);
                    if (!link.contains("novideo")) {
                        activity.linkList.add(new LinkInfo(link, "\u0633\u064a\u0631\u0641\u0631 : YP", activity.imageUrl, activity.categoryName, this.source));
                    }
                    Server_Activity_FH.refreshLinks(activity);
                }
                return;
            default:
                // Every other kind adds each link unfiltered and refreshes after each add, so a
                // list of three links causes three refreshes.
                for (int i = 0; i < links.size(); i++) {
                    String link = (String) links.get(i);
                    android.util.Log.d("processAnamov", link);
                    activity.linkList.add(new LinkInfo(link, "\u0633\u064a\u0631\u0641\u0631 : MV", activity.imageUrl, activity.categoryName, this.source));
                    Server_Activity_FH.refreshLinks(activity);
                }
                return;
        }
    }

    @Override
    public final void onString(String extractedUrl) {
        Server_Activity_FH activity = this.activity;
        switch (kind) {
            // Kinds 1 and 3 get their own labels; every other kind, including 0 and 2, is labeled
            // GV.
            case 1:
                LogRequestDialogUtils.logDebug("Extracted File URL MWDY: ", extractedUrl, "processMwdy");
                activity.linkList.add(new LinkInfo(extractedUrl, "\u0633\u064a\u0631\u0641\u0631 : DM", activity.imageUrl, activity.categoryName, this.source));
                Server_Activity_FH.refreshLinks(activity);
                return;
            case 3:
                LogRequestDialogUtils.logDebug("Extracted File URL HD1EVal: ", extractedUrl, "processHd1");
                activity.linkList.add(new LinkInfo(extractedUrl, "\u0633\u064a\u0631\u0641\u0631 : CN", activity.imageUrl, activity.categoryName, this.source));
                Server_Activity_FH.refreshLinks(activity);
                return;
            default:
                LogRequestDialogUtils.logDebug("Extracted File URL Goved: ", extractedUrl, "Goved Eval");
                activity.linkList.add(new LinkInfo(extractedUrl, "\u0633\u064a\u0631\u0641\u0631 : GV", activity.imageUrl, activity.categoryName, this.source));
                Server_Activity_FH.refreshLinks(activity);
                return;
        }
    }

    @Override
    public final void onError3(String error) {
        switch (kind) {
            // Kind 2 only logs; every other kind also hides the progress bar, since 8 is
            // View.GONE.
            case 2:
                android.util.Log.e("MediafireError", error);
                return;
            default:
                LogRequestDialogUtils.logError("\u274c \u062e\u0637\u0623: ", error, "LuLuStream");
                this.activity.progressBar.setVisibility(8);
                return;
        }
    }

    @Override
    public final void onPair3(String url, String name) {
        LogRequestDialogUtils.logDebugTwice("Extracted File URL Wish: ", url, "Server_Activity_SO", "Extracted File Name Wish: ", name, "Server_Activity_SO");
        Server_Activity_FH activity = this.activity;
        activity.linkList.add(new LinkInfo(url, name, activity.imageUrl, activity.categoryName, this.source));
        Server_Activity_FH.refreshLinks(activity);
    }

    @Override
    public final void onPairs(ArrayList linkUrls, ArrayList linkNames) {
        Server_Activity_FH activity = this.activity;
        // linkNames is read at the same index, so it needs at least as many elements as linkUrls;
        // a shorter list throws IndexOutOfBoundsException and extra names are ignored.
        for (int i = 0; i < linkUrls.size(); i++) {
            String url = (String) linkUrls.get(i);
            String name = (String) linkNames.get(i);
            android.util.Log.d("processVidshar", url);
            activity.linkList.add(new LinkInfo(url, name, activity.imageUrl, activity.categoryName, this.source));
            Server_Activity_FH.refreshLinks(activity);
        }
    }

    @Override
    public final void onGroup(String ignored, String videoUrl) {
        // The first argument is not used; only videoUrl becomes an entry.
        android.util.Log.d("processBigwarp", videoUrl);
        Server_Activity_FH activity = this.activity;
        activity.linkList.add(new LinkInfo(videoUrl, "\u0633\u064a\u0631\u0641\u0631 :  BG", activity.imageUrl, activity.categoryName, this.source));
        Server_Activity_FH.refreshLinks(activity);
    }

    /**
     * Logs every link but adds only the first one as an entry; an empty list adds nothing and
     * skips the refresh.
     */
    @Override
    public final void onItems2(ArrayList links) {
        Server_Activity_FH activity = this.activity;
        Iterator it = links.iterator();
        while (it.hasNext()) {
            LogRequestDialogUtils.logDebug("\u2705 \u0631\u0627\u0628\u0637 \u0627\u0644\u0641\u064a\u062f\u064a\u0648: ", (String) it.next(), "LuLuStream");
        }
        if (!links.isEmpty()) {
            String url = (String) links.get(0);
            activity.linkList.add(new LinkInfo(url, "\u0633\u064a\u0631\u0641\u0631 : SO", activity.imageUrl, activity.categoryName, this.source));
            Server_Activity_FH.refreshLinks(activity);
        }
    }

    @Override
    public final void onError(String error) {
        // Hides the progress bar without adding anything, so the list keeps whatever earlier
        // callbacks added.
        LogRequestDialogUtils.logError("Error: ", error, "StreamTapeActivity");
        this.activity.progressBar.setVisibility(8);
    }

    @Override
    public final void onSuccess(String finalUrl) {
        android.util.Log.d("DecodedURLMediaFire", finalUrl);
        Server_Activity_FH activity = this.activity;
        activity.linkList.add(new LinkInfo(finalUrl, "\u0633\u064a\u0631\u0641\u0631 : MR", activity.imageUrl, activity.categoryName, this.source));
        Server_Activity_FH.refreshLinks(activity);
    }

    @Override
    public final void onStream(String finalUrl) {
        // Logs the URL together with the label it is about to use, then adds it as a TP entry.
        LogRequestDialogUtils.logDebugAndMessage("Extracted URL: ", finalUrl, "StreamTapeActivity", "StreamTapeActivity", "Server: \u0633\u064a\u0631\u0641\u0631 : TP");
        Server_Activity_FH activity = this.activity;
        activity.linkList.add(new LinkInfo(finalUrl, "\u0633\u064a\u0631\u0641\u0631 : TP", activity.imageUrl, activity.categoryName, this.source));
        Server_Activity_FH.refreshLinks(activity);
    }
}
