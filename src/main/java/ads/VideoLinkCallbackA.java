/*
 * Receives extraction results from several link-resolving callbacks and turns each resolved URL
 * into a MediaEntry appended to activity.items. Every entry also carries the activity's
 * episodeLabel and title and this instance's referer. Each append is followed by
 * Server_Activity_CM.runOnUiTask(activity), and the onItems2 Map.Entry path makes that call once
 * after its loop. One class implements many listener interfaces, and kind picks the label and log
 * tag when a method is shared by several servers. Some error paths post a runnable through
 * activity.runOnUiThread, while the success paths touch activity state on whatever thread calls
 * them.
 */
package ads;

import android.util.Log;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;

import app.callback.ErrorItemsCallback;
import app.callback.ErrorItemsListener;
import app.callback.ErrorTextListener;
import app.callback.GroupLoadListener;
import app.callback.ItemListener;
import app.callback.ItemsListener;
import app.callback.LinkCallback;
import app.callback.LinkListener;
import app.callback.PairListener;
import app.callback.PairsCallback;
import app.callback.TextListCallback;
import app.callback.TextListener;
import app.callbacks.DispatchRunnable;
import app.callbacks.ExtractionErrorLogger;
import app.actions.UiTaskRunnable;
import data.records.MediaEntry;

import java.util.ArrayList;
import java.util.Map;

