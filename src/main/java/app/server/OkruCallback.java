package app.server;

import android.util.Log;

import app.callback.PairListener;
import app.callback.TextAndItemsCallback;
import app.content.DispatchTask;
import app.model.ServerInfo;
import app.scrape.TaskRunnable;

import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

import html.dom.HtmlElement;
import html.parse.HtmlParser;
import net.call.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Callbacks of Server_Activity_ZO for the Okru and download extractors and for the
 *  stream playlist request; every link found is added to the server list under {@code serverName}. */
public final class OkruCallback implements TextAndItemsCallback, PairListener, HttpCallback {

    public final Server_Activity_ZO activity;
    public final String serverName;

    public OkruCallback(Server_Activity_ZO activity, String serverName) {
        this.activity = activity;
        this.serverName = serverName;
    }

    @Override
    public void onPair3(String video, String title) {
        Log.i("MainActivity", "Extracted File URL Down: " + video);
        this.activity.items.add(new ServerInfo(video, title, activity.serverType, activity.showTitle, serverName));
        Server_Activity_ZO.refreshItems(this.activity);
    }

    @Override
    public void onFailure(IOException e) {
        // The exception is handed to DispatchTask variant 11 through runOnUiThread.
        activity.runOnUiThread(new DispatchTask(this, 11, e));
    }

    @Override
    public void onText3(String error) {
        Log.e("Okru", "Error: " + error);
    }

    @Override
    public void onItems(ArrayList<String[]> streamLinks) {
        // The list is refreshed once per link, not once after the loop. An empty list adds
        // nothing.
        for (String[] streamInfo : streamLinks) {
            // Each entry needs at least two elements, else ArrayIndexOutOfBoundsException.
            String link = streamInfo[0];
            String quality = streamInfo[1];
            Log.d("Okru", "Link: " + link + " | Quality: " + quality);
            activity.items.add(new ServerInfo(link, quality, activity.serverType, activity.showTitle, serverName));
            Server_Activity_ZO.refreshItems(activity);
        }
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        try {
            // A non-successful response is dropped without any callback, so no error is shown for
            // it.
            if (response.successful) {
                String body = response.body.string();
                try {
                    HtmlElement doc = HtmlParser.parse(body);
                    System.out.println("doc: " + doc);

                    // The regex runs on the raw body, so the playlist's line breaks are kept.
                    String regex = body;
                    System.out.println("regexgurad: " + regex);

                    // Each variant of the playlist: its resolution and its signed stream URL
                    Pattern pattern = Pattern.compile("#EXT-X-STREAM-INF:.*?RESOLUTION=(\\d+x\\d+).*?\\s(https://[^\"\\s]+\\?sig=[^&\\s]+&expires=\\d+)");
                    // For a tag line ending in RESOLUTION=1280x720 followed by a URL with
                    // ?sig=…&expires=123, group 1 is "1280x720" and group 2 is the URL through
                    // "123".
                    Matcher matcher = pattern.matcher(regex);

                    while (matcher.find()) {
                        String label = matcher.group(1);
                        String index = matcher.group(2);
                        // The URL stops at whitespace, so a match stays on its own line.
                        // Matches whose URL took in an I-frame tag are skipped.
                        if (!index.contains("#EXT-X-I-FRAME-STREAM-INF")) {
                            System.out.println("Label: " + label + ", Index: " + index);
                            // Each variant found is posted separately as TaskRunnable variant 15.
                            activity.runOnUiThread(new TaskRunnable(15, this, label, index));
                        }
                    }
                } catch (Exception e) {
                    // Parse and match failures are printed and swallowed, so nothing is added for
                    // this response.
                    e.printStackTrace();
                }
            } else {
                response.body.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
