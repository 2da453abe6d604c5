/*
 * Receives results from several video-server sources and turns each URL into a ServerEntrySe on
 * the shared Server_Activity_SM items list. It takes the episodes, show name and detail URL from
 * the activity, and sourceName from this listener. Each callback interface supplies one result
 * shape: lists, URL/label pairs, parallel lists or single strings. The kind field picks the log
 * tag, and in onItems3 the element type and title. Every added entry is followed by refreshUi, so
 * the screen updates per item and not once per batch.
 */
package app.runnables;

import app.callback.AflamLink;
import app.callback.ItemListListener;
import app.callback.ItemsReceiver2;
import app.callback.ItemsSink2;
import app.callback.PairsNotifier;
import app.callback.TextAndItemsCallback;
import app.callback.TextCallback;
import app.callback.UrlCallback;
import app.callback.ValueCallback2;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;

import java.util.ArrayList;
import java.util.Iterator;

import server.ServerEntrySe;

public final class ServerResultListener implements ValueCallback2, ItemsSink2, ItemListListener, ItemsReceiver2, PairsNotifier, TextAndItemsCallback, UrlCallback, TextCallback {

    // Selects which server source this listener handles results for
    public final int kind;
    public final Server_Activity_SM activity;
    public final String sourceName;

    /**
     * kind must match the callback the source will invoke, because onItems3 casts elements
     * differently per kind.
     */
    public ServerResultListener(Server_Activity_SM activity, String sourceName, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.sourceName = sourceName;
    }

    @Override
    public void onStart() {
        // This is the failure path. Only kind 4 also hides the progress view; the other kinds only
        // log.
        switch (this.kind) {
            case 0:
                android.util.Log.d("Error", "Failed to fetch video data");
                break;
            case 2:
                android.util.Log.d("ErrorShofhaHelper", "Failed to fetch video data");
                break;
            case 3:
                android.util.Log.d("ErrorAflamHelper", "فشل في جلب البيانات");
                break;
            case 4:
                android.util.Log.e("EmTurboVidMp4", "❌ خطأ في جلب الرابط.");
                this.activity.progressView.setVisibility(android.view.View.GONE);
                break;
            default:
                android.util.Log.d("Error", "Failed to fetch video data");
                break;
        }
    }

    @Override
    public void onItems3(ArrayList items) {
        switch (this.kind) {
            case 2:
                // Kind 2 expects String URLs and titles each one with the fixed SH label.
                for (int i = 0; i < items.size(); i++) {
                    String url = (String) items.get(i);
                    android.util.Log.d("processShofha", url);
                    this.activity.items.add(new ServerEntrySe(url, "سيرفر : SH", this.activity.episodes, this.activity.showName, this.activity.detailUrl, this.sourceName));
                    Server_Activity_SM.refreshUi(this.activity);
                }
                break;
            case 3:
                // Kind 3 expects AflamLink elements. A casting mismatch would fail here.
                Iterator<AflamLink> AflamVar = items.iterator();
                while (AflamVar.hasNext()) {
                    AflamLink linkData = AflamVar.next();
                    String link = linkData.url;
                    String label = linkData.label;
                    android.util.Log.d("processAflam", "URL: " + link + " | Label: " + label);
                    // Uses the link's label plus an Arabic quality suffix, or the fixed FA label
                    // when the label is null or empty.
                    String title = (label != null && !label.isEmpty()) ? label + " جودة" : "سيرفر : FA";
                    this.activity.items.add(new ServerEntrySe(linkData.url, title, this.activity.episodes, this.activity.showName, this.activity.detailUrl, this.sourceName));
                    Server_Activity_SM.refreshUi(this.activity);
                }
                break;
            default:
                // Any other kind logs every URL but adds only the first, titled BO. An empty list
                // adds nothing.
                for (String url : (ArrayList<String>) items) {
                    LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", url, "EmTurboVidMp4");
                }
                if (!items.isEmpty()) {
                    String videoUrl = (String) items.get(0);
                    LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", videoUrl, "EmTurboVidvideoUrl");
                    this.activity.items.add(new ServerEntrySe(videoUrl, "سيرفر :  BO", this.activity.episodes, this.activity.showName, this.activity.detailUrl, this.sourceName));
                    Server_Activity_SM.refreshUi(this.activity);
                    break;
                }
                break;
        }
    }