public final class VideoLinkCallbackA implements LinkListener, TextListener, ErrorItemsListener, ItemListener,
        ErrorItemsCallback, ErrorTextListener, ItemsListener, PairsCallback,
        TextListCallback, GroupLoadListener, LinkCallback, PairListener {
    // Selects which server's results this callback handles
    public final int kind;
    public final Server_Activity_CM activity;
    /**
     * Stored unchanged in every MediaEntry this instance creates.
     */
    public final String referer;

    public VideoLinkCallbackA(Server_Activity_CM activity, String referer, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.referer = referer;
    }

    @Override
    public void onStart() {
        // Every branch only logs, and differs only in tag; nothing in the activity is changed.
        switch (kind) {
            case 3:
                Log.d("ErrorVidsp2", "Failed to fetch video data");
                return;
            case 6:
                Log.d("ErrorVidSpeed", "Failed to fetch video data");
                return;
            case 7:
                Log.d("Error", "Failed to fetch video data");
                return;
            default:
                Log.d("Error", "Failed to fetch video data");
        }
    }

    @Override
    public void onItems3(ArrayList<String> arrayList) {
        // Kind 3 gets one fixed server label and every other kind gets another; the loops are
        // otherwise identical.
        switch (kind) {
            case 3:
                int i1 = 0;
                while (i1 < arrayList.size()) {
                    String url = arrayList.get(i1);

                    Log.d("processVidsp2", url);
                    activity.items.add(new MediaEntry(url, "سيرفر : SD",
                            activity.episodeLabel, activity.title, referer));
                    // Called once per URL rather than once per list, so the UI task runs after
                    // every single append.
                    Server_Activity_CM.runOnUiTask(activity);
                    i1++;
                }

                break;
            default:
                int i = 0;
                while (i < arrayList.size()) {
                    String url = arrayList.get(i);

                    Log.d("processVidSpeed", url);
                    activity.items.add(new MediaEntry(url, "سيرفر : VS",
                            activity.episodeLabel, activity.title, referer));
                    Server_Activity_CM.runOnUiTask(activity);
                    i++;
                }

                break;
        }
    }

    @Override
    public void onString(String s) {
        // Kinds 0 and 1 have their own label and log tag; any other kind falls to the default
        // label.
        switch (kind) {
            case 0:
                LogRequestDialogUtils.logDebug("Extracted File URL ArabVeturk: ", s, "ArabVeturk Eval");
                activity.items.add(new MediaEntry(s, "سيرفر : BV",
                        activity.episodeLabel, activity.title, referer));
                Server_Activity_CM.runOnUiTask(activity);

                break;
            case 1:
                LogRequestDialogUtils.logDebug("Extracted File URL EgyBestVid: ", s, "EgyBestVid Eval");
                activity.items.add(new MediaEntry(s, "سيرفر : EG",
                        activity.episodeLabel, activity.title, referer));
                Server_Activity_CM.runOnUiTask(activity);

                break;
            default:
                LogRequestDialogUtils.logDebug("Extracted File URL VidRobaEVal: ", s, "processVidroba");
                activity.items.add(new MediaEntry(s, "سيرفر : VD",
                        activity.episodeLabel, activity.title, referer));
                Server_Activity_CM.runOnUiTask(activity);

        }
    }

    @Override
    public void onError3(String errorMessage) {
        // Kind 2 only logs, kind 4 also posts a DispatchRunnable built from this callback with
        // code 5 to the UI thread, and every other kind only logs.
        switch (kind) {
            case 2:
                Log.e("DailyMotion Error", errorMessage);
                break;
            case 4:
                Log.e("VK", errorMessage);
                DispatchRunnable task4 = new DispatchRunnable(this, 5);
                activity.runOnUiThread(task4);
                break;
            default:
                LogRequestDialogUtils.logDebug("Error: ", errorMessage, "gamehub");
        }
    }

    @Override
    public void onPair3(String url, String label) {
        LogRequestDialogUtils.logDebug("Extracted File URL Down: ", url, "MainActivity");
        activity.items.add(new MediaEntry(url, label,
                activity.episodeLabel, activity.title, referer));
        Server_Activity_CM.runOnUiTask(activity);
    }

    @Override
    public void onPairs(ArrayList<String> values, ArrayList<String> labels) {
        // Values and labels are read at the same index, so labels must be at least as long as
        // values or labels.get throws IndexOutOfBoundsException.
        int i = 0;
        while (i < values.size()) {
            String value = values.get(i);
            String label = labels.get(i);

            Log.d("processVidshar", value);
            activity.items.add(
                    new MediaEntry(value, label, activity.episodeLabel, activity.title, referer)
            );
            Server_Activity_CM.runOnUiTask(activity);
            i++;
        }
    }

    @Override
    public void onGroup(String originalUrl, String finalUrl) {
        Log.d("processUpstream", finalUrl);
        activity.items.add(new MediaEntry(finalUrl, "سيرفر : SM",
                activity.episodeLabel, activity.title, referer));
        Server_Activity_CM.runOnUiTask(activity);
    }

    @Override
    public void onItems2(ArrayList videoItems) {
        switch (kind) {
            case 2:
                // Every URL is logged, but only the first is added below, and an empty list adds
                // nothing.
                for (String url : (ArrayList<String>) videoItems) {
                    Log.d("DailyMotion URL", url);
                }

                if (!videoItems.isEmpty()) {
                    String url = (String) videoItems.get(0);

                    Log.d("processDailymotion", url);
                    activity.items.add(new MediaEntry(url, "سيرفر : DA",
                            activity.episodeLabel, activity.title, referer));
                    Server_Activity_CM.runOnUiTask(activity);
                }

                break;
            default:

                for (Map.Entry<String, String> entry : (ArrayList<Map.Entry<String, String>>) videoItems) {
                    String quality = entry.getKey();
                    String url = entry.getValue();

                    // Every run of non-digits is stripped, so a key of "HD 720" becomes "720p",
                    // and a key with no digits becomes just "p".
                    String simpleQuality = quality.replaceAll("\\D+", "") + "p";

                    activity.items.add(new MediaEntry(url, "جودة " + simpleQuality, activity.episodeLabel, activity.title, referer));
                }
                // Called once after the loop, and still called when the list is empty.
                Server_Activity_CM.runOnUiTask(activity);
        }
    }

    @Override
    public void onLink(String error) {
        Log.e("Filemoon", "Error: " + error);
        UiTaskRunnable task = new UiTaskRunnable(this, 26);
        activity.runOnUiThread(task);
    }

    @Override
    public void onText2(String error) {
        // The error is handed to an ExtractionErrorLogger with code 1 on the UI thread;
        // activity.items is not touched.
        ExtractionErrorLogger task = new ExtractionErrorLogger(error, 1);
        activity.runOnUiThread(task);
    }

    @Override
    public void onError2(String url) {
        LogRequestDialogUtils.logDebugAndMessage("URL: ", url, "Filemoon", "Filemoon", "Title: سيرفر :  FM");
        // The label concatenates to the same text shown in the logged title above, with two spaces
        // before FM.
        activity.items.add(new MediaEntry(url, "سيرفر : " + " FM",
                activity.episodeLabel, activity.title, referer));
        Server_Activity_CM.runOnUiTask(activity);
    }

    @Override
    public void onList(ArrayList<String> urls) {
        // The URL list and referer are passed on to a ServerActionTask with code 13 run on the UI
        // thread, rather than being added here.
        androidx.emoji2.text.ServerActionTask task = new androidx.emoji2.text.ServerActionTask(13, this, urls, referer);
        activity.runOnUiThread(task);
    }
}
