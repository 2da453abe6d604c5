/*
 * Parses a server page for the Server_Activity_MP. In mode 0, a successful page is scanned with
 * one of two regexes chosen by sourceModes. Each match becomes an ItemDetails in activity.items,
 * and the list is redrawn on the UI thread after every match. Other modes find wire:snapshot
 * attributes, unescape them, parse them as JSON and pass each video_url in the data object or
 * array to handleVideoUrl. Transport failures, unreadable bodies and, in mode 0, unsuccessful
 * responses end in showError through a status or retry runnable.
 */
package app.ui3;

import android.app.Activity;

import com.lanrivex.see.Server_MP.Activity.Server_Activity_MP;

import connection.HttpCall;

import app.detail2.ItemDetails;

import net.jalvovia.HttpCallback;
import http.HttpResponse;
import http.ResponseBody;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import parser.HtmlParser;

public final class ServerPageCallback implements HttpCallback {
    public final Server_Activity_MP activity;
    public final int mode;

    public ServerPageCallback(final Server_Activity_MP activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(IOException e) {
        final int mode = this.mode;
        final Activity activity = this.activity;
        switch (mode) {
            default:
                e.printStackTrace();
                // Outside mode 0 the stack trace is printed before the retry runnable shows the
                // error.
                activity.runOnUiThread(new ServerRetryRunnable(this, 0));
                break;
            case 0:
                // Mode 0 posts the status runnable without logging the exception; both runnables
                // end in showError.
                activity.runOnUiThread(new ServerStatusRunnable(this, 0));
                break;
        }
    }

    @Override
    public final void onResponse(final HttpCall call, final HttpResponse response) {
        final ResponseBody body = response.body;
        final boolean successful = response.successful;
        final int mode = this.mode;
        final Server_Activity_MP activity = this.activity;
        switch (mode) {
            case 0:
                if (successful) {
                    try {
                        String html = body.string();
                        Matcher matcher2;

                        // "1" is checked before "2", so a sourceModes value containing both uses
                        // only videoPattern. With neither, nothing is added and no UI update is
                        // posted.
                        if (activity.sourceModes.contains("1")) {
                            matcher2 = Pattern.compile(activity.videoPattern).matcher(html);
                            // Each match posts ServerUiRunnable mode 0, which builds a fresh
                            // adapter over activity.items and hides progress, so the list is
                            // rebound once per match.
                            while (matcher2.find()) {
                                // In both patterns, group 1 must capture the source URL and group
                                // 2 the quality label.
                                String srcValue2 = matcher2.group(1);
                                String labelValue2 = matcher2.group(2);
                                // The detail URL is read from the intent extra "detailUrl" and
                                // parsed again for every match.
                                String url2 = activity.parseDetailUrl(activity.getIntent().getStringExtra("detailUrl"));
                                labelValue2 = "جودة  " + labelValue2;
                                System.out.println("srcValue: " + srcValue2);
                                System.out.println("labelValue: " + labelValue2);
                                // A match whose label contains excludedLabel is not added, but the
                                // UI update below still runs for it.
                                if (!labelValue2.contains(activity.excludedLabel)) {
                                    activity.items.add(new ItemDetails(srcValue2, labelValue2, activity.category, activity.id, url2, activity.extraInfo));
                                }

                                // Update RecyclerView with each new item
                                activity.runOnUiThread(new ServerUiRunnable(activity, 0));
                            }
                        } else if (activity.sourceModes.contains("2")) {
                            matcher2 = Pattern.compile(activity.altPattern).matcher(html);
                            while (matcher2.find()) {
                                // replaceAll treats replaceFrom as a regex and replaceTo as a
                                // replacement string, so "$" or "\" in replaceTo has special
                                // meaning.
                                String srcValue2 = matcher2.group(1).replaceAll(activity.replaceFrom, activity.replaceTo);
                                String labelValue2 = matcher2.group(2);
                                String url2 = activity.parseDetailUrl(activity.getIntent().getStringExtra("detailUrl"));
                                labelValue2 = "جودة  " + labelValue2;
                                System.out.println("srcValue: " + srcValue2);
                                System.out.println("labelValue: " + labelValue2);
                                if (!labelValue2.contains(activity.excludedLabel)) {
                                    activity.items.add(new ItemDetails(srcValue2, labelValue2, activity.category, activity.id, url2, activity.extraInfo));
                                }

                                // Update RecyclerView with each new item
                                activity.runOnUiThread(new ServerUiRunnable(activity, 0));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception in the scan, including regex syntax or parsing errors, is
                        // routed to the status runnable with mode 2.
                        activity.runOnUiThread(new ServerStatusRunnable(this, 2));
                    }
                } else {
                    // A non-successful response in mode 0 also ends in showError, through mode 1.
                    activity.runOnUiThread(new ServerStatusRunnable(this, 1));
                }
                break;
            default:
                if (successful) {
                    try {
                        String html = body.string();
                        HtmlParser.parse(html);
                        String video_url;
                        // The lazy group stops at the first "}" followed by a quote. For example,
                        // wire:snapshot="{&quot;data&quot;:{}}" captures {&quot;data&quot;:{}},
                        // because the inner "}" is followed by another "}", not a quote.
                        Pattern videoPattern = Pattern.compile("wire:snapshot=\\\"(\\{.*?\\})\\\"");
                        Matcher matcher = videoPattern.matcher(html);
                        while (matcher.find()) {
                            // Each snapshot is parsed on its own. A malformed one is logged and
                            // skipped, and neither stops the loop nor shows an error.
                            try {
                                // The attribute value is HTML-escaped, so &quot; must become a
                                // quote before the text parses as JSON.
                                video_url = matcher.group(1).replace("&quot;", "\"");
                                JSONObject jsonObject = new JSONObject(video_url);
                                // get throws a JSONException when "data" is missing, which lands
                                // in the inner catch; a value that is neither an object nor an
                                // array is silently ignored.
                                Object dataObject = jsonObject.get("data");
                                if (dataObject instanceof JSONObject) {
                                    JSONObject dataJson = (JSONObject) dataObject;
                                    if (dataJson.has("video_url")) {
                                        // In the URL, &amp; is unescaped to & so the query string
                                        // keeps its separators.
                                        String URL = dataJson.getString("video_url").replace("&amp;", "&");
                                        System.out.println("Video URL ||| : " + URL);
                                        activity.handleVideoUrl(URL);
                                    }
                                } else if (dataObject instanceof JSONArray) {
                                    JSONArray dataArray = (JSONArray) dataObject;
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        // getJSONObject throws for a non-object element, which
                                        // abandons the rest of that array but not later snapshots.
                                        JSONObject dataJson = dataArray.getJSONObject(i);
                                        if (dataJson.has("video_url")) {
                                            String URL = dataJson.getString("video_url").replace("&amp;", "&");
                                            System.out.println("Video URL ||| : " + URL);
                                            activity.handleVideoUrl(URL);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // In this mode only a failure to read the body shows the error; an
                        // unsuccessful response changes nothing.
                        activity.runOnUiThread(new ServerRetryRunnable(this, 1));
                    }
                }
                break;
        }
    }
}
