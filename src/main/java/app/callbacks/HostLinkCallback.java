/*
 * Collects video links produced by several extractors and turns each one into a VideoItem on the
 * server screen. Each success method builds the item from the link, a label, the activity's
 * current title, image and description, and the source name given at construction. It appends the
 * item to activity.videoItems and calls Server_Activity_BO.updateList. The type value picks log
 * tags and labels in onStart, onError3 and onString; the other methods behave the same for every
 * type. These calls touch the activity's list and views directly, without posting to the main
 * thread.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;

import app.callback.ItemsErrorListener;
import app.callback.ItemsLoadListener;
import app.callback.RefererListener;
import app.callback.ResponseListener;
import app.callback.TextCallback;
import app.callback.UrlCallback;
import app.callback.UrlListener;
import app.callback.ValueListener;
import model.VideoItem;

import java.util.ArrayList;

public final class HostLinkCallback implements ValueListener, ItemsLoadListener, UrlListener,
        ItemsErrorListener, ResponseListener, RefererListener, UrlCallback, TextCallback {
    public final int type;
    public final String sourceName;
    public final Server_Activity_BO activity;

    public HostLinkCallback(Server_Activity_BO activity, String source, int i) {
        this.type = i;
        this.activity = activity;
        this.sourceName = source;
    }

    @Override
    public final void onStart() {
        // Despite its name, this only logs a fetch-failure line; type 1 uses its own tag and every
        // other type shares the default one.
        switch (type) {
            case 1:
                Log.d("ErrorAnamov", "Failed to fetch video data");
                break;
            default:
                Log.d("Error", "Failed to fetch video");
                break;
        }
    }

    @Override
    public final void onItems3(ArrayList<String> videoUrls) {
            for (String videoUrl : videoUrls) {
                Log.d("processAnamov", videoUrl);
                activity.videoItems.add(new VideoItem(videoUrl, "سيرفر : MV", activity.videoTitle, activity.videoImage, activity.videoDescription, sourceName));
                // updateList is called once per URL inside the loop, so a list of n URLs triggers
                // n refreshes; an empty list adds nothing and refreshes nothing.
                Server_Activity_BO.updateList(activity) ;

            }



    }

    @Override
    public final void onGroup(String vidA, String value) {
            Log.d("processVidmoly", value);
            activity.videoItems.add(new VideoItem(value, "سيرفر : VM", activity.videoTitle, activity.videoImage, activity.videoDescription, sourceName));
            Server_Activity_BO.updateList(activity) ;

    }


    @Override
    public final void onError3(String error) {
        switch (type) {
            // Only type 3 also hides the loading view; other types just log, with a different
            // prefix and tag.
            case 3:
                com.google.android.material.datepicker.LogRequestDialogUtils.logError("❌ خطأ: ", error, "LuLuStream");
                activity.loadingView.setVisibility(View.GONE);

                break;
            default:
                com.google.android.material.datepicker.LogRequestDialogUtils.logError("Error: ", error, "FileLions");
                break;
        }

    }
    @Override
    public final void onItems2(ArrayList<String> links) {
        for (String link2 : links) {
            Log.d("LuLuStream", "✅ رابط الفيديو: " + link2);
        }
        // Every link is logged but only the first one becomes an item; an empty list adds nothing.
        if (!links.isEmpty()) {
            String fl0 = links.get(0);
            activity.videoItems.add(new VideoItem(fl0, "سيرفر : SO", activity.videoTitle, activity.videoImage, activity.videoDescription, sourceName));
            Server_Activity_BO.updateList(activity) ;

        }
    }

    @Override
    public final void onText(String fileUrl0) {
        Log.d("FileLions", "سيرفر : FN - URL: " + fileUrl0);
        // إضافة الفيديو إلى القائمة
        activity.videoItems.add(new VideoItem(fileUrl0, "سيرفر : FN", activity.videoTitle, activity.videoImage, activity.videoDescription, sourceName));
        // التأكد من تحديث الـ RecyclerView
        Server_Activity_BO.updateList(activity) ;

    }

    @Override
    public final void onString(String fileUrl) {
        // Type 0 labels the item with suffix CN and type 2 with GV; any other type, such as 1 or
        // 3, gets VB.
        switch (type) {
            case 0:
                Log.d("processHd1", "Extracted File URL HD1EVal: " + fileUrl);

                activity.videoItems.add(new VideoItem(fileUrl, "سيرفر : CN", activity.videoTitle, activity.videoImage, activity.videoDescription, sourceName));
                Server_Activity_BO.updateList(activity) ;
                break;
            case 2:
                Log.d("Goved Eval", "Extracted File URL Goved: " + fileUrl);

                activity.videoItems.add(new VideoItem(fileUrl, "سيرفر : GV", activity.videoTitle, activity.videoImage, activity.videoDescription, sourceName));
                Server_Activity_BO.updateList(activity) ;
                break;
            default:
                Log.d("Vadbam Eval", "Extracted File URL Vadbam: " + fileUrl);

                activity.videoItems.add(new VideoItem(fileUrl, "سيرفر : VB", activity.videoTitle, activity.videoImage, activity.videoDescription, sourceName));
                Server_Activity_BO.updateList(activity) ;
                break;
        }
    }
    @Override
    public final void onPair2(String videoUrl, String videoQuality) {
            Log.d("Server_Activity_PM", "Extracted Video Vidtube URL: " + videoUrl);

            // Here the label is the quality string supplied by the caller rather than a fixed
            // server label.
            activity.videoItems.add(new VideoItem(videoUrl, videoQuality, activity.videoTitle, activity.videoImage, activity.videoDescription, sourceName));
            Server_Activity_BO.updateList(activity) ;

    }
}
