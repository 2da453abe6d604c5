/*
 * Receives extracted video links from several sources and turns each into a ServerItem on the
 * activity's links list, followed by Server_Activity_SV.refreshUi. The mode picks the log tag in
 * onStart, the label and link count in onItems3, and the task posted by onFailure. It also decides
 * how onResponse treats a page: mode 0 passes it to extractAndPostForm, and other modes scan it
 * for HLS stream variants. Every item carries the activity's episodes and title plus this
 * callback's referer. Error paths post their UI work through runOnUiThread, while list additions
 * run on whichever thread calls the listener.
 */
package app.extractor3;

import android.util.Log;
import android.view.View;

import app.browse2.ActionRunnable;

import app.callback.GroupLoadListener;
import app.callback.ItemListener;
import app.callback.ItemsFetchListener;
import app.callback.ItemsListener;
import app.callback.ItemsReceiver2;
import app.callback.ItemsSender;
import app.callback.LinkCallback;
import app.callback.PairListener;
import app.callback.PairsNotifier;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

import connection.HttpCall;

import html.HtmlElement;

import net.jalvovia.HttpCallback;
import http.HttpResponse;
import http.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.model.ServerItem;

import parser.HtmlParser;

import app.scrape.TaskRunnable;

public final class VideoLinkCallback implements HttpCallback, ItemListener, ItemsFetchListener, ItemsSender, ItemsListener, ItemsReceiver2, PairsNotifier, GroupLoadListener, LinkCallback, PairListener {
    public final Server_Activity_SV activity;
    /**
     * Passed as the last ServerItem argument for every link this callback adds.
     */
    public final String referer;
    /**
     * Values 0 through 5 have their own branches in some handlers; every other value takes the
     * default paths.
     */
    public final int mode;

    public VideoLinkCallback(Server_Activity_SV activity, String referer, int mode) {
        this.activity = activity;
        this.referer = referer;
        this.mode = mode;
    }

    @Override
    public void onStart() {
        // Every branch only logs a fetch failure under a mode-specific tag; mode 5 also hides the
        // progress view.
        if (mode == 0) {
            Log.d("Error", "Failed to fetch video data");
        } else if (mode == 1) {
            Log.d("ErrorVidsp2", "Failed to fetch video data");
        } else if (mode == 2) {
            Log.d("ErrorBgwpHelper", "Failed to fetch video data");
        } else if (mode == 3) {
            Log.d("ErrorVidRoba", "Failed to fetch video data");
        } else if (mode == 4) {
            Log.d("ErrorVidSpeed", "Failed to fetch video data");
        } else if (mode == 5) {
            Log.e("EmTurboVidMp4", "❌ خطأ في جلب الرابط.");
            activity.progressView.setVisibility(View.GONE);
        } else {
            Log.d("Error", "Failed to fetch video data");
        }
    }

    @Override
    public void onItems3(ArrayList<String> links) {
        int i;
        int currentMode = mode;
        Server_Activity_SV serverActivity = activity;
        int index = 0;
        // Modes 1-4 add every link under their own label; any other mode adds only the first link.
        if (currentMode < 1 || currentMode > 4) {
            Iterator<String> it = links.iterator();
            while (it.hasNext()) {
                LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", it.next(), "EmTurboVidMp4");
            }
            // With an empty list nothing is added and refreshUi is not called. With ["a","b"] both
            // are logged above, but only "a" becomes an item.
            if (!links.isEmpty()) {
                String firstLink = links.get(0);
                String videoUrl = firstLink;
                LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", videoUrl, "EmTurboVidvideoUrl");
                serverActivity.links.add(new ServerItem(videoUrl, "سيرفر :  BO", serverActivity.episodes, serverActivity.title, referer));
                Server_Activity_SV.refreshUi(serverActivity);
            }
        } else if (currentMode == 1) {
            for (i = 0; i < links.size(); i = i + 1) {
                String link = links.get(i);
                Log.d("processVidsp2", link);
                serverActivity.links.add(new ServerItem(link, "سيرفر : SD", serverActivity.episodes, serverActivity.title, referer));
                // refreshUi runs after each single add, so a list of three links refreshes three
                // times.
                Server_Activity_SV.refreshUi(serverActivity);
            }
        } else if (currentMode == 2) {
            for (i = 0; i < links.size(); i = i + 1) {
                String link = links.get(i);
                Log.d("processBgwp", link);
                serverActivity.links.add(new ServerItem(link, "سيرفر : BW", serverActivity.episodes, serverActivity.title, referer));
                Server_Activity_SV.refreshUi(serverActivity);
            }
        } else if (currentMode == 3) {
            for (i = 0; i < links.size(); i = i + 1) {
                String link = links.get(i);
                Log.d("processVidroba", link);
                serverActivity.links.add(new ServerItem(link, "سيرفر : VD", serverActivity.episodes, serverActivity.title, referer));
                Server_Activity_SV.refreshUi(serverActivity);
            }
        } else if (currentMode == 4) {
            // Same per-link add and refresh as modes 1 to 3, written as a while loop.
            while (index < links.size()) {
                String link = links.get(index);
                Log.d("processVidSpeed", link);
                serverActivity.links.add(new ServerItem(link, "سيرفر : VS", serverActivity.episodes, serverActivity.title, referer));
                Server_Activity_SV.refreshUi(serverActivity);
                index = index + 1;
            }
        }
    }