    @Override
    public void onString(String url) {
        LogRequestDialogUtils.logDebug("Extracted File URL MWDY: ", url, "processMwdy");
        // One extracted URL becomes a single entry with the fixed DM label.
        this.activity.items.add(new ServerEntrySe(url, "سيرفر : DM", this.activity.episodes, this.activity.showName, this.activity.detailUrl, this.sourceName));
        Server_Activity_SM.refreshUi(this.activity);
    }

    @Override
    public void onError3(String error) {
        LogRequestDialogUtils.logError("Error: ", error, "FileLions");
    }

    @Override
    public void onPairs(ArrayList urls, ArrayList thumbnails) {
        // Both kinds add one entry per URL, using the thumbnail list's element at the same index
        // as the title. The second list must be at least as long as the first, or get(i) throws.
        switch (this.kind) {
            case 0:
                for (int i = 0; i < urls.size(); i++) {
                    String url = (String) urls.get(i);
                    String thumb = (String) thumbnails.get(i);
                    android.util.Log.d("processVadbam", url);
                    this.activity.items.add(new ServerEntrySe(url, thumb, this.activity.episodes, this.activity.showName, this.activity.detailUrl, this.sourceName));
                    Server_Activity_SM.refreshUi(this.activity);
                }
                break;
            default:
                for (int i = 0; i < urls.size(); i++) {
                    String url = (String) urls.get(i);
                    String thumb = (String) thumbnails.get(i);
                    android.util.Log.d("processMp4upload", url);
                    this.activity.items.add(new ServerEntrySe(url, thumb, this.activity.episodes, this.activity.showName, this.activity.detailUrl, this.sourceName));
                    Server_Activity_SM.refreshUi(this.activity);
                }
                break;
        }
    }

    @Override
    public void onPair2(String url, String label) {
        LogRequestDialogUtils.logDebug("Extracted Video Vidtube URL: ", url, "Server_Activity_PM");
        // The label supplied with the URL is used directly as the entry title.
        this.activity.items.add(new ServerEntrySe(url, label, this.activity.episodes, this.activity.showName, this.activity.detailUrl, this.sourceName));
        Server_Activity_SM.refreshUi(this.activity);
    }

    @Override
    public void onText(String url) {
        android.util.Log.d("FileLions", "سيرفر : FN - URL: ".concat(url));
        // A single URL becomes an entry with the fixed FN label.
        this.activity.items.add(new ServerEntrySe(url, "سيرفر : FN", this.activity.episodes, this.activity.showName, this.activity.detailUrl, this.sourceName));
        Server_Activity_SM.refreshUi(this.activity);
    }

    @Override
    public void onText3(String errorMessage) {
        LogRequestDialogUtils.logError("Error: ", errorMessage, "Okru");
    }

    @Override
    public void onItems(ArrayList links) {
        // Each element is a String array: index 0 is the URL, index 1 the quality label that
        // becomes the title.
        Iterator<String[]> it = links.iterator();
        while (it.hasNext()) {
            String[] linkData = it.next();
            String qualityUrl = linkData[0];
            String qualityLabel = linkData[1];
            android.util.Log.d("Okru", "Link: " + qualityUrl + " | Quality: " + qualityLabel);
            this.activity.items.add(new ServerEntrySe(qualityUrl, qualityLabel, this.activity.episodes, this.activity.showName, this.activity.detailUrl, this.sourceName));
            Server_Activity_SM.refreshUi(this.activity);
        }
    }
}
