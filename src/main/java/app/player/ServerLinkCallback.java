/*
 * Turns each host extractor's output into VideoLink entries on a Server_Activity_RO. It implements
 * many callback interfaces, so one object can be passed to any extractor. Success paths add
 * entries labelled with a short server tag or with the label the extractor supplied. Each entry
 * carries the activity's videoTitle and videoImage and the source from construction, and is
 * followed by updateLinks. Failure paths log, and for some modes they also hide the progress view
 * or post work to the UI thread. One mode value picks branches in several methods, so the meaning
 * of a mode spans all of them.
 */
package app.player;

import android.util.Log;
import android.view.View;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

import app.callback.AflamLink;
import app.callback.ErrorTextListener;
import app.callback.ItemsLoadListener;
import app.callback.StringListener;
import app.callback.ItemListListener;
import app.callback.TextCallback2;
import app.callback.ItemsListener;
import app.callback.TitleListener;
import app.callback.UrlListener;
import app.callback.ItemListCallback;
import app.callback.MessageCallback;
import app.callback.PairsCallback;
import app.callback.ResponseListener;
import app.callback.PairsLoadListener;
import app.callback.SuccessFailListener;
import app.callback.ItemsReceiver2;
import app.callback.TextListCallback;
import app.callback.ItemsErrorListener;
import app.callback.SuccessErrorListener;
import app.callback.ErrorPairListener;
import app.callback.PairsNotifier;
import app.callback.GroupLoadListener;
import app.callback.DonePairCallback;
import app.callback.GroupListener;
import app.callback.RefererListener;
import app.callback.TextAndItemsCallback;
import app.callback.LinkCallback;
import app.callback.MessageListener;
import app.callback.StreamCallback;
import app.callback.PairSink;
import app.callback.UrlCallback;
import app.drama.model.VideoLink;
import app.listener.ActionRunnable;
import app.task.SendTask;
import app.ui.ErrorTextLogTask;

import java.util.ArrayList;

// Receives the results of the host extractors; mode selects which host the callback serves.
public final class ServerLinkCallback implements ErrorTextListener, ItemsLoadListener, StringListener, ItemListListener, TextCallback2, ItemsListener, TitleListener, UrlListener, ItemListCallback, MessageCallback, PairsCallback, ResponseListener, PairsLoadListener, SuccessFailListener, ItemsReceiver2, TextListCallback, ItemsErrorListener, SuccessErrorListener, ErrorPairListener, PairsNotifier, GroupLoadListener, DonePairCallback, GroupListener, RefererListener, TextAndItemsCallback, LinkCallback, MessageListener, StreamCallback, PairSink, UrlCallback {
    /**
     * Cases use 0 to 22 and 28; an unlisted value falls to each method's default, and the defaults
     * differ from method to method.
     */
    public final int mode;

    public final Server_Activity_RO activity;
    public final String source;
    /**
     * Title is read only when onList builds a SendTask.
     */
    public final String title;

    public ServerLinkCallback(Server_Activity_RO activity, String source, String title, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.source = source;
        this.title = title;
    }

    @Override
    public void onStart() {
        // Every branch logs a fetch failure; only mode 14 also hides the progress view, so other
        // modes leave it showing.
        switch (mode) {
            case 1:
                Log.d("ErrorAnamov", "Failed to fetch video data");
                break;
            case 3:
                Log.d("ErrorAflamHelper", "فشل في جلب البيانات");
                break;
            case 5:
                Log.d("ErrorVidSpeed", "Failed to fetch video data");
                break;
            case 8:
                Log.d("ErrorGoved", "Failed to fetch video data");
                break;
            case 10:
            case 12:
            case 19:
            case 20:
            case 21:
                Log.d("Error", "Failed to fetch video data");
                break;
            case 14:
                Log.e("EmTurboVidMp4", "❌ خطأ في جلب الرابط.");
                activity.progressView.setVisibility(View.GONE);
                break;
            default:
                Log.d("Error", "Failed to fetch video");
                break;
        }
    }

