/*
 * Receives both HTTP replies and DataListener results for a Server_Activity_FS. In mode 0 a
 * successful body is passed whole as text to ViewUpdateTask. In other modes the body is scanned
 * for file and label pairs, which become MediaItem entries in activity.items. Failures post
 * ServerRefreshTask in mode 0 and ServerStatusTask otherwise. onData posts DispatchTask with code
 * 25 and the page data, and onError posts ServerFsHideRunnable with code 1.
 */
package app.scraper;

import app.click.ViewUpdateTask;
import app.core.DataListener;
import app.core.PageData;
import app.embed.DispatchTask;

import com.lanrivex.see.Server_FS.Activity.Server_Activity_FS;

import java.io.IOException;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import app.data.MediaItem;

import calls.HttpCall;

public final class ServerResponseCallback implements HttpCallback, DataListener {
    public final int mode;
    public final Server_Activity_FS activity;

    public ServerResponseCallback(Server_Activity_FS activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public void onError(String error) {
        activity.runOnUiThread(new ServerFsHideRunnable(this, 1));
    }

    @Override
    public void onData(PageData data) {
        activity.runOnUiThread(new DispatchTask(this, 25, data));
    }


    @Override
    public void onFailure(IOException exception) {
        // A network failure posts code 0 of the task for the mode.
        switch (mode) {
            case 0:
                activity.runOnUiThread(new ServerRefreshTask(this, 0));
                break;

            default:
                activity.runOnUiThread(new ServerStatusTask(this, 0));
                break;
        }

    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        ResponseBody responseBody = response.body;
        boolean isSuccessful = response.successful;
        switch (mode) {
            // A successful response is handled here; any other closes its body and posts
            // ServerRefreshTask. The whole body goes as raw text to ViewUpdateTask with code 10.
            case 0 -> {
                if (isSuccessful) {
                    try {
                        String link = responseBody.string();
                        activity.runOnUiThread(new ViewUpdateTask(this, link, 10));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        activity.runOnUiThread(new ServerRefreshTask(this, 1));
                    }
                } else {
                    responseBody.close();
                    activity.runOnUiThread(new ServerRefreshTask(this, 1));
                }

            }
            default -> {
                try {
                    if (isSuccessful) {
                        String responseString = responseBody.string();
                        // Splitting on {file:" leaves the text before the first marker at index 0,
                        // which the loop skips. Example: the item a.m3u8",label:"auto"} yields
                        // link a.m3u8 and label auto, which becomes the quality prefix plus the
                        // automatic word, with no trailing space.
                        String[] items = responseString.split("\\{file:\"");
                        for (int i = 1; i < items.length; i++) {
                            String item = items[i];
                            int linkEnd = item.indexOf("\"");
                            // Items without a closing quote on the link, without a label marker,
                            // or without a closing quote on the label are skipped silently.
                            if (linkEnd == -1) continue;
                            String link = item.substring(0, linkEnd);
                            int labelStart = item.indexOf("label:\"");

                            if (labelStart == -1) continue;
                            String labelPart = item.substring(labelStart + 7); // 7 = طول "label:\""
                            int labelEnd = labelPart.indexOf("\"");
                            if (labelEnd == -1) continue;
                            String qualityG = labelPart.substring(0, labelEnd);
                            // replace rewrites every "auto" in the label, not just the first.
                            qualityG = "جودة " + qualityG.replace("auto", "تلقائية");
                            // All entries are kept when selectedQuality contains "auto"; otherwise
                            // only entries without "auto" in the label are kept.
                            if (activity.selectedQuality.contains("auto")) {
                                activity.items.add(new MediaItem(link, qualityG, activity.showTitle, activity.detailUrl, link));
                            } else {
                                if (!qualityG.contains("تلقائية")) {
                                    activity.items.add(new MediaItem(link, qualityG, activity.showTitle, activity.detailUrl, link));
                                }
                            }
                            android.util.Log.d("Link33", link);
                            android.util.Log.d("Quality33", qualityG);
                            // updateList runs once per item that parsed, whether or not that item
                            // was added.
                            Server_Activity_FS.updateList(activity);
                        }
                    } else {
                        // A failed status posts ServerStatusTask with code 1, and an exception
                        // posts code 2.
                        activity.runOnUiThread(new ServerStatusTask(this, 1));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    activity.runOnUiThread(new ServerStatusTask(this, 2));
                }
            }
        }
    }


}
