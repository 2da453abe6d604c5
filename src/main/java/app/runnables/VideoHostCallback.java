/*
 * Handles a third group of extractor results plus one raw HTTP response path, all driving the
 * activity's items list. Success handlers append a ServerEntrySe and call refreshUi. The variant
 * field picks the log tag in onStart and the server label in onItems3, and the other handlers
 * ignore it. onResponse reads the body and posts it to the UI thread as a DispatchTask, and any
 * failure there is routed into onFailure, which posts a DispatchRunnable. Error handlers log and
 * hide the progress view.
 */
package app.runnables;

import android.util.Log;
import android.view.View;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;

import app.callback.DonePairCallback;
import app.callback.ItemsErrorListener;
import app.callback.ItemsFetchListener;
import app.callback.ItemsListener;
import app.callback.ItemsLoader;
import app.callback.ItemsSender;
import app.callback.MessageListener;
import app.callback.PairSinkCallback;
import app.player.DispatchRunnable;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import net.call.HttpCall;
import model.ServerEntrySe;

import java.io.IOException;
import java.util.ArrayList;

public final class VideoHostCallback implements HttpCallback, ItemsLoader, ItemsFetchListener, ItemsSender, ItemsListener, ItemsErrorListener, DonePairCallback, MessageListener, PairSinkCallback {
    // Selects which host's handling the shared callbacks perform
    public final int variant;
    /**
     * Activity whose items list receives every entry and whose progressView the error handlers
     * hide.
     */
    public final Server_Activity_SM activity;
    public final String tag;

    public VideoHostCallback(Server_Activity_SM activity, String tag,int variant) {
        this.variant = variant;
        this.activity = activity;
        this.tag = tag;
    }
    @Override
    public void onStart() {
        // Every variant logs the same message; variants 1 to 4 use their own tags and any other
        // variant uses the generic one.
        switch(this.variant) {
    case 1:
        Log.d("ErrorVid1", "Failed to fetch video data");
        break;
    case 2:
        Log.d("ErrorBgwpHelper", "Failed to fetch video data");
        break;
    case 3:
        Log.d("ErrorVidRoba", "Failed to fetch video data");
        break;
    case 4:
        Log.d("ErrorVidSpeed", "Failed to fetch video data");
        break;
    default:
        Log.d("Error", "Failed to fetch video data");
        break;
}
    }
    @Override
    public void onItems3(ArrayList<String> decodedURLs) {
        // Variant 1 labels entries DV, 2 BW, 3 VD and any other variant VS. Each URL is its own
        // entry with a refresh after each add.
        switch(this.variant) {
    case 1:
        for (int i = 0; i < decodedURLs.size(); i++) {
            String decodedURL = decodedURLs.get(i);
            Log.d("processVID1", decodedURL);
            activity.items.add(new ServerEntrySe(decodedURL, "سيرفر : DV", activity.episodes, activity.showName, activity.detailUrl, tag));
            Server_Activity_SM.refreshUi(activity);
        }
        break;
    case 2:
        for (int i = 0; i < decodedURLs.size(); i++) {
            String decodedURL = decodedURLs.get(i);
            Log.d("processBgwp", decodedURL);
            activity.items.add(new ServerEntrySe(decodedURL, "سيرفر : BW", activity.episodes, activity.showName, activity.detailUrl, tag));
            Server_Activity_SM.refreshUi(activity);
        }
        break;
    case 3:
        for (int i = 0; i < decodedURLs.size(); i++) {
            String decodedURL = decodedURLs.get(i);
            Log.d("processVidroba", decodedURL);
            activity.items.add(new ServerEntrySe(decodedURL, "سيرفر : VD", activity.episodes, activity.showName, activity.detailUrl, tag));
            Server_Activity_SM.refreshUi(activity);
        }
        break;
    default:
        for (int i = 0; i < decodedURLs.size(); i++) {
            String decodedURL = decodedURLs.get(i);
            Log.d("processVidSpeed", decodedURL);
            activity.items.add(new ServerEntrySe(decodedURL, "سيرفر : VS", activity.episodes, activity.showName, activity.detailUrl, tag));
            Server_Activity_SM.refreshUi(activity);
        }
        break;
}
    }
    @Override
    public void onError3(String uri) {
        LogRequestDialogUtils.logError("❌ خطأ: ", uri, "LuLuStream");
        // No entry is added; hiding the progress view is the only UI effect.
        activity.progressView.setVisibility(View.GONE);
    }
    @Override
    public void onPair3(String extractedFileUrl, String title) {
        // The caller's title becomes the entry name.
        LogRequestDialogUtils.logDebugTwice("Extracted File URL Wish: ", extractedFileUrl, "Server_Activity_PM",
                "Extracted File Name Wish: ", title, "Server_Activity_PM");
        activity.items.add(new ServerEntrySe(extractedFileUrl, title, activity.episodes, activity.showName, activity.detailUrl, tag));
        Server_Activity_SM.refreshUi(activity);
    }
    @Override
    public void onGroup(String title, String m3u8Url) {
        Log.d("processSendvid", m3u8Url);
        activity.items.add(new ServerEntrySe(m3u8Url, "سيرفر : SN", activity.episodes, activity.showName, activity.detailUrl, tag));
        Server_Activity_SM.refreshUi(activity);
    }
    @Override
    public void onItems2(ArrayList<String> videoLinks) {
        for (String link : videoLinks) {
            LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", link, "LuLuStream");
        }if (!videoLinks.isEmpty()) {
            String decodedURL = videoLinks.get(0);
            activity.items.add(new ServerEntrySe(decodedURL,  "سيرفر : SO", activity.episodes, activity.showName, activity.detailUrl, tag));
            Server_Activity_SM.refreshUi(activity);
        }

    }
    @Override
    public void onFailure(IOException e) {
        // Reached both from the HTTP layer and from onResponse's catch block; both cases post
        // DispatchRunnable code 28.
        DispatchRunnable r1 = new DispatchRunnable(this,28);
        activity.runOnUiThread(r1);
    }
    @Override
    public void onMessage(String error) {
        LogRequestDialogUtils.logError("Error: ", error, "UqloadActivity");
        // The error is logged and the progress view hidden without adding an entry.
        activity.progressView.setVisibility(View.GONE);
    }
    @Override
    public void onError4(String uri) {
        Log.d("UqloadActivity", "URL: ".concat(uri));
        Log.d("UqloadActivity", "Quality: " + "جودة متوسطة");
        // Every URI gets the same fixed quality label rather than one read from the source.
        activity.items.add(new ServerEntrySe(uri, "جودة متوسطة", activity.episodes, activity.showName, activity.detailUrl, this.tag));
        Server_Activity_SM.refreshUi(activity);
    }
    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        try {
            // The body text is read here and then posted to the UI thread in a DispatchTask with
            // code 4; an unsuccessful response posts nothing.
            if (response.successful) {
                String decodedResponse = response.body.string();
                activity.runOnUiThread(new DispatchTask(this,decodedResponse,4));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one from reading the body, is wrapped as an IOException
            // when needed, so it ends in the same code-28 dispatch as a network failure.
            onFailure(e instanceof IOException ? (IOException) e : new IOException(e));
        }
}



}