    @Override
    public void onItems3(ArrayList list) {
        switch (mode) {
            case 1:
                // Each string becomes its own entry, and updateLinks runs per item: a list of
                // three gives three adds and three refreshes.
                for (int i = 0; i < list.size(); i++) {
                    String link = (String) list.get(i);
                    Log.d("processAnamov", link);
                    activity.videoLinks.add(new VideoLink(link, "سيرفر : MV", activity.videoTitle, activity.videoImage, source));
                    Server_Activity_RO.updateLinks(activity);
                }
                return;
            case 3:
                // The unchecked cast fails at this loop with ClassCastException if the elements
                // are not AflamLink.
                for (AflamLink link : (ArrayList<AflamLink>) list) {
                    String url = link.url;
                    String label = link.label;
                    Log.d("processAflam", "URL: " + url + " | Label: " + label);
                    String serverLabel;
                    // Label "720" becomes "720" followed by the quality word; a null or empty
                    // label falls back to the fixed FA tag.
                    if (label != null && !label.isEmpty()) {
                        serverLabel = label.concat(" جودة");
                    } else {
                        serverLabel = "سيرفر : FA";
                    }
                    activity.videoLinks.add(new VideoLink(link.url, serverLabel, activity.videoTitle, activity.videoImage, source));
                    Server_Activity_RO.updateLinks(activity);
                }
                return;
            case 5:
                for (int i = 0; i < list.size(); i++) {
                    String v = (String) list.get(i);
                    Log.d("processVidSpeed", v);
                    activity.videoLinks.add(new VideoLink(v, "سيرفر : VS", activity.videoTitle, activity.videoImage, source));
                    Server_Activity_RO.updateLinks(activity);
                }
                return;
            case 8:
                for (int i = 0; i < list.size(); i++) {
                    String link = (String) list.get(i);
                    Log.d("processGoved", link);
                    activity.videoLinks.add(new VideoLink(link, "سيرفر : GV", activity.videoTitle, activity.videoImage, source));
                    Server_Activity_RO.updateLinks(activity);
                }
                return;
            default:
                // The default logs every link but adds only the first: ["a","b"] adds "a", and an
                // empty list adds nothing.
                for (String rabt : (ArrayList<String>) list) {
                    LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", rabt, "EmTurboVidMp4");
                }
                if (!list.isEmpty()) {
                    String videoUrl = (String) list.get(0);
                    LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", videoUrl, "EmTurboVidvideoUrl");
                    activity.videoLinks.add(new VideoLink(videoUrl, "سيرفر :  BO", activity.videoTitle, activity.videoImage, source));
                    Server_Activity_RO.updateLinks(activity);
                }
                return;
        }
    }

    @Override
    public void onString(String url) {
        // Each case logs and adds one entry under its own tag; modes without a case, such as 1, 3,
        // 5 and 8, get the VB tag.
        switch (mode) {
            case 0:
                LogRequestDialogUtils.logDebug("Extracted File URL VidRobaEVal: ", url, "processVidroba");
                activity.videoLinks.add(new VideoLink(url, "سيرفر : VD", activity.videoTitle, activity.videoImage, source));
                Server_Activity_RO.updateLinks(activity);
                break;
            case 2:
                LogRequestDialogUtils.logDebug("Extracted File URL Aflam: ", url, "Aflam Eval");
                activity.videoLinks.add(new VideoLink(url, "سيرفر : FA", activity.videoTitle, activity.videoImage, source));
                Server_Activity_RO.updateLinks(activity);
                break;
            case 4:
                LogRequestDialogUtils.logDebug("Extracted File URL Okprime: ", url, "OkPrime");
                activity.videoLinks.add(new VideoLink(url, "سيرفر : KP", activity.videoTitle, activity.videoImage, source));
                Server_Activity_RO.updateLinks(activity);
                break;
            case 6:
                LogRequestDialogUtils.logDebug("Extracted File URL VidSpeedEval: ", url, "VidSpeedEval");
                activity.videoLinks.add(new VideoLink(url, "سيرفر : VS", activity.videoTitle, activity.videoImage, source));
                Server_Activity_RO.updateLinks(activity);
                break;
            case 7:
                LogRequestDialogUtils.logDebug("Extracted File URL Goved: ", url, "Goved Eval");
                activity.videoLinks.add(new VideoLink(url, "سيرفر : GV", activity.videoTitle, activity.videoImage, source));
                Server_Activity_RO.updateLinks(activity);
                break;
            case 9:
                LogRequestDialogUtils.logDebug("Extracted File URL Vidshar: ", url, "Vidshar Eval");
                activity.videoLinks.add(new VideoLink(url, "سيرفر : VC", activity.videoTitle, activity.videoImage, source));
                Server_Activity_RO.updateLinks(activity);
                break;
            default:
                LogRequestDialogUtils.logDebug("Extracted File URL Vadbam: ", url, "Vadbam Eval");
                activity.videoLinks.add(new VideoLink(url, "سيرفر : VB", activity.videoTitle, activity.videoImage, source));
                Server_Activity_RO.updateLinks(activity);
                break;
        }
    }

