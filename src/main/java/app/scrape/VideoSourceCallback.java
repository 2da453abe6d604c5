/*
 * Receives extracted video URLs from several host-specific extractors through its listener
 * interfaces. Each URL becomes an AnimeDetails entry in activity.servers, labelled with a fixed
 * prefix plus a two-letter host code, and the server list is then refreshed. Where one interface
 * serves several hosts, kind picks the code and log text. Each entry copies the activity's poster
 * and thumbnail and takes tag as its last argument. Error and start callbacks only log, except
 * kind 3's error, which also hides the progress bar.
 */
package app.scrape;

import android.util.Log;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;

import app.callback.ItemsLoadListener;
import app.callback.ItemsErrorListener;
import app.callback.RefererListener;
import app.callback.ResponseListener;
import app.callback.TextCallback;
import app.callback.UrlCallback;
import app.callback.UrlListener;
import app.callback.ValueListener;
import app.model3.AnimeDetails;

import java.util.ArrayList;
import java.util.Iterator;

public final class VideoSourceCallback implements ValueListener, ItemsLoadListener, UrlListener, ItemsErrorListener, ResponseListener, RefererListener, UrlCallback, TextCallback {
    public final Server_Activity_JO activity;
    // Selects which video host this callback reports for.
    public final int kind;
    public final String tag;

    public VideoSourceCallback(Server_Activity_JO activity, String tag, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void onString(String valueStr) {
        Server_Activity_JO activity = this.activity;
        switch (this.kind) {
            case 0:
                // Kind 0 labels the entry CN, kind 2 labels it GV, and any other kind, including 1
                // and 3, labels it VB.
                LogRequestDialogUtils.logDebug("Extracted File URL HD1EVal: ", valueStr, "processHd1");
                // The label is five fixed characters, then ' : ', then the host code. Entries
                // added here share that prefix and differ only in the code; onPair2 is the one
                // exception.
                activity.servers.add(new AnimeDetails(valueStr, String.valueOf((char) 1587) + (char) 1610 + (char) 1585 + (char) 1601 + (char) 1585 + " : " + "CN", activity.poster, activity.thumbnail, this.tag));
                Server_Activity_JO.refreshServers(activity);
                return;
            case 2:
                LogRequestDialogUtils.logDebug("Extracted File URL Goved: ", valueStr, "Goved Eval");
                activity.servers.add(new AnimeDetails(valueStr, String.valueOf((char) 1587) + (char) 1610 + (char) 1585 + (char) 1601 + (char) 1585 + " : " + "GV", activity.poster, activity.thumbnail, this.tag));
                Server_Activity_JO.refreshServers(activity);
                return;
            default:
                LogRequestDialogUtils.logDebug("Extracted File URL Vadbam: ", valueStr, "Vadbam Eval");
                activity.servers.add(new AnimeDetails(valueStr, String.valueOf((char) 1587) + (char) 1610 + (char) 1585 + (char) 1601 + (char) 1585 + " : " + "VB", activity.poster, activity.thumbnail, this.tag));
                Server_Activity_JO.refreshServers(activity);
                return;
        }
    }

    @Override
    public final void onText(String response) {
        // onText uses the FN code whatever the kind.
        Log.d("FileLions", "\u0633\u064a\u0631\u0641\u0631 : FN - URL: ".concat(response));
        Server_Activity_JO activity = this.activity;
        activity.servers.add(new AnimeDetails(response, String.valueOf((char) 1587) + (char) 1610 + (char) 1585 + (char) 1601 + (char) 1585 + " : " + "FN", activity.poster, activity.thumbnail, this.tag));
        Server_Activity_JO.refreshServers(activity);
    }

    @Override
    public final void onError3(String error) {
        switch (this.kind) {
            case 3:
                // Only kind 3 hides the progress bar on error (8 is View.GONE). Other kinds just
                // log and leave the bar as it was.
                LogRequestDialogUtils.logError("❌ خطأ: ", error, "LuLuStream");
                this.activity.progressBar.setVisibility(8);
                return;
            default:
                LogRequestDialogUtils.logError("Error: ", error, "FileLions");
                return;
        }
    }

    @Override
    public final void onStart() {
        // onStart only logs a fetch failure; kind 1 uses its own log tag.
        switch (this.kind) {
            case 1:
                Log.d("ErrorAnamov", "Failed to fetch video data");
                return;
            default:
                Log.d("Error", "Failed to fetch video");
                return;
        }
    }

    @Override
    public final void onGroup(String redirectedUrl, String videoLink) {
        // videoLink becomes the entry, coded VM.
        Log.d("processVidmoly", videoLink);
        Server_Activity_JO activity = this.activity;
        activity.servers.add(new AnimeDetails(videoLink, String.valueOf((char) 1587) + (char) 1610 + (char) 1585 + (char) 1601 + (char) 1585 + " : " + "VM", activity.poster, activity.thumbnail, this.tag));
        Server_Activity_JO.refreshServers(activity);
    }

    @Override
    public final void onItems3(ArrayList urls) {
        // Each URL becomes its own MV entry, and the list is refreshed after every addition, so
        // three URLs cause three refreshes.
        for (int i = 0; i < urls.size(); i++) {
            String str = (String) urls.get(i);
            Log.d("processAnamov", str);
            Server_Activity_JO activity = this.activity;
            activity.servers.add(new AnimeDetails(str, String.valueOf((char) 1587) + (char) 1610 + (char) 1585 + (char) 1601 + (char) 1585 + " : " + "MV", activity.poster, activity.thumbnail, this.tag));
            Server_Activity_JO.refreshServers(activity);
        }
    }

    @Override
    public final void onItems2(ArrayList urls) {
        // Every URL is logged, but only the first becomes an entry, coded SO. An empty list adds
        // nothing and skips the refresh.
        Iterator it = urls.iterator();
        while (it.hasNext()) {
            LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", (String) it.next(), "LuLuStream");
        }
        if (!urls.isEmpty()) {
            String str = (String) urls.get(0);
            Server_Activity_JO activity = this.activity;
            activity.servers.add(new AnimeDetails(str, String.valueOf((char) 1587) + (char) 1610 + (char) 1585 + (char) 1601 + (char) 1585 + " : " + "SO", activity.poster, activity.thumbnail, this.tag));
            Server_Activity_JO.refreshServers(activity);
        }
    }

    @Override
    public final void onPair2(String videoUrl, String serverName) {
        LogRequestDialogUtils.logDebug("Extracted Video Vidtube URL: ", videoUrl, "Server_Activity_PM");
        Server_Activity_JO activity = this.activity;
        // Here the label is the serverName supplied by the extractor, not the fixed prefix plus a
        // code.
        activity.servers.add(new AnimeDetails(videoUrl, serverName, activity.poster, activity.thumbnail, this.tag));
        Server_Activity_JO.refreshServers(activity);
    }
}
