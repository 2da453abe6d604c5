/*
 * Callback sink for a Server_Activity_SO's link extraction. It receives extracted stream URLs
 * through many listener interfaces and, as an HttpCallback, also parses raw HTTP responses itself.
 * Found links become VideoItem rows in the activity's sourceUrls, tagged with the activity's
 * episode number and name and the referer given at construction, each followed by a list refresh
 * on the UI thread. The mode value selects labels and log tags. In onResponse, mode 1 scrapes a
 * download-list HTML page, and any other mode pulls stream variants out of an HLS master playlist.
 * Failures are handed to DispatchRunnable or DispatchTask objects posted to the UI thread.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;

import app.callback.GroupLoadListener;
import app.callback.ItemsListener;
import app.callback.ItemsLoader;
import app.callback.ItemsReceiver2;
import app.callback.ItemsSender;
import app.callback.LinkCallback;
import app.callback.PairListener;
import app.callback.PairsNotifier;

import connection.HttpCall;

import dom.HtmlElement;

import net.jalvovia.HttpCallback;
import http.HttpResponse;
import http.HttpResponseBody;

import model.VideoItem;

import parser.HtmlParser;

import app.runnables.DispatchRunnable;
import app.runnables.DispatchTask;

import app.scrape.TaskRunnable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles video URL callbacks for Server_Activity_SO.
 */
