/*
 * Handles the HTTP replies that resolve playable links for a Server_Activity_FS, with the mode set
 * at construction choosing how a body is read. Mode 0 pulls file and label pairs out of player
 * script text, mode 1 reads a JSON array of url and value objects, and any other mode takes iframe
 * src attributes from an HTML page. The first two modes add MediaItem entries directly to
 * activity.items, filtered by activity.selectedQuality, and call Server_Activity_FS.updateList
 * after each one. The last mode hands its result to ViewUpdateTask with code 11. Failures post a
 * mode-specific task through runOnUiThread.
 */
package app.scraper;

import app.click.ViewUpdateTask;
import app.data.MediaItem;

import com.lanrivex.see.Server_FS.Activity.Server_Activity_FS;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import parser.HtmlParser;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import nodes.HtmlElements;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calls.HttpCall;

public final class LinkParseCallback implements HttpCallback {

    /**
     * 0, 1 or any other value; selects both the parser in onResponse and the failure task in
     * onFailure.
     */
    public final int mode;
    /**
     * Target of every posted task and owner of the items list, selectedQuality, showTitle and
     * detailUrl used to build each MediaItem.
     */
    public final Server_Activity_FS activity;

    public LinkParseCallback(Server_Activity_FS activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onFailure(IOException exception) {
        // A network failure posts code 0 of the task matching the mode: ServerRetryTask for mode
        // 0, ServerUpdateTask for mode 1, and ServerFsRefreshRunnable for the rest.
        switch (mode) {
            case 0:
                activity.runOnUiThread(new ServerRetryTask(this, 0));
                break;

            case 1:
                activity.runOnUiThread(new ServerUpdateTask(this, 0));
                break;

            default:
                activity.runOnUiThread(new ServerFsRefreshRunnable(this, 0));
                break;
        }

    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        // Only failure and mode-2 results go through runOnUiThread; modes 0 and 1 add to
        // activity.items and call updateList directly on the thread that invokes this method.
        ResponseBody responseBody = response.body;
        boolean isSuccessful = response.successful;
        switch (mode) {
            case 0 -> {
                try {
                    // A non-success status posts ServerRetryTask with code 1 without reading the
                    // body.
                    if (!isSuccessful) {
                        activity.runOnUiThread(new ServerRetryTask(this, 1));
                        return;
                    }

                    String responseString = responseBody.string();
                    JSONArray linkArray = null;
                    try {
                        // Rewrites the player's {file:"...",label:"..."} entries as a JSON array
                        Matcher matcher = Pattern.compile("\\{file:\"([^\"]+)\",label:\"([^\"]+)\"").matcher(responseString);
                        StringBuilder sb = new StringBuilder();
                        sb.append("[");
                        boolean first = true;

                        // Example: {file:"a.m3u8",label:"720p"} and {file:"b.m3u8",label:"auto"}
                        // become
                        // [{"file":"a.m3u8","label":"720p"},{"file":"b.m3u8","label":"auto"}]. The
                        // first flag keeps a comma off the first entry, and text with no match
                        // yields [].
                        while (matcher.find()) {
                            if (!first) sb.append(",");

                            String link = matcher.group(1);
                            String label = matcher.group(2);

                            sb.append("{\"file\":\"").append(link)
                                    .append("\",\"label\":\"").append(label)
                                    .append("\"}");
                            first = false;
                        }

                        sb.append("]");
                        String jsonString = sb.toString();

                        linkArray = new JSONArray(jsonString);
                    } catch (JSONException e) {
                        // A parse error here is logged and ends the call without posting any task.
                        e.printStackTrace();
                        android.util.Log.e("FaselSecond", "JSON parse error: " + e.getMessage());
                        return;
                    }

                    for (int i = 0; i < linkArray.length(); i++) {
                        try {
                            JSONObject obj = linkArray.getJSONObject(i);


                            String link = obj.getString("file");


                            // The label gets the quality prefix, and its first "auto" is replaced
                            // by the automatic word plus a space. For example, "auto" becomes that
                            // word with a trailing space, while "720p" only gains the prefix.
                            String quality = "جودة " + obj.getString("label").
                                    replaceFirst("auto", "تلقائية ");


                            android.util.Log.d("Link22", link);
                            android.util.Log.d("Quality22", quality);


                            // If selectedQuality contains "auto", every entry is added; otherwise
                            // only entries whose label had no "auto" are kept. Example: with
                            // selectedQuality "1080p", the 720p entry is added and the auto entry
                            // is dropped.
                            if (activity.selectedQuality.contains("auto")) {
                                activity.items.add(new MediaItem(link, quality, activity.showTitle, activity.detailUrl, link));
                            } else {
                                if (!quality.contains("تلقائية")) {

                                    activity.items.add(new MediaItem(link, quality, activity.showTitle, activity.detailUrl, link));
                                }
                            }


                            // Called once per entry, so the list is refreshed after each pass,
                            // including passes whose entry was filtered out.
                            Server_Activity_FS.updateList(activity);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            android.util.Log.e("FaselSecond", "JSON parse error: " + e.getMessage());
                            // A bad entry stops the loop, and entries already added stay in items.
                            return;
                        }
                    }

                } catch (Exception exception) {
                    exception.printStackTrace();
                    // Any other exception, such as a failure reading the body, posts
                    // ServerRetryTask with code 2.
                    activity.runOnUiThread(new ServerRetryTask(this, 2));
                }
            }

            case 1 -> {
                try {
                    if (!isSuccessful) {
                        // Mode 1 reports failures through ServerUpdateTask: code 1 for a failed
                        // status and code 2 for a parse or read error.
                        activity.runOnUiThread(new ServerUpdateTask(this, 1));
                    } else {
                        String responseString = responseBody.string();
                        JSONArray linkArray = null;
                        try {
                            // The body must be a top-level JSON array whose objects have "url" and
                            // "value" strings. Any other body posts the failure task and
                            // returns.
                            linkArray = new JSONArray(responseString);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            activity.runOnUiThread(new ServerUpdateTask(this, 2));
                            return;
                        }

                        for (int i = 0; i < linkArray.length(); i++) {
                            try {
                                // Each entry is read as an object with string fields url and
                                // value; value gets the same prefix, the same auto rewrite and the
                                // same selectedQuality filter as in mode 0.
                                String link = linkArray.getJSONObject(i).getString("url");
                                String quality = "جودة " + linkArray.getJSONObject(i).getString("value").
                                        replaceFirst("auto", "تلقائية ");
                                android.util.Log.d("Link", link);
                                android.util.Log.d("Quality", quality);
                                if (activity.selectedQuality.contains("auto")) {
                                    activity.items.add(new MediaItem(link, quality, activity.showTitle, activity.detailUrl, link));
                                } else {
                                    if (!quality.contains("تلقائية")) {
                                        activity.items.add(new MediaItem(link, quality, activity.showTitle, activity.detailUrl, link));
                                    }
                                }
                                Server_Activity_FS.updateList(activity);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A bad object ends the loop without posting a task, and earlier
                                // entries remain in items.
                                return;
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    activity.runOnUiThread(new ServerUpdateTask(this, 2));
                }
            }

            // An unsuccessful response posts the failure task in this mode.
            default -> {
                try {
                    if (isSuccessful) {
                        String responseString = responseBody.string();

                        var utils = HtmlParser.parse(responseString);
                        // Only iframes inside div.videoRow within div.signleWatch are read. The
                        // loop logs each src, so quality ends as the last one, or null when none
                        // match, and that value goes to ViewUpdateTask with code 11.
                        HtmlElements elements = utils.select("div.signleWatch div.videoRow iframe");
                        String quality = null;
                        for (int i = 0; i < elements.size(); i++) {
                            quality = elements.get(i).attr("src");
                            android.util.Log.d("QUALITY_FASEL_DETAIL", quality);

                        }
                        activity.runOnUiThread(new ViewUpdateTask(this, quality, 11));
                    } else {
                        // The unread body is closed before ServerFsRefreshRunnable with code 1 is
                        // posted.
                        responseBody.close();
                        activity.runOnUiThread(new ServerFsRefreshRunnable(this, 1));
                    }


                } catch (Exception exception) {
                    exception.printStackTrace();
                    // Read or parse errors post the same code 1 task as a failed status.
                    activity.runOnUiThread(new ServerFsRefreshRunnable(this, 1));
                }
            }
        }
    }
}
