/*
 * Collects video links from several extractor callbacks and from one HTTP call into the activity's
 * item list as LinkInfo entries. Each entry carries the activity's image URL and category plus the
 * referer given at construction. The type field chooses the log tag in onStart and, in onItems3,
 * both the server label and whether every URL or only the first is kept. Failures and some errors
 * are forwarded to UI-thread runnables. onResponse scans an HLS master playlist for stream
 * variants and posts each one to the UI thread.
 */
package app.scrape3;

import android.util.Log;
import android.view.View;

import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;

import app.callback.ErrorItemsListener;
import app.callback.ItemListener;
import app.callback.ItemsFetchListener;
import app.callback.ItemsSender;
import app.callback.ItemsListener;
import app.callback.ItemsReceiver2;
import app.callback.PairsNotifier;
import app.callback.GroupLoadListener;
import app.callback.LinkCallback;
import app.callback.PairListener;
import app.callback3.UiTaskRunnable;
import app.source.LinkInfo;
import html.HtmlElement;
import html.HtmlParser;
import sessionKey.PageLoadAction;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ServerLinkCallback implements ErrorItemsListener, ItemListener, ItemsFetchListener, ItemsSender, ItemsListener, ItemsReceiver2, PairsNotifier, GroupLoadListener, LinkCallback, PairListener, net.jalvovia.HttpCallback {
    /**
     * Types 1 to 4 take named branches in onStart and onItems3. Type 5 has its own branch only in
     * onStart. Every other value, including 0, falls to the default branches.
     */
    public final int type;
    public final Server_Activity_FH activity;
    public final String referer;

    public ServerLinkCallback(Server_Activity_FH activity, String referer, int type) {
        this.type = type;
        this.activity = activity;
        this.referer = referer;
    }

    @Override
    public final void onStart() {
        switch (type) {
            case 1:
                Log.d("ErrorVidsp2", "Failed to fetch video data");
                return;
            case 2:
                Log.d("ErrorBgwpHelper", "Failed to fetch video data");
                return;
            case 3:
                Log.d("ErrorVidRoba", "Failed to fetch video data");
                return;
            case 4:
                Log.d("ErrorVidSpeed", "Failed to fetch video data");
                return;
            case 5:
                Log.e("EmTurboVidMp4", "❌ خطأ في جلب الرابط.");
                // Type 5 is the only case that also hides the progress bar on failure.
                activity.progressBar.setVisibility(View.GONE);
                return;
            case 6:
                Log.d("Error", "Failed to fetch video data");
                return;
            default:
                Log.d("Error", "Failed to fetch video data");
                return;
        }
    }

    @Override
    public final void onItems3(java.util.ArrayList urls) {
        // Shared index for the four counting loops below. Each loop walks the whole list and
        // refreshes after every single addition.
        int i = 0;
        switch (type) {
            case 1:
                while (i < urls.size()) {
                    String s = (String) urls.get(i);
                    Log.d("processVidsp2", s);
                    Server_Activity_FH host = activity;
                    host.items.add(new LinkInfo(s, "سيرفر : SD", host.imageUrl, host.category, referer));
                    Server_Activity_FH.refreshItems(host);
                    i++;
                }
                break;
            case 2:
                while (i < urls.size()) {
                    String s = (String) urls.get(i);
                    Log.d("processBgwp", s);
                    Server_Activity_FH host = activity;
                    host.items.add(new LinkInfo(s, "سيرفر : BW", host.imageUrl, host.category, referer));
                    Server_Activity_FH.refreshItems(host);
                    i++;
                }
                break;
            case 3:
                while (i < urls.size()) {
                    String s = (String) urls.get(i);
                    Log.d("processVidroba", s);
                    Server_Activity_FH host = activity;
                    host.items.add(new LinkInfo(s, "سيرفر : VD", host.imageUrl, host.category, referer));
                    Server_Activity_FH.refreshItems(host);
                    i++;
                }
                break;
            case 4:
                while (i < urls.size()) {
                    String s = (String) urls.get(i);
                    Log.d("processVidSpeed", s);
                    Server_Activity_FH host = activity;
                    host.items.add(new LinkInfo(s, "سيرفر : VS", host.imageUrl, host.category, referer));
                    Server_Activity_FH.refreshItems(host);
                    i++;
                }
                break;
            default:
                // The default branch logs every URL but keeps only the first. An empty list adds
                // nothing and skips the refresh.
                for (String url : (java.util.ArrayList<String>) urls) {
                    com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", url, "EmTurboVidMp4");
                }
                if (!urls.isEmpty()) {
                    String finalUrl = (String) urls.get(0);
                    com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", finalUrl, "EmTurboVidvideoUrl");
                    Server_Activity_FH host = activity;
                    host.items.add(new LinkInfo(finalUrl, "سيرفر :  BO", host.imageUrl, host.category, referer));
                    Server_Activity_FH.refreshItems(host);
                }
                break;
        }
    }

    @Override
    public final void onError3(String errorMsg) {
        Log.e("DailyMotion Error", errorMsg);
    }

    @Override
    public final void onPair3(String fileUrl, String name) {
        com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Extracted File URL Down: ", fileUrl, "MainActivity");
        Server_Activity_FH host = activity;
        host.items.add(new LinkInfo(fileUrl, name, host.imageUrl, host.category, referer));
        Server_Activity_FH.refreshItems(host);
    }

    @Override
    public final void onPairs(java.util.ArrayList urls, java.util.ArrayList names) {
        // urls and names are parallel lists: the i-th name becomes the title of the i-th URL.
        // names must be at least as long as urls, or get throws IndexOutOfBoundsException.
        for (int i = 0; i < urls.size(); i++) {
            String url = (String) urls.get(i);
            String qualityLabel = (String) names.get(i);
            Log.d("processMp4upload", url);
            Server_Activity_FH host = activity;
            host.items.add(new LinkInfo(url, qualityLabel, host.imageUrl, host.category, referer));
            Server_Activity_FH.refreshItems(host);
        }
    }

    @Override
    public final void onGroup(String label, String url) {
        Log.d("processUpstream", url);
        Server_Activity_FH host = activity;
        host.items.add(new LinkInfo(url, "سيرفر : SM", host.imageUrl, host.category, referer));
        Server_Activity_FH.refreshItems(host);
    }

    @Override
    public final void onItems2(java.util.ArrayList urls) {
        // Every URL is logged, but only the first becomes an entry, labelled DA.
        for (String s : (java.util.ArrayList<String>) urls) {
            Log.d("DailyMotion URL", s);
        }
        if (!urls.isEmpty()) {
            String url = (String) urls.get(0);
            Log.d("processDailymotion", url);
            Server_Activity_FH host = activity;
            host.items.add(new LinkInfo(url, "سيرفر : DA", host.imageUrl, host.category, referer));
            Server_Activity_FH.refreshItems(host);
        }
    }

    @Override
    public final void onFailure(java.io.IOException e) {
        // The exception is passed with this callback to ResultRunnable with code 6, which runs on
        // the UI thread.
        ResultRunnable obj = new ResultRunnable(this, e, 6);
        activity.runOnUiThread(obj);
    }

    @Override
    public final void onLink(String url) {
        Log.e("Filemoon", "Error: " + url);

        // Logs its argument as an error and leaves the reaction to UiTaskRunnable with code 26 on
        // the UI thread, adding no entry.
        UiTaskRunnable obj = new UiTaskRunnable(this, 26);
        activity.runOnUiThread(obj);
    }

    @Override
    public final void onError2(String url) {
        // Unlike onLink, this method stores the link: it logs the URL and title, then adds one FM
        // entry.
        com.google.android.material.datepicker.LogRequestDialogUtils.logDebugAndMessage("URL: ", url, "Filemoon", "Filemoon", "Title: سيرفر :  FM");
        Server_Activity_FH host = activity;
        host.items.add(new LinkInfo(url, "سيرفر :  FM", host.imageUrl, host.category, referer));
        Server_Activity_FH.refreshItems(host);
    }

    @Override
    public final void onResponse(net.jalvovia.call.HttpCall call, app.http.HttpResponse response) {
        try {
            // A false P flag skips parsing entirely. Exceptions inside the inner block are printed
            // and end the scan early.
            if (response.P) {
                String html = response.G.l();
                try {
                    HtmlElement document = HtmlParser.parse(html);
                    // The parsed document is only printed; the stream scan below reads the raw
                    // string instead.
                    System.out.println("doc: " + document);

                    // The regex runs on the raw body: document.L() is the Document's own text
                    // (always empty) and html() would escape "&" and join the lines.
                    String regexgurad = html;
                    System.out.println("regexgurad: " + regexgurad);
                    // Group 1 captures the RESOLUTION value, such as 1280x720. Group 2 captures
                    // the first https URL, after whitespace, that carries a sig parameter followed
                    // by &expires= and digits. Without DOTALL, '.' cannot cross a line end, so the
                    // tag's attributes stay on one line and the newline before the URL line is
                    // matched by \s.
                    Pattern pattern = Pattern.compile("#EXT-X-STREAM-INF:.*?RESOLUTION=(\\d+x\\d+).*?\\s(https://[^\"\\s]+\\?sig=[^&\\s]+&expires=\\d+)");
                    Matcher matcher = pattern.matcher(regexgurad);

                    while (matcher.find()) {
                        String label = matcher.group(1);
                        String index = matcher.group(2);
                        // The URL pattern stops at whitespace, so a match stays within its own
                        // URL. Matches whose URL text contains an I-frame tag are
                        // dropped.
                        if (!index.contains("#EXT-X-I-FRAME-STREAM-INF")) {
                            System.out.println("Label: " + label + ", Index: " + index);
                            // Each kept variant is posted separately with its resolution label and
                            // URL. One playlist with three variants queues three PageLoadAction
                            // tasks on the UI thread.
                            activity.runOnUiThread(new PageLoadAction(27,this, label, index));
                        }
                    }
                } catch (Exception loc) {
                    loc.printStackTrace();
                }
            }
        } catch (Exception loc) {
            loc.printStackTrace();
        }
    }




}
