/*
 * Third callback sink converting extractor results into link-list entries. kind selects the branch
 * in onStart, onString, onError3 and onPair, and the other methods use a fixed label or the name
 * or quality text the extractor supplies. Each added entry is followed at once by refreshLinks.
 * Errors are only logged here, and onStart with kind 2 alone posts work to the UI thread instead
 * of logging.
 */
package app.scrape3;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;

import app.callback.ErrorPairCallback;
import app.callback.ErrorPairListener;
import app.callback.CodeCallback;
import app.callback.ItemsNotifier;
import app.callback.PairsLoadListener;
import app.callback.SuccessFailListener;
import app.callback.TextAndItemsCallback;
import app.callback.TextCallback;
import app.callback.TextCallback2;
import app.callback.TextOnlyCallback;
import app.callback.UrlCallback;
import app.source.LinkInfo;
import app.callback3.UiTaskRunnable;

import java.util.ArrayList;
import java.util.Iterator;

public final class ServerLinkHandlerC implements ErrorPairCallback, CodeCallback, ItemsNotifier, TextOnlyCallback, TextCallback2, SuccessFailListener, ErrorPairListener, PairsLoadListener, TextAndItemsCallback, UrlCallback, TextCallback {
    public final int kind;
    public final Server_Activity_FH activity;
    public final String source;

