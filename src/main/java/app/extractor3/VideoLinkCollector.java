/*
 * Receives extractor results through many listener interfaces and turns each extracted URL into a
 * ServerItem. Each item carries a label, the activity's episodes and title, and this callback's
 * baseUrl, and is appended to the activity's links list, followed by refreshUi. Error paths either
 * log, hide the progress view, or post a UI task. `mode` only changes the log tags in onStart and
 * the label chosen in onString. onResponse also scrapes a download list itself and, in check mode,
 * probes each link before adding it.
 */
package app.extractor3;

import android.util.Log;

import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

import app.callback.DonePairCallback;
import app.callback.ErrorItemsCallback;
import app.callback.ErrorTextListener;
import app.callback.ItemsCallback0;
import app.callback.MessageCallback;
import app.callback.MessageListener;
import app.callback.PairSinkCallback;
import app.callback.TextListCallback;
import app.callback.TitleListener;

import connection.HttpCall;

import dom.HtmlElement;

import html.HtmlParser;

import app.callbacks.ExtractionErrorLogger;

import app.model.ServerItem;

import app.player.ActivityUiTask;

import app.runnables.DispatchRunnable;

import app.servers.ActionRunner;

import util.HttpUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;

public final class VideoLinkCollector implements ItemsCallback0, HttpCallback, ErrorItemsCallback, ErrorTextListener, TitleListener, TextListCallback, MessageCallback, DonePairCallback, MessageListener, PairSinkCallback {
    public final int mode;
    public final Server_Activity_SV activity;
    /**
     * Attached to every ServerItem this object creates. EmbedPageHandler supplies either the full
     * embed URL or the value from extractOrigin.
     */
    public final String baseUrl;

    public VideoLinkCollector(Server_Activity_SV serverActivity, String str, int i) {
        this.mode = i;
        this.activity = serverActivity;
        this.baseUrl = str;
    }

    @Override
    public final void onStart() {
        switch (this.mode) {
            case 0:
                Log.d("ErrorMirvad", "Failed to fetch video data");
                return;
            default:
                Log.d("Error", "Failed to fetch video data");
                return;
        }
    }

    @Override
    public final void onList(ArrayList list) {
        Server_Activity_SV serverActivity = this.activity;
        for (int i = 0; i < list.size(); i++) {
            String str = (String) list.get(i);
            Log.d("processMwdy", str);
            serverActivity.links.add(new ServerItem(str, "سيرفر : DM", serverActivity.episodes, serverActivity.title, this.baseUrl));
            Server_Activity_SV.refreshUi(serverActivity);
        }
    }

    @Override
    public final void onString(String str) {
        int i = this.mode;
        Server_Activity_SV serverActivity = this.activity;
        switch (i) {
            case 3:
                com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Extracted File URL VidRobaEVal: ", str, "processVidroba");
                serverActivity.links.add(new ServerItem(str, "سيرفر : VD", serverActivity.episodes, serverActivity.title, this.baseUrl));
                Server_Activity_SV.refreshUi(serverActivity);
                return;
            case 4:
                com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Extracted File URL VidSpeedEval: ", str, "VidSpeedEval");
                serverActivity.links.add(new ServerItem(str, "سيرفر : VS", serverActivity.episodes, serverActivity.title, this.baseUrl));
                Server_Activity_SV.refreshUi(serverActivity);
                return;
            default:
                com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Extracted File URL Vidshar: ", str, "Vidshar Eval");
                serverActivity.links.add(new ServerItem(str, "سيرفر : VC", serverActivity.episodes, serverActivity.title, this.baseUrl));
                Server_Activity_SV.refreshUi(serverActivity);
                return;
        }
    }

    @Override
    public final void onError3(String str) {
        Log.e("VK", str);
        this.activity.runOnUiThread(new ActivityUiTask(this, 12));
    }

    @Override
    public final void onPair3(String url, String name) {
        com.google.android.material.datepicker.LogRequestDialogUtils.logDebugTwice("Extracted File URL Wish: ", url, "Server_Activity_PM",
                "Extracted File Name Wish: ", name, "Server_Activity_PM");
        Server_Activity_SV serverActivity = this.activity;
        serverActivity.links.add(new ServerItem(url, name, serverActivity.episodes, serverActivity.title, this.baseUrl));
        Server_Activity_SV.refreshUi(serverActivity);
    }