    @Override
    public void onError3(String error) {
        // Only mode 16 also hides the progress view; the other branches just log.
        switch (mode) {
            case 13:
                Log.e("MixDropError", error);
                break;
            case 16:
                LogRequestDialogUtils.logError("❌ خطأ: ", error, "LuLuStream");
                activity.progressView.setVisibility(View.GONE);
                break;
            case 17:
                Log.e("LuLuStreamError", error);
                break;
            default:
                LogRequestDialogUtils.logDebug("Error: ", error, "krakenfiles");
                break;
        }
    }

    @Override
    public void onPairs(ArrayList urls, ArrayList names) {
        switch (mode) {
            case 10:
                // urls and names are read at the same index, so a names list shorter than urls
                // throws IndexOutOfBoundsException, and extra names are ignored.
                for (int i2 = 0; i2 < urls.size(); i2++) {
                    String videoLink = (String) urls.get(i2);
                    String name2 = (String) names.get(i2);
                    Log.d("processVidshar", videoLink);
                    activity.videoLinks.add(new VideoLink(videoLink, name2, activity.videoTitle, activity.videoImage, source));
                    Server_Activity_RO.updateLinks(activity);
                }
                return;
            case 12:
                for (int i3 = 0; i3 < urls.size(); i3++) {
                    String videoLink = (String) urls.get(i3);
                    String name2 = (String) names.get(i3);
                    Log.d("processVadbam", videoLink);
                    activity.videoLinks.add(new VideoLink(videoLink, name2, activity.videoTitle, activity.videoImage, source));
                    Server_Activity_RO.updateLinks(activity);
                }
                return;
            default:
                // Every mode other than 10 and 12 lands here; the work is the same and only the
                // log tag differs.
                for (int i = 0; i < urls.size(); i++) {
                    String videoLink = (String) urls.get(i);
                    String name2 = (String) names.get(i);
                    Log.d("processMp4upload", videoLink);
                    activity.videoLinks.add(new VideoLink(videoLink, name2, activity.videoTitle, activity.videoImage, source));
                    Server_Activity_RO.updateLinks(activity);
                }
                return;
        }
    }

    @Override
    public void onGroup(String label, String videoUrl) {
        // The switch only picks the log tag; the add below runs for every mode.
        switch (mode) {
            case 20:
                Log.d("processUpstream", videoUrl);
                break;
            case 21:
                Log.d("processSendvid", videoUrl);
                break;
            case 22:
                Log.d("processBigwarp", videoUrl);
                break;
            default:
                Log.d("processVidmoly", videoUrl);
                break;
        }

        activity.videoLinks.add(new VideoLink(videoUrl, label, activity.videoTitle, activity.videoImage, source));
        Server_Activity_RO.updateLinks(activity);
    }

    @Override
    public void onPair(String videoUrl, String fileName) {
        // fileName is ignored, and the entry gets the fixed KR tag.
        Log.d("processKrakenFiles", videoUrl);
        activity.videoLinks.add(new VideoLink(videoUrl, "سيرفر :  KR", activity.videoTitle, activity.videoImage, source));
        Server_Activity_RO.updateLinks(activity);
    }

    @Override
    public void onItems2(ArrayList value) {
        // Like the default of onItems3, this logs every link but keeps only the first, and adds
        // nothing for an empty list.
        for (String v : (ArrayList<String>) value) {
            LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", v, "LuLuStream");
        }
        if (!value.isEmpty()) {
            String videoUrl = (String) value.get(0);
            activity.videoLinks.add(new VideoLink(videoUrl, "سيرفر : SO", activity.videoTitle, activity.videoImage, source));
            Server_Activity_RO.updateLinks(activity);
        }
    }

    @Override
    public void onPair2(String videoUrl, String videoName) {
        // Both branches add the same entry; only the logging differs.
        switch (mode) {
            case 28:
                LogRequestDialogUtils.logDebugTwice("Extracted video URL: ", videoUrl, "DoodStream", "Video Name: ", videoName, "DoodStream");
                activity.videoLinks.add(new VideoLink(videoUrl, videoName, activity.videoTitle, activity.videoImage, source));
                Server_Activity_RO.updateLinks(activity);
                break;
            default:
                LogRequestDialogUtils.logDebug("Extracted Video Vidtube URL: ", videoUrl, "Server_Activity_PM");
                activity.videoLinks.add(new VideoLink(videoUrl, videoName, activity.videoTitle, activity.videoImage, source));
                Server_Activity_RO.updateLinks(activity);
                break;
        }
    }

