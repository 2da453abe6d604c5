/*
 * Receives results from the LuLuStream and StreamTape extractors, and from a pair-reporting one,
 * for Server_Activity_ZO. Each success path builds a ServerInfo from a link, a label, the
 * activity's serverType and showTitle, and this serverName. It appends that entry to
 * activity.items and calls refreshItems. The LuLuStream error hides loadingView directly, while
 * the StreamTape error posts a CallbackRunnable to the UI thread.
 */
package app.server;

import android.util.Log;
import android.view.View;

import app.callback.ItemsErrorListener;
import app.callback.PairCallback;
import app.callback.StreamCallback;
import app.extractor3.CallbackRunnable;
import app.model.ServerInfo;

import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

import java.util.ArrayList;

/** Extractor callbacks of Server_Activity_ZO for the LuLuStream and StreamTape sources; every
 *  extracted link is added to the server list under {@code serverName}. */
public final class LuluStreamTapeCallback implements ItemsErrorListener, StreamCallback, PairCallback {

    public final Server_Activity_ZO activity;
    public final String serverName;

    public LuluStreamTapeCallback(Server_Activity_ZO activity, String serverName) {
        this.activity = activity;
        this.serverName = serverName;
    }

    @Override
    public void onError3(String error) {
        Log.e("LuLuStream", "❌ خطأ: " + error);
        // Hiding the loading view here ends the wait indicator even though no entry was added.
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onPair3(String file, String name) {
        Log.d("Server_Activity_PM", "Extracted File URL Wish: " + file);
        Log.d("Server_Activity_PM", "Extracted File Name Wish: " + name);
        // Keeps the extractor's own name as the label.
        activity.items.add(new ServerInfo(file, name, activity.serverType, activity.showTitle, serverName));
        Server_Activity_ZO.refreshItems(activity);
    }

    @Override
    public void onItems2(ArrayList<String> urls) {
        // Every returned URL is logged, though only one becomes a list entry.
        for (String url : urls) {
            Log.i("LuLuStream", "✅ رابط الفيديو: " + url);
        }
        // Only the first extracted link is added to the list
        if (!urls.isEmpty()) {
            // The isEmpty guard keeps get(0) from throwing IndexOutOfBoundsException when the
            // extractor returns an empty list.
            String url = urls.get(0);
            activity.items.add(new ServerInfo(url, "سيرفر : SO", activity.serverType, activity.showTitle, serverName));
            Server_Activity_ZO.refreshItems(activity);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("StreamTapeActivity", "Error: " + error);
        // 27 selects the CallbackRunnable variant used for StreamTape errors.
        activity.runOnUiThread(new CallbackRunnable(this, 27));
    }

    @Override
    public void onStream(String link) {
        Log.d("StreamTapeActivity", "Extracted URL: " + link);
        Log.d("StreamTapeActivity", "Server: سيرفر : TP");
        // StreamTape entries always carry this fixed label, whatever the link.
        activity.items.add(new ServerInfo(link, "سيرفر : TP", activity.serverType, activity.showTitle, serverName));
        Server_Activity_ZO.refreshItems(activity);
    }
}
