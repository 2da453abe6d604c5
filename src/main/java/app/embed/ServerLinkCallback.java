/*
 * Collects playable stream links for the server activity from several extractor callbacks and one
 * HTTP callback. Each result becomes a StreamInfo tagged with the activity's episode number, title
 * and the source string fixed at construction, and refreshUi follows every addition. The HTTP path
 * scans a fetched playlist for variant streams and posts each one to the UI thread instead of
 * adding it directly. Extractor errors are only logged.
 */
package app.embed;

import android.util.Log;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;

import app.callback.GroupLoadListener;
import app.callback.PairListener;
import app.callback.PairsNotifier;
import app.callback.SuccessErrorListener;
import app.callback.TextAndItemsCallback;
import app.callback3.ResponseRunnable;
import app.model4.StreamInfo;

import html.HtmlElement;
import support.HtmlParser;
import actions.PageLoadAction;
import net.jalvovia.HttpCallback;
import http.HttpResponse;
import connection.HttpCall;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ServerLinkCallback implements SuccessErrorListener, PairsNotifier, GroupLoadListener, TextAndItemsCallback, PairListener, HttpCallback {

    public final int kind;
    public final Server_Activity_DS activity;
    public final String source;

    public ServerLinkCallback(Server_Activity_DS windowInfo, String source, int kind) {
        this.kind = kind;
        this.activity = windowInfo;
        this.source = source;
    }

    @Override
    public final void onStart() {
        // Kind makes no difference here, because both branches log the same message.
        switch (kind) {
            case 1:
                Log.d("Error", "Failed to fetch video data");
                break;
            default:
                Log.d("Error", "Failed to fetch video data");
        }
    }

    @Override
    public final void onError3(String error) {
        Log.e("LuLuStreamError", error);
    }

    @Override
    public final void onPair3(String url, String name) {
        LogRequestDialogUtils.logDebug("Extracted File URL Down: ", url, "MainActivity");
        activity.videoItems.add(new StreamInfo(url, name, activity.episodeNumber, activity.title, source));
        activity.refreshUi();
    }

    @Override
    public final void onPairs(ArrayList links, ArrayList labels) {
        // Pairs links and labels by index, so labels must hold at least as many entries as links
        // or get(j) throws IndexOutOfBoundsException.
        for (int j = 0; j < links.size(); j++) {
            String url = (String) links.get(j);
            String label = (String) labels.get(j);
            Log.d("processMp4upload", url);
            activity.videoItems.add(new StreamInfo(url, label, activity.episodeNumber, activity.title, source));
            activity.refreshUi();
        }
    }

    @Override
    public final void onGroup(String url, String name) {
        Log.d("processUpstream", name);
        // The second argument is stored as the stream URL with a fixed label, and the first
        // argument is not used.
        activity.videoItems.add(new StreamInfo(name, "سيرفر : SM", activity.episodeNumber, activity.title, source));
        activity.refreshUi();
    }

    @Override
    public final void onFailure(IOException e) {
        // The failure is handed to a ResponseRunnable of kind 13, run through runOnUiThread rather
        // than handled here.
        activity.runOnUiThread(new ResponseRunnable(this, e, 13));
    }

    @Override
    public final void onSuccess(String link) {
        System.out.println("processLuluStream : ".concat(link));
        activity.videoItems.add(new StreamInfo(link, "سيرفر : SO", activity.episodeNumber, activity.title, source));
        activity.refreshUi();
    }

    @Override
    public final void onText3(String error) {
        LogRequestDialogUtils.logError("Error: ", error, "Okru");
    }

    @Override
    public final void onItems(ArrayList items) {
        // Each element must be a String array holding the link at index 0 and the quality label at
        // index 1.
        for (String[] item : (ArrayList<String[]>) items) {
            String link = item[0];
            String quality = item[1];
            Log.d("Okru", "Link: " + link + " | Quality: " + quality);
            activity.videoItems.add(new StreamInfo(link, quality, activity.episodeNumber, activity.title, source));
            activity.refreshUi();
        }
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {

        try {
            // Non-successful responses are dropped without any callback.
            if (response.isSuccessful) {
                // Read the response body as a string
                String string = response.body.string();
                try {
                    HtmlElement doc = HtmlParser.parse(string);
                    System.out.println("doc: " + doc);
                    String regexgurad = doc.text();
                    System.out.println("regexgurad: " + regexgurad);
                    // Regex to extract both RESOLUTION and the corresponding URL index
                    String regex = "#EXT-X-STREAM-INF:.*?RESOLUTION=(\\d+x\\d+).*?\\s(https://[^\"\\s]+\\?sig=[^&\\s]+&expires=\\d+)";
                    Pattern pattern = Pattern.compile(regex);
                    Matcher matcher = pattern.matcher(regexgurad);
                    while (matcher.find()) {
                        String resolution = matcher.group(1); // RESOLUTION part
                        String index = matcher.group(2); // Dynamic URL part
                        // A match whose URL text contains the I-frame tag is skipped. Each
                        // remaining variant is posted to the UI thread as its own PageLoadAction.
                        if (!index.contains("#EXT-X-I-FRAME-STREAM-INF")){
                            System.out.println("Label: " + resolution + ", Index: " + index);
                            activity.runOnUiThread(new PageLoadAction(25, this, resolution, index));
                        }
                    }
                } catch (Exception e) {
                    // Parse or match failures are only printed, so variants already posted stay
                    // and later ones are lost.
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
