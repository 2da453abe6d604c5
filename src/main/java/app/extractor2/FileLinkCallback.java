/*
 * Receives results from several link extractors and from one HTTP request, and turns each found
 * stream address into a ServerItem appended to the activity's items list. Each success path builds
 * the item from the address, a quality or server label, the activity's episodeNumber and title,
 * and this callback's label, then calls runOnMainThread on the activity. The HTTP path parses the
 * response HTML, scans its text for playlist variants and posts each resolution and address to the
 * UI thread through a TaskRunnable. Errors are only logged, except network failures, which go to
 * an ErrorHandlerTask on the UI thread.
 */
package app.extractor2;

import android.util.Log;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;

import app.callback.GroupLoadListener;
import app.callback.PairListener;
import app.callback.PairsNotifier;
import app.callback.SuccessErrorListener;
import app.callback.TextAndItemsCallback;

import app.callback2.ErrorHandlerTask;

import app.dom.HtmlElement;

import app.model.ServerItem;

import app.parser.HtmlParser;

import app.scrape.TaskRunnable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.calls.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;

public final class FileLinkCallback implements SuccessErrorListener, PairsNotifier, GroupLoadListener, TextAndItemsCallback, PairListener, HttpCallback {
    /**
     * Read only by onStart, where both branches log the same text.
     */
    public final int mode;
    public final Server_Activity_SA activity;
    /**
     * Passed as the last argument of every ServerItem this callback creates.
     */
    public final String label;

    public FileLinkCallback(Server_Activity_SA activity, String label, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.label = label;
    }

    @Override
    public final void onStart() {
        switch (this.mode) {
            case 1:
                Log.d("Error", "Failed to fetch video data");
                return;
            default:
                Log.d("Error", "Failed to fetch video data");
                return;
        }
    }

    @Override
    public final void onError3(String message) {
        Log.e("LuLuStreamError", message);
    }

    @Override
    public final void onPair3(String url, String name) {
        LogRequestDialogUtils.logDebug("Extracted File URL Down: ", url, "MainActivity");
        Server_Activity_SA serverActivity = this.activity;
        // The name supplied by the extractor becomes the item's display text.
        serverActivity.items.add(new ServerItem(url, name, serverActivity.episodeNumber, serverActivity.title, this.label));
        serverActivity.runOnMainThread();
    }

    @Override
    public final void onPairs(ArrayList urls, ArrayList names) {
        // names is read in step with urls, so it must hold at least urls.size() entries: extra
        // names are ignored, and a shorter list throws IndexOutOfBoundsException. runOnMainThread
        // is called once per item, so two urls mean two calls.
        for (int i = 0; i < urls.size(); i++) {
            String url = (String) urls.get(i);
            String name = (String) names.get(i);
            Log.d("processMp4upload", url);
            Server_Activity_SA serverActivity = this.activity;
            serverActivity.items.add(new ServerItem(url, name, serverActivity.episodeNumber, serverActivity.title, this.label));
            serverActivity.runOnMainThread();
        }
    }

    @Override
    public final void onGroup(String name, String url) {
        Log.d("processUpstream", url);
        Server_Activity_SA serverActivity = this.activity;
        // The name argument is ignored, and every item from this path gets the same fixed server
        // label.
        serverActivity.items.add(new ServerItem(url, "سيرفر : SM", serverActivity.episodeNumber, serverActivity.title, this.label));
        serverActivity.runOnMainThread();
    }

    @Override
    public final void onFailure(IOException exception) {
        // The exception is not handled on the calling thread; it is wrapped with code 15 and run
        // on the UI thread.
        ErrorHandlerTask errorHandlerTask = new ErrorHandlerTask(this, exception, 15);
        this.activity.runOnUiThread(errorHandlerTask);
    }

    @Override
    public final void onSuccess(String url) {
        System.out.println("processLuluStream : " + url);
        Server_Activity_SA serverActivity = this.activity;
        serverActivity.items.add(new ServerItem(url, "سيرفر : SO", serverActivity.episodeNumber, serverActivity.title, this.label));
        serverActivity.runOnMainThread();
    }

    @Override
    public final void onText3(String message) {
        LogRequestDialogUtils.logError("Error: ", message, "Okru");
    }

    @Override
    public final void onItems(ArrayList links) {
        java.util.Iterator iterator = links.iterator();
        while (iterator.hasNext()) {
            // Each entry must be an array with the address at index 0 and the quality text at
            // index 1; an entry with fewer than two elements throws.
            String[] entry = (String[]) iterator.next();
            String url = entry[0];
            String quality = entry[1];
            Log.d("Okru", "Link: " + url + " | Quality: " + quality);
            Server_Activity_SA serverActivity = this.activity;
            serverActivity.items.add(new ServerItem(url, quality, serverActivity.episodeNumber, serverActivity.title, this.label));
            serverActivity.runOnMainThread();
        }
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        try {
            // A failed status still reads the body, but its content is ignored. Any exception from
            // reading or parsing is only printed, and no item is added.
            if (response.successful) {
                String html = response.body.string();
                try {
                    HtmlElement document = HtmlParser.parse(html);
                    System.out.println("doc: " + document);
                    // The pattern below runs on the parsed document's text, not on the raw HTML.
                    String text = document.text();
                    System.out.println("regexgurad: " + text);
                    // Picks each variant's resolution and signed stream URL out of the playlist text
                    Pattern pattern = Pattern.compile("#EXT-X-STREAM-INF:.*?RESOLUTION=(\\d+x\\d+).*?\\s(https://[^\"\\s]+\\?sig=[^&\\s]+&expires=\\d+)");
                    // Worked case: text holding a variant tag with RESOLUTION=1280x720 on its
                    // line, then whitespace and an https address carrying sig and expires
                    // parameters, gives group 1 as 1280x720 and group 2 as that address, up to the
                    // next whitespace or quote. Without DOTALL the dot stays within one line, so
                    // RESOLUTION must share the tag's line.
                    Matcher matcher = pattern.matcher(text);
                    while (matcher.find()) {
                        String resolution = matcher.group(1);
                        String streamUrl = matcher.group(2);
                        // The URL capture stops at whitespace, so it never runs into the next tag.
                        // Any capture that contains an I-frame tag is skipped.
                        if (!streamUrl.contains("#EXT-X-I-FRAME-STREAM-INF")) {
                            System.out.println("Label: " + resolution + ", Index: " + streamUrl);
                            // Each match is posted on its own to the UI thread as a TaskRunnable
                            // with code 11, so three variants mean three posts.
                            this.activity.runOnUiThread(new TaskRunnable(11, this, resolution, streamUrl));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                response.body.string();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