    @Override
    public final void onGroup(String str, String url) {
        Log.d("processSendvid", url);
        Server_Activity_SV serverActivity = this.activity;
        serverActivity.links.add(new ServerItem(url, "سيرفر : SN", serverActivity.episodes, serverActivity.title, this.baseUrl));
        Server_Activity_SV.refreshUi(serverActivity);
    }

    @Override
    public final void onItems2(ArrayList list) {
        Iterator it = list.iterator();
        Server_Activity_SV serverActivity = this.activity;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            String label = HttpUtils.concat("جودة ", key.replaceAll("\\D+", ""), "p");
            serverActivity.links.add(new ServerItem(value, label, serverActivity.episodes, serverActivity.title, this.baseUrl));
        }
        Server_Activity_SV.refreshUi(serverActivity);
    }

    @Override
    public final void onFailure(IOException e) {
        this.activity.runOnUiThread(new DispatchRunnable(this, 28));
    }

    public final void onExtractError(String str) {
        this.activity.runOnUiThread(new ExtractionErrorLogger(str, 9));
    }

    /** The Uqload page gave no link (MessageListener's failure, DelayedTask 10). */
    @Override
    public final void onMessage(String str) {
        com.google.android.material.datepicker.LogRequestDialogUtils.logError("Error: ", str, "UqloadActivity");
        // The value 8 is View.GONE, so the progress view is hidden; no link is added.
        this.activity.progressView.setVisibility(8);
    }

    /** The Uqload page's link (MessageListener's success, DelayedTask 10). */
    @Override
    public final void onError4(String str) {
        Log.d("UqloadActivity", "URL: ".concat(str));
        Server_Activity_SV serverActivity = this.activity;
        serverActivity.links.add(new ServerItem(str, "جودة متوسطة", serverActivity.episodes, serverActivity.title, this.baseUrl));
        Server_Activity_SV.refreshUi(serverActivity);
    }

    /** The text listeners' error, the same as onError3. */
    @Override
    public final void onText2(String type) {
        onError3(type);
    }

    @Override
    public final void onItems3(ArrayList list) {
        this.activity.runOnUiThread(new ActionRunner(10, this, list, this.baseUrl));
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        Server_Activity_SV serverActivity = this.activity;
        try {
            if (response.successful) {
                Iterator it = HtmlParser.parse(response.responseBody.string()).select("div.Download--Wecima--Single ul.List--Download--Wecima--Single li a[class=hoverable activable]").iterator();
                while (it.hasNext()) {
                    HtmlElement htmlElement = (HtmlElement) it.next();
                    String href = htmlElement.attrValue("href");
                    // Keeps only digits and a lowercase "p" from the resolution text, so "1080p
                    // FHD" becomes "1080p".
                    String resolution = htmlElement.select("resolution").text().replaceAll("[^0-9p]", "");
                    System.out.println("uri_we : ".concat(href));
                    System.out.println("resolution : ".concat(resolution));
                    // Check mode is on when hostName contains "check". In that mode each link is
                    // probed synchronously on this callback's thread before it is added.
                    boolean contains = serverActivity.hostName.contains("check");
                    ArrayList list = serverActivity.links;
                    if (contains) {
                        // In check mode, probe the link with a HEAD request first
                        boolean reachable = false;
                        try {
                            // The HEAD probe follows redirects and waits up to 5 s to connect and
                            // 5 s to read. Status codes 200 to 399 count as reachable. Any
                            // IOException leaves reachable false, so the link is silently dropped.
                            // Links are probed one after another.
                            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(href).openConnection();
                            httpURLConnection.setRequestMethod("HEAD");
                            httpURLConnection.setConnectTimeout(5000);
                            httpURLConnection.setReadTimeout(5000);
                            httpURLConnection.setInstanceFollowRedirects(true);
                            int responseCode = httpURLConnection.getResponseCode();
                            if (responseCode >= 200 && responseCode < 400) {
                                reachable = true;
                            }
                        } catch (IOException ignored) {
                        }
                        if (reachable) {
                            list.add(new ServerItem(href, "جودة " + resolution, serverActivity.episodes, serverActivity.title, this.baseUrl));
                        }
                    } else {
                        list.add(new ServerItem(href, "جودة " + resolution, serverActivity.episodes, serverActivity.title, this.baseUrl));
                    }
                    // The UI is refreshed once per anchor, even when check mode dropped that
                    // anchor's link.
                    Server_Activity_SV.refreshUi(serverActivity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
