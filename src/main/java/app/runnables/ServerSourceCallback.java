/*
 * Handles both raw HTTP responses and extractor results, feeding the activity's items list. In
 * onResponse, variant 0 scrapes download links from an HTML page and adds them directly. Any other
 * variant scans the body as HLS master-playlist text and posts each stream variant to the UI
 * thread as a TaskRunnable. Failures and several callbacks are also posted to the UI thread as
 * runnables (DispatchRunnable, DispatchTask, ActionRunner, ExtractionErrorLogger) with a numeric
 * code, while the remaining result callbacks append a ServerEntrySe and call refreshUi right away.
 */
package app.runnables;

import android.util.Log;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;

import app.callback.FinishListener;
import app.callback.GroupLoadListener;
import app.callback.LinkCallback;
import app.callback.PairListener;
import app.callback.ResultPairListener;
import app.callback.TextCallback2;
import app.callback.TextListCallback;
import app.callback.TextOnlyCallback;
import app.callbacks.ExtractionErrorLogger;
import app.player.DispatchRunnable;
import app.scrape.TaskRunnable;
import app.servers.ActionRunner;
import html.HtmlElement;
import parser.HtmlParser;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;
import net.call.HttpCall;
import model.ServerEntrySe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ServerSourceCallback implements HttpCallback, FinishListener, ResultPairListener, TextOnlyCallback, TextCallback2, TextListCallback, GroupLoadListener, LinkCallback, PairListener {
    // Selects which host's handling the shared callbacks perform
public final int variant;
    /**
     * Activity supplying items, urlFilter, checkMode, episodes, showName and detailUrl, and the
     * target of runOnUiThread.
     */
    public final Server_Activity_SM activity;
    public final String tag;
    public ServerSourceCallback(Server_Activity_SM activity, String tag,int variant) {
        this.variant = variant;
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
    ResponseBody body = response.body;
        boolean successful = response.successful;
        // An unsuccessful body is closed at once; both branches below also test successful, so a
        // failed response adds and posts nothing.
        if (!successful) {
            try {
                body.close();
            } catch (Exception ignored) {
            }
        }
        switch(this.variant) {
    case 0:
        if (successful) {
        Iterator iterator;
        try {
            // Parse the HTML response
            HtmlElement document = HtmlParser.parse(body.string());
            // Matches only anchors whose class attribute is exactly "hoverable activable" inside
            // the download list, visited in document order.
            iterator = document.select("div.Download--Wecima--Single ul.List--Download--Wecima--Single li a[class=hoverable activable]").iterator();
            while (iterator.hasNext()) {
                HtmlElement link = (HtmlElement) iterator.next();
                String valueU = link.attr("href");  // Extracting href from 'a' tag
                // Every character except digits and "p" is removed, so "1080p HD" becomes "1080p",
                // while a text such as "FHD" becomes empty and takes the default label below.
                String resolution = link.select("resolution").text().replaceAll("[^0-9p]", "");  // Extract resolution
                System.out.println("uri_wecima : " + valueU);
                System.out.println("resolution : " + resolution);
                if (resolution != null && resolution.isEmpty()) {
                    resolution = "تلقائية"; // Default resolution if empty
                }
                // A link is considered only if it contains "http" and the activity's urlFilter
                // text; others are skipped, though the refresh below still runs.
                if (valueU != null && valueU.contains("http") && valueU.contains(activity.urlFilter)) {
                    // In check mode a link is added only when isForbidden returns true for it;
                    // otherwise every link passing the filter is added.
                    boolean check = activity.checkMode.contains("check");
                    if (check) {
                        if (Server_Activity_SM.isForbidden(valueU)) {
                            activity.items.add(new ServerEntrySe(valueU, "جودة " + resolution, activity.episodes, activity.showName, activity.detailUrl, this.tag));
                        }
                    } else {
                        activity.items.add(new ServerEntrySe(valueU, "جودة " + resolution, activity.episodes, activity.showName, activity.detailUrl, this.tag));
                    }
                }
                // The list is refreshed for every link, added or not
                Server_Activity_SM.refreshUi(activity);
            }
        } catch (Exception e) {
            // An exception ends the loop; entries added before it stay in the list.
            e.printStackTrace();
        }
    }
    break;
    default:
        if (successful) {
            try {
                // The body is read once, and that same text feeds both the parser and the regex.
                String regexTf = body.string();
                // Use HtmlParser to parse the HTML content
                try {
                    HtmlElement doc = HtmlParser.parse(regexTf);
                    System.out.println("doc: " + doc);

                    // The regex runs on the raw body: html() would join the lines and escape "&"
                    // to "&amp;", so "&expires=" could never match.
                    String regexDoc = regexTf;
                    System.out.println("regexgurad: " + regexDoc);

                    Pattern pattern = Pattern.compile("#EXT-X-STREAM-INF:.*?RESOLUTION=(\\d+x\\d+).*?\\s(https://[^\"\\s]+\\?sig=[^&\\s]+&expires=\\d+)");
                    Matcher matcher = pattern.matcher(regexDoc);

                    while (matcher.find()) {
                        String label = matcher.group(1);
                        String index = matcher.group(2);
                        // The URL pattern stops at whitespace, so a match stays within its own
                        // URL. Matches whose URL text contains an I-frame tag are dropped.
                        if (!index.contains("#EXT-X-I-FRAME-STREAM-INF")) {
                            System.out.println("Label: " + label + ", Index: " + index);
                            // Nothing is added here: each kept match is posted separately with
                            // code 12, its resolution label and its URL.
                            activity.runOnUiThread(new TaskRunnable(12,this,label,index));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        break;
}

    }

    @Override
    public void onFailure(IOException e) {
switch(this.variant) {
    case 0:
        // Variant 0 posts DispatchRunnable code 27; any other variant hands the exception to
        // DispatchTask with code 5.
        activity.runOnUiThread(new DispatchRunnable(this,27));
        break;
    default:
        activity.runOnUiThread(new DispatchTask(this,e,5));
        break;
}
    }

    @Override
    public void onStart() {
        Log.d("Error", "Failed to fetch video data");
    }

    @Override
    public void onLink(String error) {
        Log.e("Filemoon", "Error: " + error);
        // After logging, code 29 is posted to the UI thread.
        DispatchRunnable r1 = new DispatchRunnable(this,29);
        activity.runOnUiThread(r1);
    }
    @Override
    public void onList(ArrayList<String> videoLinks) {
        // The whole list and this callback's tag go to ActionRunner code 6 on the UI thread
        // instead of being added here.
        ActionRunner r1 = new ActionRunner(6,this,videoLinks,tag);
        activity.runOnUiThread(r1);
    }
    @Override
    public void onText2(String url) {
        // Only the URL and code 7 are posted; no entry is added.
        ExtractionErrorLogger r1 = new ExtractionErrorLogger(url,7);
        activity.runOnUiThread(r1);
    }
    @Override
    public void onError2(String uri) {
        LogRequestDialogUtils.logDebugAndMessage("URL: ", uri, "Filemoon", "Filemoon", "Title: سيرفر :  FM");
        // Although named as an error callback, this lists the URI as an entry labelled FM.
        activity.items.add(new ServerEntrySe(uri, "سيرفر :  FM", activity.episodes, activity.showName, activity.detailUrl, tag));
        Server_Activity_SM.refreshUi(activity);
    }
    @Override
    public void onPair3(String extractedFileUrl, String title) {
        // Both branches add the same entry with the caller's title; only the log text differs
        // between variant 2 and the rest.
        switch(this.variant) {
    case 2:
        LogRequestDialogUtils.logDebug("FORA FILA: ", extractedFileUrl, "Server_Activity_SO");
        activity.items.add(new ServerEntrySe(extractedFileUrl, title, activity.episodes, activity.showName, activity.detailUrl, tag));
        Server_Activity_SM.refreshUi(activity);
        break;
    default:
        LogRequestDialogUtils.logDebug("Extracted File URL Down: ", extractedFileUrl, "MainActivity");
        activity.items.add(new ServerEntrySe(extractedFileUrl, title, activity.episodes, activity.showName, activity.detailUrl, tag));
        Server_Activity_SM.refreshUi(activity);
}
    }
    @Override
    public void onGroup(String title, String m3u8Url) {
        Log.d("processUpstream", m3u8Url);
        activity.items.add(new ServerEntrySe(m3u8Url, "سيرفر : SM", activity.episodes, activity.showName, activity.detailUrl, tag));
        Server_Activity_SM.refreshUi(activity);
    }
    @Override
    public void onString(String decodedURL) {
// Variant 3 labels the entry MF; any other variant labels it KP.
switch(this.variant) {
    case 3:
        LogRequestDialogUtils.logDebug("Extracted File URL Film77: ", decodedURL, "processFilm77");
        activity.items.add(new ServerEntrySe(decodedURL, "سيرفر : MF", activity.episodes, activity.showName, activity.detailUrl, tag));
        Server_Activity_SM.refreshUi(activity);
        break;
    default:
        LogRequestDialogUtils.logDebug("Extracted File URL Okprime: ", decodedURL, "OkPrime");
        activity.items.add(new ServerEntrySe(decodedURL, "سيرفر : KP", activity.episodes, activity.showName, activity.detailUrl, tag));
        Server_Activity_SM.refreshUi(activity);
}
    }
    @Override
    public void onSuccess(String directMp4Url) {
        Log.d("DecodedURLMediaFire", directMp4Url);
        activity.items.add(new ServerEntrySe(directMp4Url,  "سيرفر : MR", activity.episodes, activity.showName, activity.detailUrl, tag));
        Server_Activity_SM.refreshUi(activity);
    }
    @Override
    public void onError3(String mfError) {
        // Only logs; neither the list nor the progress view changes.
        Log.e("MediafireError", mfError);
    }

}