    @Override
    public void onError2(String error) {
        Log.e("Filemoon", "Error: " + error);
        // Posts an ActionRunnable with mode 27 to the UI thread; what it does is defined in that
        // class.
        activity.runOnUiThread(new ActionRunnable(this, 27));
    }

    @Override
    public void onError4(String message) {
        // The message goes to an ErrorTextLogTask run on the UI thread; no entry is added.
        activity.runOnUiThread(new ErrorTextLogTask(message, 5));
    }

    @Override
    public void onMessage(String message) {
        LogRequestDialogUtils.logError("Error: ", message, "UqloadActivity");
        // Hides the spinner so a failed fetch does not leave it showing; the list is not touched.
        activity.progressView.setVisibility(View.GONE);
    }

    public void onSource(String url) {
        Log.d("UqloadActivity", "URL: ".concat(url));
        activity.videoLinks.add(new VideoLink(url, "جودة متوسطة", activity.videoTitle, activity.videoImage, source));
        Server_Activity_RO.updateLinks(activity);
    }

    @Override
    public void onError(String error) {
        LogRequestDialogUtils.logError("Error: ", error, "StreamTapeActivity");
        activity.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(String link) {
        // Mode 13 gets the MX tag; every other mode gets SO.
        switch (mode) {
            case 13:
                System.out.println("processMixDrop : ".concat(link));
                activity.videoLinks.add(new VideoLink(link, "سيرفر :  MX", activity.videoTitle, activity.videoImage, source));
                Server_Activity_RO.updateLinks(activity);
                break;
            default:
                System.out.println("processLuluStream : ".concat(link));
                activity.videoLinks.add(new VideoLink(link, "سيرفر : SO", activity.videoTitle, activity.videoImage, source));
                Server_Activity_RO.updateLinks(activity);
                break;
        }
    }

    @Override
    public void onStream(String link) {
        // Logs the link and a message naming the TP tag, then adds the entry under that tag.
        LogRequestDialogUtils.logDebugAndMessage("Extracted URL: ", link, "StreamTapeActivity", "StreamTapeActivity", "Server: سيرفر : TP");
        activity.videoLinks.add(new VideoLink(link, "سيرفر : TP", activity.videoTitle, activity.videoImage, source));
        Server_Activity_RO.updateLinks(activity);
    }

    @Override
    public void onText3(String error) {
        LogRequestDialogUtils.logError("Error: ", error, "Okru");
    }

    @Override
    public void onLink(String link) {
        LogRequestDialogUtils.logDebugAndMessage("URL: ", link, "Filemoon", "Filemoon", "Title: سيرفر :  FM");
        activity.videoLinks.add(new VideoLink(link, "سيرفر :  FM", activity.videoTitle, activity.videoImage, source));
        Server_Activity_RO.updateLinks(activity);
    }

    /** The list listeners' failure, the same as onStart. */
    public void onFailed() {
        // Failure output follows onStart's mode switch, so mode 14 also hides the progress view.
        onStart();
    }

    /** A (link, label) result, the same as onPair2. */
    public void onResult(String first, String second) {
        onPair2(first, second);
    }

    /** The text listeners' error, the same as onError. */
    @Override
    public void onText2(String type) {
        // Routes to onError, which logs under the StreamTape tag and hides the progress view.
        onError(type);
    }

    @Override
    public void onList(ArrayList list) {
        // A SendTask with list, source, title and mode 2 is posted to the UI thread; what it does
        // is defined there.
        activity.runOnUiThread(new SendTask(this, list, source, title, 2));
    }

    @Override
    public void onItems(ArrayList videoLinks) {
        // Each element must be a String[] with the link at 0 and the quality at 1; a shorter array
        // throws ArrayIndexOutOfBoundsException.
        for (String[] video : (ArrayList<String[]>) videoLinks) {
            String link = video[0];
            String quality = video[1];
            Log.d("Okru", "Link: " + link + " | Quality: " + quality);
            activity.videoLinks.add(new VideoLink(link, quality, activity.videoTitle, activity.videoImage, source));
            Server_Activity_RO.updateLinks(activity);
        }
    }
}
