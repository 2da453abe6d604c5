/*
 * Receives results for Server_Activity_CM. A list of URL and quality pairs becomes MediaEntry
 * items in the activity's list, and then one DispatchRunnable goes to the UI thread. Errors and
 * page data are likewise handed to the UI thread as tasks.
 */
package ads;

import android.util.Log;

import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;

import app.callback.ItemsOnlyCallback;
import app.callback.TextPair;
import app.callbacks.DispatchRunnable;
import app.core.DataListener;
import app.core.PageData;
import app.task.UiTask;

import data.records.MediaEntry;

import java.util.ArrayList;

public final class ServerSourcesCallback implements ItemsOnlyCallback, DataListener {

    public final Server_Activity_CM activity;

    public ServerSourcesCallback(Server_Activity_CM activityObj) {
        this.activity = activityObj;
    }

    @Override
    public final void onItems(ArrayList<TextPair> qualityMap) {
        // An empty list only logs, leaving the items and the UI untouched.
        if (!qualityMap.isEmpty()) {
            // Each pair's first value is the video URL and its second the quality, which gets a
            // label suffix.
            for (final TextPair entry : qualityMap) {
                String url = entry.first;
                String quality = android.support.v4.media.session.RequestTextViewUtils.concat(new StringBuilder(), entry.second, "  جودة");
                Log.d("Stardima", "✅ " + quality + " : " + url);
                activity.items.add(new MediaEntry(url, quality, activity.episodeLabel, activity.title, "SR"));
            }
            // This is posted once, after every entry is added, not once per item.
            activity.runOnUiThread(new DispatchRunnable(this, 4));
        } else {
            Log.e("Stardima", "❌ لم يتم العثور على روابط الفيديو");
        }
    }

    @Override
    public final void onError(String message) {
        Runnable displayMessageRunnable = new HideViewTask(this, 1);
        activity.runOnUiThread(displayMessageRunnable);
    }

    @Override
    public final void onData(PageData pageData) {
        Runnable root = new UiTask(this, 21, pageData);
        activity.runOnUiThread(root);
    }
}