    @Override
    public void onPair3(String fileUrl, String label) {
        LogRequestDialogUtils.logDebug("Extracted File URL Down: ", fileUrl, "MainActivity");
        // Unlike the fixed-label handlers, this one takes its label from the caller.
        activity.links.add(new ServerItem(fileUrl, label, activity.episodes, activity.title, referer));
        Server_Activity_SV.refreshUi(activity);
    }

    @Override
    public void onPairs(ArrayList<String> links, ArrayList<String> titles) {
        int i = 0;
        while (i < links.size()) {
            String link = links.get(i);
            // titles is read by the same index, so it must have at least as many entries as links.
            // A shorter titles list makes get throw IndexOutOfBoundsException part-way, after the
            // earlier pairs were already added.
            String title = titles.get(i);
            Log.d("processMp4upload", link);
            activity.links.add(new ServerItem(link, title, activity.episodes, activity.title, referer));
            Server_Activity_SV.refreshUi(activity);
            i++;
        }
    }

    @Override
    public void onGroup(String title, String fileUrl) {
        Log.d("processUpstream", fileUrl);
        // The title argument is not used; every group gets the same fixed label.
        activity.links.add(new ServerItem(fileUrl, "سيرفر : SM", activity.episodes, activity.title, referer));
        Server_Activity_SV.refreshUi(activity);
    }

    @Override
    public void onFailure(IOException e) {
        // Mode 0 posts ServerSyncTask with 0; every other mode passes the exception on to an
        // ActionRunnable.
        if (mode == 0) {
            activity.runOnUiThread(new ServerSyncTask(this, 0));
        } else {
            activity.runOnUiThread(new ActionRunnable(this, e, 11));
        }
    }

    @Override
    public void onError2(String data) {
        String str = data;
        Log.e("Filemoon", "Error: " + str);
        // The error text is only logged; the UI task receives this callback, not the message.
        activity.runOnUiThread(new CallbackRunnable(this, 0));
    }

    @Override
    public void onLink(String urlParam) {
        LogRequestDialogUtils.logDebugAndMessage("URL: ", urlParam, "Filemoon", "Filemoon", "Title: سيرفر :  FM");
        activity.links.add(new ServerItem(urlParam, "سيرفر :  FM", activity.episodes, activity.title, referer));
        Server_Activity_SV.refreshUi(activity);
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) throws IOException {
        ResponseBody responseBody = response.body;
        boolean success = response.successful;
        // Mode 0 hands the raw page to extractAndPostForm. If it throws, the link panel is shown
        // as for an unsuccessful response.
        if (mode == 0) {
            if (success) {
                // The body is read outside the try, so an IOException from string() leaves this
                // method through its throws clause instead of posting the sync task.
                String body = responseBody.string();
                try {
                    Server_Activity_SV.extractAndPostForm(activity, body, referer);
                } catch (Exception ignored) {
                    activity.runOnUiThread(new ServerSyncTask(this, 1));
                }
            } else {
                activity.runOnUiThread(new ServerSyncTask(this, 1));
            }
        } else if (success) {
            try {
                String bodyString = responseBody.string();
                try {
                    HtmlElement htmlDoc = HtmlParser.parse(bodyString);
                    System.out.println("doc: " + htmlDoc);
                    // The pattern below runs on bodyString, not on the parsed document's html().
                    String html = htmlDoc.html();
                    System.out.println("regexgurad: " + html);
                    // Picks each stream variant's resolution and signed URL out of the HLS playlist.
                    Matcher matcher = Pattern.compile("#EXT-X-STREAM-INF:.*?RESOLUTION=(\\d+x\\d+).*?\\s(https://[^\"\\s]+\\?sig=[^&\\s]+&expires=\\d+)").matcher(bodyString);
                    while (matcher.find()) {
                        final String resolution = matcher.group(1);
                        final String videoUrl = matcher.group(2);
                        if (!videoUrl.contains("#EXT-X-I-FRAME-STREAM-INF")) {
                            System.out.println("Label: " + resolution + ", Index: " + videoUrl);
                            // Each variant is posted as its own UI task in playlist order, so a
                            // playlist with three variants queues three tasks.
                            activity.runOnUiThread(new TaskRunnable(14, this, resolution, videoUrl));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
