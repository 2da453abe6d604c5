/*
 * Receives results from several link extractors and from one HTTP call, and turns each result into
 * LinkInfo entries on the shared activity's item list. Each entry carries the activity's image URL
 * and category plus the referer passed at construction. refreshItems is called after additions so
 * the list on screen updates. The type field chooses the log tag in onStart and the server label
 * in onString. Some error paths hand their follow-up to the UI thread through small runnables, and
 * onResponse scrapes download anchors from an HTML page, optionally probing each one first.
 */
package app.scrape3;

import android.util.Log;
import android.view.View;

import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;

import app.callback3.UiTaskRunnable;
import app.source.LinkInfo;
import app.callbacks.DispatchRunnable;
import app.callbacks.ExtractionErrorLogger;

import util.HttpUtils;

import java.util.Iterator;
import java.util.Map;

public final class MirrorLinkCallback implements app.callback.ItemsCallback0, net.jalvovia.HttpCallback, app.callback.ErrorItemsCallback, app.callback.ErrorTextListener, app.callback.TitleListener, app.callback.TextListCallback, app.callback.MessageCallback, app.callback.DonePairCallback, app.callback.MessageListener, app.callback.PairSinkCallback {
    /**
     * onStart treats 0 specially, and onString handles 3 and 4. Every other value goes to the
     * default branches.
     */
    public final int type;
    public final Server_Activity_FH activity;
    public final String referer;

    public MirrorLinkCallback(Server_Activity_FH activity, String referer, int type) {
        this.type = type;
        this.activity = activity;
        this.referer = referer;
    }

    @Override
    public final void onStart() {
        switch (type) {
            case 0:
                Log.d("ErrorMirvad", "Failed to fetch video data");
                return;
            default:
                Log.d("Error", "Failed to fetch video data");
                return;
        }
    }

    @Override
    public final void onItems3(java.util.ArrayList urls) {
        // refreshItems runs after each single addition. Three URLs add three entries and trigger
        // three refreshes; an empty list adds nothing and never refreshes.
        for (int i = 0; i < urls.size(); i++) {
            String s = (String) urls.get(i);
            Log.d("processMwdy", s);
            Server_Activity_FH host = activity;
            host.items.add(new LinkInfo(s, "سيرفر : DM", host.imageUrl, host.category, referer));
            Server_Activity_FH.refreshItems(host);
        }
    }

    @Override
    public final void onString(String url) {
        // Type 3 labels the link VD, type 4 labels it VS, and any other type labels it VC. Each
        // call adds exactly one entry.
        switch (type) {
            case 3:
                com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Extracted File URL VidRobaEVal: ", url, "processVidroba");
                Server_Activity_FH vidRobaHost = activity;
                vidRobaHost.items.add(new LinkInfo(url, "سيرفر : VD", vidRobaHost.imageUrl, vidRobaHost.category, referer));
                Server_Activity_FH.refreshItems(vidRobaHost);
                return;
            case 4:
                com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Extracted File URL VidSpeedEval: ", url, "VidSpeedEval");
                Server_Activity_FH vidSpeedHost = activity;
                vidSpeedHost.items.add(new LinkInfo(url, "سيرفر : VS", vidSpeedHost.imageUrl, vidSpeedHost.category, referer));
                Server_Activity_FH.refreshItems(vidSpeedHost);
                return;
            default:
                com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Extracted File URL Vidshar: ", url, "Vidshar Eval");
                Server_Activity_FH vidsharHost = activity;
                vidsharHost.items.add(new LinkInfo(url, "سيرفر : VC", vidsharHost.imageUrl, vidsharHost.category, referer));
                Server_Activity_FH.refreshItems(vidsharHost);
                return;
        }
    }

    @Override
    public final void onError3(String url) {
        Log.e("VK", url);

        // The error is only logged here. The follow-up step runs on the UI thread via
        // DispatchRunnable with code 10.
        DispatchRunnable obj = new DispatchRunnable(this, 10);
        activity.runOnUiThread(obj);
    }

    @Override
    public final void onPair3(String fileUrl, String fileName) {
        com.google.android.material.datepicker.LogRequestDialogUtils.logDebugTwice("Extracted File URL Wish: ", fileUrl, "Server_Activity_PM", "Extracted File Name Wish: ", fileName, "Server_Activity_PM");
        Server_Activity_FH host = activity;
        // The extracted file name becomes the entry's title, instead of a fixed server label.
        host.items.add(new LinkInfo(fileUrl, fileName, host.imageUrl, host.category, referer));
        Server_Activity_FH.refreshItems(host);
    }

    @Override
    public final void onGroup(String label, String url) {
        Log.d("processSendvid", url);
        Server_Activity_FH host = activity;
        host.items.add(new LinkInfo(url, "سيرفر : SN", host.imageUrl, host.category, referer));
        Server_Activity_FH.refreshItems(host);
    }

