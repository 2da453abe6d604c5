/*
 * Collects resolved video URLs from another set of server callbacks into activity.items as
 * MediaEntry objects, each stamped with the activity's episodeLabel, title and this instance's
 * referer. Every append is followed by Server_Activity_CM.runOnUiTask(activity). The kind value
 * picks labels and log tags where a method serves several servers. Some error callbacks hide
 * activity.progressAnimation, while others only log.
 */
package ads;

import android.util.Log;
import android.view.View;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;

import app.callback.FinishListener;
import app.callback.DonePairCallback;
import app.callback.ItemsCallback;
import app.callback.ItemsCallback0;
import app.callback.ItemsErrorListener;
import app.callback.ItemsLoadListener;
import app.callback.ItemsPublisher;
import app.callback.MessageListener;
import app.callback.PairSinkCallback;
import app.callback.ResponseListener;
import app.callback.TitleListener;
import app.callback.ValueListener;
import data.records.MediaEntry;
import app.callback.LinkEntry;

import java.util.ArrayList;

public final class VideoLinkCallbackB implements ItemsCallback, ItemsPublisher, ItemsCallback0,
        FinishListener, ValueListener, ItemsLoadListener,
        TitleListener, ResponseListener, ItemsErrorListener, DonePairCallback, MessageListener, PairSinkCallback {
    // Selects which server's results this callback handles
    public final int kind;
    public final Server_Activity_CM activity;
    public final String referer;

    public VideoLinkCallbackB(Server_Activity_CM activity, String referer, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.referer = referer;
    }

    @Override
    public void onStart() {
        // Each branch only logs with a different tag and changes no state.
        switch (kind) {
            case 0:
                Log.d("ErrorArabVerukHelper", "فشل في جلب البيانات");
                break;
            case 1:
                Log.d("Error EgyBest", "Failed to fetch video data");
                break;
            case 2:
                Log.d("ErrorMirvad", "Failed to fetch video data");
                break;
            case 5:
                Log.d("ErrorAnamov", "Failed to fetch video data");
                break;
            default:
                Log.d("Error", "Failed to fetch video data");
        }
    }

    @Override
    public void onItems3(ArrayList entries) {
        // The raw list holds LinkEntry objects for kind 0 and Strings for every other kind; a
        // mismatch throws ClassCastException on access.
        switch (kind) {
            case 0:

                for (LinkEntry entry : (ArrayList<LinkEntry>) entries) {
                    String url = entry.url;
                    String label = entry.label;

                    Log.d("processArabVertuk", "URL: " + url + " | Label: " + label);

                    // A non-empty label gets the quality suffix appended, so "720" becomes "720"
                    // plus that suffix, while a null or empty label falls back to a fixed server
                    // label.
                    String finalLabel = (label != null && !label.isEmpty())
                            ? label + " جودة"
                            : "سيرفر : BV";

                    // ✅ إضافتها مباشرة
                    activity.items.add(new MediaEntry(entry.url, finalLabel, activity.episodeLabel, activity.title, referer));

                    // ✅ إرسالها للواجهة
                    Server_Activity_CM.runOnUiTask(activity);
                }
                break;
            case 1:
                int i = 0;
                // Kinds 1, 2 and the default differ only in label and log tag, and each URL
                // triggers its own runOnUiTask call.
                while (i < entries.size()) {
                    String url1 = (String) entries.get(i);

                    Log.d("processEgyBestVid", url1);
                    activity.items.add(new MediaEntry(url1, "سيرفر : EG",
                            activity.episodeLabel, activity.title, referer));
                    Server_Activity_CM.runOnUiTask(activity);
                    i++;
                }

                break;
            case 2:
                int i2 = 0;
                while (i2 < entries.size()) {
                    String url2 = (String) entries.get(i2);

                    Log.d("processMwdy", url2);
                    activity.items.add(new MediaEntry(url2, "سيرفر : DM",
                            activity.episodeLabel, activity.title, referer));
                    Server_Activity_CM.runOnUiTask(activity);
                    i2++;
                }

                break;
            default:
                int i3 = 0;
                while (i3 < entries.size()) {
                    String url3 = (String) entries.get(i3);

                    Log.d("processAnamov", url3);
                    activity.items.add(new MediaEntry(url3, "سيرفر : MV",
                            activity.episodeLabel, activity.title, referer));
                    Server_Activity_CM.runOnUiTask(activity);
                    i3++;
                }

        }
    }

    @Override
    public void onString(String s) {
        // Kinds 4 and 6 have their own labels; any other kind uses the default label.
        switch (kind) {
            case 4:
                LogRequestDialogUtils.logDebug("Extracted File URL HD1EVal: ", s, "processHd1");
                activity.items.add(new MediaEntry(s, "سيرفر : CN",
                        activity.episodeLabel, activity.title, referer));
                Server_Activity_CM.runOnUiTask(activity);

                break;
            case 6:
                LogRequestDialogUtils.logDebug("Extracted File URL VidSpeedEval: ", s, "VidSpeedEval");
                activity.items.add(new MediaEntry(s, "سيرفر : VS",
                        activity.episodeLabel, activity.title, referer));
                Server_Activity_CM.runOnUiTask(activity);

                break;
            default:
                LogRequestDialogUtils.logDebug("Extracted File URL Vadbam: ", s, "Vadbam Eval");
                activity.items.add(new MediaEntry(s, "سيرفر : VB",
                        activity.episodeLabel, activity.title, referer));
                Server_Activity_CM.runOnUiTask(activity);

        }
    }

    @Override
    public void onError3(String errorMessage) {
        // Only kinds other than 3 hide the progress indicator, so a kind 3 error leaves it as it
        // was.
        if (kind != 3) {
            LogRequestDialogUtils.logError("❌ خطأ: ", errorMessage, "LuLuStream");
            activity.progressAnimation.setVisibility(View.GONE);
        } else {
            Log.e("MediafireError", errorMessage);
        }
    }

    @Override
    public void onPair3(String url, String label) {
        LogRequestDialogUtils.logDebugTwice("Extracted File URL Wish: ", url, "Server_Activity_PM", "Extracted File Name Wish: ", label, "Server_Activity_PM");
        activity.items.add(new MediaEntry(url, label,
                activity.episodeLabel, activity.title, referer));
        Server_Activity_CM.runOnUiTask(activity);
    }

    @Override
    public void onGroup(String originalUrl, String finalUrl) {
        Log.d("processSendvid", finalUrl);
        activity.items.add(new MediaEntry(finalUrl, "سيرفر : SN",
                activity.episodeLabel, activity.title, referer));
        Server_Activity_CM.runOnUiTask(activity);
    }

    @Override
    public void onItems2(ArrayList<String> videoUrls1) {
        // Every URL is logged, but only the first becomes an entry, and an empty list adds nothing
        // and skips runOnUiTask.
        for (String url : videoUrls1) {
            LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", url, "LuLuStream");
        }

        if (!videoUrls1.isEmpty()) {
            String url = videoUrls1.get(0);

            activity.items.add(new MediaEntry(url, "سيرفر : SO",
                    activity.episodeLabel, activity.title, referer));
            Server_Activity_CM.runOnUiTask(activity);
        }
    }

    @Override
    public void onMessage(String error) {
        LogRequestDialogUtils.logError("Error: ", error, "UqloadActivity");
        // Hides the progress indicator without adding any entry.
        activity.progressAnimation.setVisibility(View.GONE);
    }

    @Override
    public void onError4(String url) {
        Log.d("UqloadActivity", "URL: ".concat(url));
        activity.items.add(new MediaEntry(url, "جودة متوسطة",
                activity.episodeLabel, activity.title, referer));
        Server_Activity_CM.runOnUiTask(activity);
    }

    @Override
    public void onSuccess(String url) {
        Log.d("DecodedURLMediaFire", url);
        activity.items.add(new MediaEntry(url, "سيرفر : MR",
                activity.episodeLabel, activity.title, referer));
        Server_Activity_CM.runOnUiTask(activity);
    }
}
