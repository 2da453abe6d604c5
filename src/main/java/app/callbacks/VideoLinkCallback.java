/*
 * Receives results from a second set of extractors and adds the links they find to the server
 * screen's video list. Six success methods append a VideoItem built from a link, a label and the
 * activity's title, image, description and source name, then call Server_Activity_BO.updateList.
 * onList and both error paths instead post runnables to the main thread: ServerActionTask,
 * ExtractionErrorLogger and DispatchRunnable. Type only changes the log message in onStart and the
 * label in onString.
 */
package app.callbacks;

import android.util.Log;

import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;

import app.callback.ErrorItemsCallback;
import app.callback.ErrorTextListener;
import app.callback.GroupListener;
import app.callback.PairListener2;
import app.callback.PairSink;
import app.callback.PairsCallback;
import app.callback.TextListCallback;
import app.callback.TitleListener;
import model.VideoItem;

import java.util.ArrayList;
import java.util.Map;

public final class VideoLinkCallback implements ErrorItemsCallback, ErrorTextListener, TitleListener,
        TextListCallback, PairsCallback, GroupListener, PairSink, PairListener2 {
    public final int type;
    public final String sourceName;
    public final Server_Activity_BO activity;

    public VideoLinkCallback(Server_Activity_BO activity, String source, int i) {
        this.type = i;
        this.activity = activity;
        this.sourceName = source;
    }

    @Override
    public final void onStart() {
        // Only logs a fetch-failure line; type 4 uses a different message from all other types.
        switch (type) {
            case 4:
                Log.d("Error", "Failed to fetch video data");
                break;
            default:
                Log.d("Error", "Failed to fetch video");
                break;
        }
    }

    @Override
    public final void onList(ArrayList urls) {
        // The raw list is passed on unprocessed, with mode 12 and the source name, for
        // ServerActionTask to handle on the main thread.
        activity.runOnUiThread(new androidx.emoji2.text.ServerActionTask(12,this,urls,sourceName));
    }

    @Override
    public final void onString(String fileUrl) {
        // Type 1 labels the item with suffix VD; any other type, including 0, gets VS.
        switch (type) {
            case 1:
                Log.d("processVidroba", "Extracted File URL VidRobaEVal: " + fileUrl);
                activity.videoItems.add(new VideoItem(fileUrl, "سيرفر : VD", activity.videoTitle, activity.videoImage, activity.videoDescription, sourceName));
                Server_Activity_BO.updateList(activity) ;
                break;
            default:
                Log.d("VidSpeedEval", "Extracted File URL VidSpeedEval: " + fileUrl);
                activity.videoItems.add(new VideoItem(fileUrl, "سيرفر : VS", activity.videoTitle, activity.videoImage, activity.videoDescription, sourceName));
                Server_Activity_BO.updateList(activity) ;
                break;
        }
    }

    @Override
    public final void onText2(String error) {
        activity.runOnUiThread(new ExtractionErrorLogger(error,0));
    }


    @Override
    public final void onPair2(String url, String quality) {
            // The quality argument is not read; every link gets the same fixed label, which has
            // two spaces after the colon.
            String videoUrl = url;

            Log.d("DoodStream", "Extracted video URL: " + videoUrl);
            String nameURL = "سيرفر :  DO";
            Log.d("DoodStream", "Video Name: " + nameURL);
            activity.videoItems.add(new VideoItem(videoUrl, nameURL, activity.videoTitle, activity.videoImage, activity.videoDescription, sourceName));
            Server_Activity_BO.updateList(activity) ;

    }

    @Override
    public final void onGroup(String vidA, String value) {
            Log.d("processBigwarp", value);
            activity.videoItems.add(new VideoItem(value, "سيرفر :  BG", activity.videoTitle, activity.videoImage, activity.videoDescription, sourceName));
            Server_Activity_BO.updateList(activity) ;

    }

    @Override
    public final void onError3(String error) {
             Log.e("VK", error);
            // The error text is only logged here; the posted DispatchRunnable receives just this
            // callback and mode 2.
            activity.runOnUiThread(new DispatchRunnable(this, 2));
        }


    @Override
    public final void onPair3(String fileUrl, String fL0) {


            Log.d("FileLions", "Extracted File URL FileLions: " + fileUrl);
            // The second argument becomes the item's label exactly as given.
            activity.videoItems.add(new VideoItem(fileUrl, fL0, activity.videoTitle, activity.videoImage, activity.videoDescription, sourceName));
            Server_Activity_BO.updateList(activity) ;
    }

    @Override
    public final void onItems2(ArrayList<Map.Entry<String, String>> qualityLinks) {
            for (Map.Entry<String, String> entry : qualityLinks) {
                String quality2 = entry.getKey();  // الجودة
                String fileUrl2 = entry.getValue();  // رابط التحميل
                // Removes every run of non-digits, so a key like "HD 720" becomes "720" and the
                // label ends in "720p"; a key with no digits leaves only the prefix followed by
                // "p".
                String quality2Only = quality2.replaceAll("\\D+", "");
                String title2 = new StringBuilder().append("جودة ").append(quality2Only).append("p").toString();
                activity.videoItems.add(new VideoItem(fileUrl2, title2, activity.videoTitle, activity.videoImage, activity.videoDescription, sourceName));
            }
            // Refreshes once after the whole loop, unlike onPairs, which refreshes per item; an
            // empty list still triggers one refresh.
            Server_Activity_BO.updateList(activity) ;
    }

    @Override
    public final void onPairs(ArrayList<String> videoUrls, ArrayList<String> serverNames) {
        // The two lists are read in parallel by index. If serverNames is shorter, get throws
        // IndexOutOfBoundsException once i passes its end, and the items added before that stay in
        // the list; extra names are skipped.
        for (int i = 0; i < videoUrls.size(); i++) {
            String videoUrl = videoUrls.get(i);
            String serverName = serverNames.get(i);

            Log.d("processVidshar", videoUrl);

            activity.videoItems.add(new VideoItem(videoUrl, serverName, activity.videoTitle, activity.videoImage, activity.videoDescription, sourceName));
            Server_Activity_BO.updateList(activity) ;
        }
    }
}