    @Override
    public final void onItems2(java.util.ArrayList data) {
        for (Object element : data) {
            // Each element must be a Map.Entry with a String key and a String value; anything else
            // throws ClassCastException.
            Map.Entry entry = (Map.Entry) element;
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // Removes every run of non-digits from the key, so a key of "HD 720p" becomes "720".
            // That string goes to buildQualityLabel with the prefix and a "p" suffix.
            String qualityRaw = key.replaceAll("\\D+", "");
            Server_Activity_FH host = activity;
            String qualityLabel = HttpUtils.buildQualityLabel("جودة ", qualityRaw, "p");
            host.items.add(new LinkInfo(value, qualityLabel, host.imageUrl, host.category, referer));
        }
        // Refresh happens once, after the whole loop, and runs even when the list is empty.
        Server_Activity_FH.refreshItems(activity);
    }

    @Override
    public final void onFailure(java.io.IOException e) {
        // The IOException is not inspected. UiTaskRunnable with code 24 carries out the reaction
        // on the UI thread.
        UiTaskRunnable obj = new UiTaskRunnable(this, 24);
        activity.runOnUiThread(obj);
    }

    @Override
    public final void onText2(String url) {
        ExtractionErrorLogger obj = new ExtractionErrorLogger(url, 3);
        activity.runOnUiThread(obj);
    }

    @Override
    public final void onMessage(String url) {
        com.google.android.material.datepicker.LogRequestDialogUtils.logError("Error: ", url, "UqloadActivity");
        // Only hides the progress bar; no entry is added for this error.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onError4(String url) {
        Log.d("UqloadActivity", "URL: ".concat(url));
        Server_Activity_FH host = activity;
        host.items.add(new LinkInfo(url, "جودة متوسطة", host.imageUrl, host.category, referer));
        Server_Activity_FH.refreshItems(host);
    }

    @Override
    public final void onList(java.util.ArrayList urls) {
        // The whole URL list is passed, with the referer, to a task that runs on the UI thread,
        // instead of being added here.
        androidx.emoji2.text.ServerActionTask task = new androidx.emoji2.text.ServerActionTask(19, this, urls, referer);
        activity.runOnUiThread(task);
    }

    @Override
    public final void onResponse(net.jalvovia.call.HttpCall call, app.http.HttpResponse response) {
        html.HtmlElement document;
        Iterator links;
        Server_Activity_FH host = activity;
        try {
            // A response whose P flag is false ends the method without parsing. Parse or select
            // errors are printed and also end it.
            if (!response.P) {
                return;
            }
            document = html.HtmlParser.parse(response.G.l());
            // Only anchors whose class attribute is exactly "hoverable activable" match, because
            // the [class=...] selector compares the whole attribute value.
            links = document.select("div.Download--Wecima--Single ul.List--Download--Wecima--Single li a[class=hoverable activable]").iterator();
        } catch (Exception loc) {
            loc.printStackTrace();
            return;
        }


        // The return after the if-else ends the method once hasNext is false. An exception while
        // handling one anchor is printed and stops processing of all the anchors after it.
        while (true) {
            try {
                boolean hasMore = links.hasNext();
                if (!hasMore) {
                } else {
                    html.HtmlElement item = (html.HtmlElement) links.next();
                    String uriWe = item.attr("href");
                    // Keeps only digits and the letter p from the resolution element's text, so
                    // "1080p HD" becomes "1080p".
                    String resolution = item.select("resolution").text().replaceAll("[^0-9p]", "");
                    System.out.println("uri_we : " + uriWe);
                    System.out.println("resolution : " + resolution);

                    String qualityLabel = "جودة " + resolution;
                    // When the activity's options contain "check", each link is probed before it
                    // is added. Otherwise every link is added without a probe.
                    boolean checkMarker = host.options.contains("check");
                    java.util.ArrayList items = host.items;
                    if (checkMarker) {
                        // Probe the link with a HEAD request; 2xx and 3xx count as reachable
                        boolean isReachable;
                        try {
                            java.net.URL url = new java.net.URL(uriWe);
                            java.net.HttpURLConnection conn = (java.net.HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("HEAD");
                            // Each probe waits at most 5 seconds to connect and 5 seconds to read,
                            // and this runs inside the response callback before the next anchor is
                            // handled.
                            conn.setConnectTimeout(5000);
                            conn.setReadTimeout(5000);
                            conn.setInstanceFollowRedirects(true);
                            int code = conn.getResponseCode();
                            isReachable = code >= 200 && code < 400;
                        } catch (java.io.IOException e) {
                            // Any I/O failure, including a timeout or a malformed URL, marks the
                            // link unreachable, so it is skipped without a log entry.
                            isReachable = false;
                        }
                        if (isReachable) {
                            LinkInfo link = new LinkInfo(uriWe, qualityLabel, host.imageUrl, host.category, referer);
                            items.add(link);
                        }
                    } else {
                        LinkInfo link = new LinkInfo(uriWe, qualityLabel, host.imageUrl, host.category, referer);
                        items.add(link);
                    }
                    // Refresh runs for every anchor, including anchors dropped by the probe.
                    Server_Activity_FH.refreshItems(host);
                    continue;
                }
                return;
            } catch (Exception loc) {
                loc.printStackTrace();
                return;
            }
        }
    }

}