public final class ServerFetchHandler implements
        ItemsLoader, HttpCallback, ItemsSender,
        ItemsListener, ItemsReceiver2,
        PairsNotifier, GroupLoadListener, LinkCallback, PairListener {

    /**
     * The three fields are final and assigned only here; mode fixes which branch every callback
     * below takes.
     */
    public ServerFetchHandler(Server_Activity_SO activity, String referer, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.referer = referer;
    }

    // Selects which server this instance handles callbacks for.
    public final int mode;
    public final Server_Activity_SO activity;
    public final String referer;

    @Override public void onStart() {
        // Mode 4 also hides the progress animation; the other modes only log. Mode 1 falls to the
        // default case.
        switch (mode) {
            case 0:
                Log.d("ErrorVid1", "Failed to fetch video data");
                return;
            case 2:
                Log.d("ErrorVidRoba", "Failed to fetch video data");
                return;
            case 3:
                Log.d("ErrorVidSpeed", "Failed to fetch video data");
                return;
            case 4:
                Log.e("EmTurboVidMp4", "❌ خطأ في جلب الرابط.");
                activity.progressAnimation.setVisibility(View.GONE);
                return;
            case 5:
                Log.d("Error", "Failed to fetch video data");
                return;
            default:
                Log.d("Error", "Failed to fetch video data");
                return;
        }
    }
    /**
     * The quality string from the extractor becomes the row label.
     */
    @Override public void onPair3(String Vid1_url, String quality) {
        LogRequestDialogUtils.logDebug("Extracted File URL Down: ", Vid1_url, "MainActivity");
        activity.sourceUrls.add(new VideoItem(Vid1_url, quality, activity.episodeNumber, activity.animeName, referer));
        Server_Activity_SO.refreshOnUiThread(activity);
    }
    @Override
    public void onGroup(String title, String url) {
        // title is not used; the row always gets the SM label.
        Log.d("processUpstream", url);
        activity.sourceUrls.add(new VideoItem(url, "سيرفر : SM", activity.episodeNumber, activity.animeName, referer));
        Server_Activity_SO.refreshOnUiThread(activity);
    }
    @Override public void onItems3(ArrayList links) {
        // Modes 0, 2 and 3 add every link with their own label (DV, VD, VS) and refresh after each
        // one. Any other mode logs all links but adds only the first. For example, three links in
        // mode 3 give three VS rows, while the same three in mode 1 give one BO row.
        switch (mode) {
            case 0:
                for (int i = 0; i < links.size(); i++) {
                    String urll = (String) links.get(i);
                    Log.d("processVID1", urll);
                    String serverName = "سيرفر : DV";
                    activity.sourceUrls.add(new VideoItem(urll, serverName, activity.episodeNumber, activity.animeName, referer));
                    Server_Activity_SO.refreshOnUiThread(activity);
                }
                return;
            case 2:
                for (int i = 0; i < links.size(); i++) {
                    String urll = (String) links.get(i);
                    Log.d("processVidroba", urll);
                    String serverName = "سيرفر : VD";
                    activity.sourceUrls.add(new VideoItem(urll, serverName, activity.episodeNumber, activity.animeName, referer));
                    Server_Activity_SO.refreshOnUiThread(activity);
                }
                return;
            case 3:
                for (int i = 0; i < links.size(); i++) {
                    String urll = (String) links.get(i);
                    Log.d("processVidSpeed", urll);
                    String serverName = "سيرفر : VS";
                    activity.sourceUrls.add(new VideoItem(urll, serverName, activity.episodeNumber, activity.animeName, referer));
                    Server_Activity_SO.refreshOnUiThread(activity);
                }
                return;
            default:
                for (String url : (ArrayList<String>) links) {
                    LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", url, "EmTurboVidMp4");
                }

// استخراج رابط واحد فقط إذا كانت القائمة تحتوي على عنصر
                if (!links.isEmpty()) {
                    String videoUrl = (String) links.get(0);
                    LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", videoUrl, "EmTurboVidvideoUrl");
                    activity.sourceUrls.add(new VideoItem(videoUrl, "سيرفر :  BO", activity.episodeNumber, activity.animeName, referer));
                    Server_Activity_SO.refreshOnUiThread(activity);
                }
                return;
        }
    }
    @Override public void onPairs(ArrayList streamUrls, ArrayList qualities) {
        // The two lists are read in parallel by index; qualities needs at least as many entries as
        // streamUrls, or get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < streamUrls.size(); i++) {
            String url = (String) streamUrls.get(i);
            String quality = (String) qualities.get(i);
            Log.d("processMp4upload", url);
            activity.sourceUrls.add(new VideoItem(url, quality, activity.episodeNumber, activity.animeName, referer));
            Server_Activity_SO.refreshOnUiThread(activity);
        }
    }
    @Override
    public void onFailure(IOException e) {
        // Mode 1 posts a DispatchRunnable with code 12 and does not pass the exception on. Every
        // other mode posts a DispatchTask that carries the IOException, with code 23. Both run on
        // the UI thread.
        switch (mode) {
            case 1:
                activity.runOnUiThread(new DispatchRunnable(this, 12));
                return;
            default:
                activity.runOnUiThread(new DispatchTask(this, e, 23));
                return;
        }
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        HttpResponseBody responseBody = response.body;
        // An unsuccessful response is ignored in both branches: nothing is added and no failure
        // callback is posted.
        boolean successful = response.successful;
        switch (mode) {
            case 1:
                if (successful) {
                    try {
                        // Each matching anchor gives one row. Its href is the link, and the text
                        // of its resolution child, stripped of everything but digits and the
                        // letter p, is the quality. For example, " 720p HD" becomes "720p", and
                        // the label is the quality prefix plus "720p".
                        Iterator iterator = HtmlParser.parse(responseBody.string())
                                .select("div.Download--Wecima--Single ul.List--Download--Wecima--Single li a[class=hoverable activable]")
                                .iterator();
                        while (iterator.hasNext()) {
                            HtmlElement element = (HtmlElement) iterator.next();
                            String link = element.attr("href");
                            String resolution = element.select("resolution").text().replaceAll("[^0-9p]", "");
                            System.out.println("uri_we : " + link);
                            System.out.println("resolution : " + resolution);
                            // In check mode only links answering a HEAD request are listed.
                            if (activity.checkFlag.contains("check")) {
                                // checkFlag is tested as a substring, so any value containing
                                // check turns the probe on. The probe uses java.net directly and
                                // blocks the current thread, for up to five seconds to connect and
                                // five to read per link. A status from 200 to 399 after following
                                // redirects counts as reachable. Any IOException, including a
                                // malformed URL, counts as not reachable.
                                boolean reachable;
                                try {
                                    HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
                                    connection.setRequestMethod("HEAD");
                                    connection.setConnectTimeout(5000);
                                    connection.setReadTimeout(5000);
                                    connection.setInstanceFollowRedirects(true);
                                    int responseCode = connection.getResponseCode();
                                    reachable = responseCode >= 200 && responseCode < 400;
                                } catch (IOException e) {
                                    reachable = false;
                                }
                                if (reachable) {
                                    activity.sourceUrls.add(new VideoItem(link, "جودة " + resolution, activity.episodeNumber, activity.animeName, referer));
                                }
                            } else {
                                activity.sourceUrls.add(new VideoItem(link, "جودة " + resolution, activity.episodeNumber, activity.animeName, referer));
                            }
                            // The refresh runs for every anchor, even when a probed link was
                            // dropped.
                            Server_Activity_SO.refreshOnUiThread(activity);
                        }
                    } catch (Exception e) {
                        // A read or parse failure ends the loop; rows already added stay in
                        // sourceUrls.
                        e.printStackTrace();
                    }
                }
                return;
            default:
                if (successful) {
                    try {

                        // The body is read into a string once here. It is parsed as HTML and
                        // re-serialised with html() before the regex runs on it.
                        String responseText = responseBody.string();
                        HtmlElement doc = null;
                        try {
                            doc = HtmlParser.parse(responseText);
                            System.out.println("doc: " + doc);
                            String regexgurad = doc.html();
                            System.out.println("regexgurad: " + regexgurad);
                            String pattern = "#EXT-X-STREAM-INF:.*?RESOLUTION=(\\d+x\\d+).*?\\s(https://[^\"]+\\?sig=[^&]+&expires=\\d+)";
                            Pattern regex = Pattern.compile(pattern);
                            Matcher matcher = regex.matcher(regexgurad);
                            while (matcher.find()) {
                                String Label = matcher.group(1);
                                String Index = matcher.group(2);
                                // [^"]+ and [^&]+ are greedy and also match line breaks, so an
                                // Index can stretch across following playlist lines up to a later
                                // sig and expires pair. Matches whose span includes an I-frame tag
                                // are skipped.
                                if (!Index.contains("#EXT-X-I-FRAME-STREAM-INF")) {
                                    System.out.println("Label: " + Label + ", Index: " + Index);
                                    // Each kept pair is handed to a TaskRunnable with code 13 on
                                    // the UI thread instead of being added to sourceUrls here.
                                    activity.runOnUiThread(new TaskRunnable(13, this, Label, Index));
                                }
                            }
                        } catch (Exception e) {
                            // This inner catch covers parse and regex failures; the outer one
                            // covers reading the body.
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }

    @Override
    public void onLink(String error) {
        // No row is added here; what follows is left to the DispatchRunnable with code 13 posted
        // to the UI thread.
        Log.e("Filemoon", "Error: " + error);
        activity.runOnUiThread(new DispatchRunnable(this, 13));
    }

    @Override
    public void onError2(String fileLink) {
        // The argument is the found file link, and it becomes a row labelled FM.
        LogRequestDialogUtils.logDebugAndMessage("URL: ", fileLink, "Filemoon", "Filemoon", "Title: سيرفر :  FM");
        activity.sourceUrls.add(new VideoItem(fileLink, "سيرفر :  FM", activity.episodeNumber, activity.animeName, referer));
        Server_Activity_SO.refreshOnUiThread(activity);
    }

}