    public ServerLinkHandlerC(Server_Activity_FH activity, String source, int type) {
        this.kind = type;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final void onStart() {
        // Kind 2 posts a UiTaskRunnable built from this handler and 25 to the UI thread; every
        // other kind just logs a failure.
        if (kind == 2) {
            activity.runOnUiThread(new UiTaskRunnable(this, 25));
        } else {
            android.util.Log.d("Error", "Failed to fetch video data");
        }
    }

    @Override
    public final void onItems3(ArrayList links) {
        Server_Activity_FH activity = this.activity;
        // kind is ignored; every element must be a String, and each becomes a KV entry with one
        // refresh per link.
        for (int i = 0; i < links.size(); i++) {
            String link = (String) links.get(i);
            android.util.Log.d("processVidker", link);
            activity.linkList.add(new LinkInfo(link, "\u0633\u064a\u0631\u0641\u0631 : KV", activity.imageUrl, activity.categoryName, this.source));
            Server_Activity_FH.refreshLinks(activity);
        }
    }

    @Override
    public final void onString(String extractedUrl) {
        Server_Activity_FH activity = this.activity;
        // Kind 1 gives RM, kind 3 gives MF, and every other kind, including 0 and 2, gives KP.
        int i = kind;
        if (i == 1) {
            LogRequestDialogUtils.logDebug("Extracted File URL MIRVADEVAL: ", extractedUrl, "processMirvad");
            activity.linkList.add(new LinkInfo(extractedUrl, "\u0633\u064a\u0631\u0641\u0631 : RM", activity.imageUrl, activity.categoryName, this.source));
            Server_Activity_FH.refreshLinks(activity);
        } else if (i == 3) {
            LogRequestDialogUtils.logDebug("Extracted File URL Film77: ", extractedUrl, "processFilm77");
            activity.linkList.add(new LinkInfo(extractedUrl, "\u0633\u064a\u0631\u0641\u0631 : MF", activity.imageUrl, activity.categoryName, this.source));
            Server_Activity_FH.refreshLinks(activity);
        } else {
            LogRequestDialogUtils.logDebug("Extracted File URL Okprime: ", extractedUrl, "OkPrime");
            activity.linkList.add(new LinkInfo(extractedUrl, "\u0633\u064a\u0631\u0641\u0631 : KP", activity.imageUrl, activity.categoryName, this.source));
            Server_Activity_FH.refreshLinks(activity);
        }
    }

    @Override
    public final void onError3(String error) {
        // Every branch only logs; kinds 0, 5 and 6 have their own tags and the rest share the
        // FileLions tag. Unlike some other handlers, nothing here hides the progress bar.
        switch (kind) {
            case 0:
                LogRequestDialogUtils.logDebug("Error: ", error, "SendNow");
                return;
            case 5:
                android.util.Log.e("MixDropError", error);
                return;
            case 6:
                LogRequestDialogUtils.logDebug("Error: ", error, "krakenfiles");
                return;
            default:
                LogRequestDialogUtils.logError("Error: ", error, "FileLions");
                return;
        }
    }

    @Override
    public final void onPairs(ArrayList linkUrls, ArrayList linkNames) {
        Server_Activity_FH activity = this.activity;
        // linkNames is indexed in step with linkUrls, so it needs at least as many elements; a
        // shorter names list throws IndexOutOfBoundsException.
        for (int i = 0; i < linkUrls.size(); i++) {
            String url = (String) linkUrls.get(i);
            String name = (String) linkNames.get(i);
            android.util.Log.d("processVadbam", url);
            activity.linkList.add(new LinkInfo(url, name, activity.imageUrl, activity.categoryName, this.source));
            Server_Activity_FH.refreshLinks(activity);
        }
    }

    @Override
    public final void onPair(String url, String name) {
        Server_Activity_FH activity = this.activity;
        // Both branches add the same entry and refresh; kind only changes the log tag, kind 0
        // versus all others.
        if (kind == 0) {
            android.util.Log.d("processSend", url);
            activity.linkList.add(new LinkInfo(url, name, activity.imageUrl, activity.categoryName, this.source));
            Server_Activity_FH.refreshLinks(activity);
            return;
        }
        android.util.Log.d("processKrakenFiles", url);
        activity.linkList.add(new LinkInfo(url, name, activity.imageUrl, activity.categoryName, this.source));
        Server_Activity_FH.refreshLinks(activity);
    }

    @Override
    public final void onPair2(String url, String name) {
        LogRequestDialogUtils.logDebug("Extracted Video Vidtube URL: ", url, "Server_Activity_PM");
        Server_Activity_FH activity = this.activity;
        activity.linkList.add(new LinkInfo(url, name, activity.imageUrl, activity.categoryName, this.source));
        Server_Activity_FH.refreshLinks(activity);
    }

    @Override
    public final void onText(String videoUrl) {
        // Logs the label with the URL appended, then adds the URL as an FN entry.
        android.util.Log.d("FileLions", "\u0633\u064a\u0631\u0641\u0631 : FN - URL: ".concat(videoUrl));
        Server_Activity_FH activity = this.activity;
        activity.linkList.add(new LinkInfo(videoUrl, "\u0633\u064a\u0631\u0641\u0631 : FN", activity.imageUrl, activity.categoryName, this.source));
        Server_Activity_FH.refreshLinks(activity);
    }

    @Override
    public final void onSuccess(String finalVideoUrl) {
        System.out.println("processMixDrop : ".concat(finalVideoUrl));
        Server_Activity_FH activity = this.activity;
        activity.linkList.add(new LinkInfo(finalVideoUrl, "\u0633\u064a\u0631\u0641\u0631 :  MX", activity.imageUrl, activity.categoryName, this.source));
        Server_Activity_FH.refreshLinks(activity);
    }

    @Override
    public final void onText3(String error) {
        // Only logs the error; no entry is added and the UI is left as it is.
        LogRequestDialogUtils.logError("Error: ", error, "Okru");
    }

    @Override
    public final void onItems(ArrayList links) {
        Server_Activity_FH activity = this.activity;
        Iterator it = links.iterator();
        while (it.hasNext()) {
            // Each element must be a String array holding the URL at index 0 and the quality text
            // at index 1, and the quality becomes the label: {url, 720p} adds an entry labeled
            // 720p. An array shorter than two throws ArrayIndexOutOfBoundsException.
            String[] link = (String[]) it.next();
            String url = link[0];
            String quality = link[1];
            android.util.Log.d("Okru", "Link: " + url + " | Quality: " + quality);
            activity.linkList.add(new LinkInfo(url, quality, activity.imageUrl, activity.categoryName, this.source));
            Server_Activity_FH.refreshLinks(activity);
        }
    }

}
