/*
 * Gathers video links for the shared Server_Activity_JO through several listener interfaces;
 * `kind` only changes what some of them do. Each result becomes an AnimeDetails built from the
 * link, a label, the activity's title and image, and the stored url, then goes into
 * activity.items, followed by refreshServers. In onResponse, kind 0 pulls link/quality pairs out
 * of the body with a regex set on the activity. Any other kind reads an HLS master playlist and
 * passes each variant to TaskRunnable on the UI thread.
 */
package app.scrape;

import android.util.Log;

import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;

import app.callback.AflamLink;
import app.callback.ItemListListener;
import app.callback.ItemListCallback;
import app.callback.ItemsSink2;
import app.callback.PairListener;
import app.callback.PairsLoadListener;
import app.callback.SuccessErrorListener;
import app.callback.TextAndItemsCallback;
import app.callbacks2.UiTask;
import app.dom.HtmlElement;
import app.model3.AnimeDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.parser.HtmlParser;

import net.connection.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;

public final class VideoLinkCallback implements HttpCallback, ItemsSink2, ItemListListener, ItemListCallback, SuccessErrorListener, PairsLoadListener, TextAndItemsCallback, PairListener {

    /**
     * Selects the log tag in onStart, the label in onItems3 and the branch in onResponse. In
     * onFailure, any non-zero value also shows a UI error.
     */
    public final int kind;
    public final Server_Activity_JO activity;
    /**
     * The detail URL attached to every entry this callback adds, whatever link the entry plays.
     */
    public final String url;

    public VideoLinkCallback(Server_Activity_JO outer,String detailUrl ,int index) {
        this.kind = index;
        this.activity = outer;
        this.url = detailUrl;

    }

    @Override
    public void onStart() {
        // Only logs, with a tag picked by kind, and changes no state.
        switch (kind) {
            case 1:
                android.util.Log.d("ErrorShofhaHelper", "Failed to fetch video data");
                return;
            case 2:
                Log.d("ErrorAflamHelper", "فشل في جلب البيانات");
                return;
            case 3:
                Log.d("ErrorGoved", "Failed to fetch video data");
                return;
            default:
                android.util.Log.d("ErrorVadbam", "Failed to fetch video data");
                return;
        }
    }

    @Override
    public void onItems3(ArrayList arrayList) {
        Server_Activity_JO outer = this.activity;
        switch (kind) {
            case 1:
                for (int i = 0; i < arrayList.size(); i++) {
                    String videoUrl = (String) arrayList.get(i);
                    android.util.Log.d("processShofha", videoUrl);
                    outer.items.add(new AnimeDetails(videoUrl, "سيرفر : SH", outer.animeTitle, outer.animeImage, url));
                    // The list is refreshed after each added entry, not once at the end.
                    Server_Activity_JO.refreshServers(outer);
                }
                return;
            case 2:
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    AflamLink link = (AflamLink) it.next();
                    // This local shadows the field; the entry below still uses this.url as its
                    // detail URL.
                    String url = link.url;
                    String sherh = link.label;
                    Log.d("processAflam", "URL: " + url + " | Label: " + sherh);
                    // A null or empty label falls back to the fixed server label. Otherwise the
                    // label gets a fixed suffix, so "720" shows as "720" followed by that suffix.
                    String qualityName = (sherh == null || sherh.isEmpty()) ? "سيرفر : FA" : sherh.concat(" جودة");
                    outer.items.add(new AnimeDetails(link.url, qualityName, outer.animeTitle, outer.animeImage, this.url));
                    Server_Activity_JO.refreshServers(outer);
                }
                return;
            default:
                for (int i = 0; i < arrayList.size(); i++) {
                    String videoUrl = (String) arrayList.get(i);
                    android.util.Log.d("processGoved", videoUrl);
                    outer.items.add(new AnimeDetails(videoUrl, "سيرفر : GV", outer.animeTitle, outer.animeImage, url));
                    Server_Activity_JO.refreshServers(outer);
                }
                return;
        }
    }


    @Override
    public void onError3(String str) {
        android.util.Log.e("LuLuStreamError", str);
    }

    @Override
    public void onPair3(String str, String str1) {
        com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Extracted File URL Down: ", str, "MainActivity");
        activity.items.add(new AnimeDetails(str, str1, activity.animeTitle, activity.animeImage, url));
        Server_Activity_JO.refreshServers(activity);
    }

    @Override
    public void onPairs(ArrayList arrayList, ArrayList arrayList2) {
        Server_Activity_JO outer = this.activity;
        // The second list is read at the same index as the first, so it must have at least as many
        // elements. If it is shorter, an IndexOutOfBoundsException stops the loop after the
        // entries already added.
        for (int i = 0; i < arrayList.size(); i++) {
            String linklink = (String) arrayList.get(i);
            String qualitynamee = (String) arrayList2.get(i);
            android.util.Log.d("processVadbam", linklink);
            outer.items.add(new AnimeDetails(linklink, qualitynamee, outer.animeTitle, outer.animeImage, url));
            Server_Activity_JO.refreshServers(outer);
        }
    }

    @Override
    public void onFailure(IOException e) {
        // Kind 0 only prints the failure, while other kinds post UiTask 18 with the exception to
        // the UI thread.
        if (kind != 0) {
            activity.runOnUiThread(new UiTask(this, e, 18)); return;
        }
        e.printStackTrace();
    }

    @Override
    public void onSuccess(String str) {
        System.out.println("processLuluStream : ".concat(str));
        activity.items.add(new AnimeDetails(str, "سيرفر : SO", activity.animeTitle, activity.animeImage, url));
        Server_Activity_JO.refreshServers(activity);
    }

    @Override
    public void onText3(String str) {
        com.google.android.material.datepicker.LogRequestDialogUtils.logError("Error: ", str, "Okru");
    }

    @Override
    public void onItems(ArrayList arrayList) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Each element must be a String array holding the link at index 0 and the quality
            // label at index 1.
            String[] data = (String[]) it.next();
            String videoUrl = data[0];
            String qualityName = data[1];
            Log.d("Okru", "Link: " + videoUrl + " | Quality: " + qualityName);
            activity.items.add(new AnimeDetails(videoUrl, qualityName, activity.animeTitle, activity.animeImage, url));
            Server_Activity_JO.refreshServers(activity);
        }
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        String body;
        Server_Activity_JO outer = this.activity;
        switch (kind) {
            case 0:
                if (response.successful) {
                    try {
                        body = response.body.string();
                        // The regex mode is tested with contains, and "1" takes priority over "2".
                        // In mode 1, group 1 of qualityRegex is the link and group 2 the quality
                        // name. A value with neither digit adds nothing.
                        if (outer.qualityRegexMode.contains("1")) {
                            Pattern duroPattern = Pattern.compile(outer.qualityRegex);
                            Matcher duroMatcher = duroPattern.matcher(body);
                            while (duroMatcher.find()) {
                                String srcValue = (duroMatcher.group(1));
                                String qualtiname = duroMatcher.group(2);
                                String addedTitle = outer.getIntent().getStringExtra("detailUrl");
                                String labelValue = "جودة  " + qualtiname;
                                System.out.println("srcValue: " + srcValue);
                                System.out.println("labelValue: " + labelValue);
                                // Labels that contain excludedQualityLabel are skipped, but the
                                // list is still refreshed for every match.
                                if (!labelValue.contains(outer.excludedQualityLabel)) {
                                    outer.items.add(new AnimeDetails(srcValue, labelValue, outer.animeTitle, outer.animeImage, url));
                                }
                                Server_Activity_JO.refreshServers(outer);
                            }
                        } else if (outer.qualityRegexMode.contains("2")) {
                            Pattern dropboxPattern = Pattern.compile(outer.altQualityRegex);
                            Matcher dropboxMatcher = dropboxPattern.matcher(body);
                            while (dropboxMatcher.find()) {
                                // Mode 2 also rewrites each matched link with the activity's find
                                // regex and replacement before storing it.
                                String srcValue = dropboxMatcher.group(1).replaceAll(outer.linkFindRegex, outer.linkReplacement);
                                String qualtiname = dropboxMatcher.group(2);
                                String addedTitle = outer.getIntent().getStringExtra("detailUrl");
                                String labelValue = "جودة  " + qualtiname;
                                System.out.println("srcValue: " + srcValue);
                                System.out.println("labelValue: " + labelValue);
                                if (!labelValue.contains(outer.excludedQualityLabel)) {
                                    outer.items.add(new AnimeDetails(srcValue, labelValue, outer.animeTitle, outer.animeImage, url));
                                }
                                Server_Activity_JO.refreshServers(outer);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                if (response.successful) {
                    try {
                        body = response.body.string();
                        try {
                            HtmlElement doc = HtmlParser.parse(body);
                            System.out.println("doc: " + doc);
                            String regexgurad = doc.html();
                            System.out.println("regexgurad: " + regexgurad);

                            // Reads the raw HLS master playlist (doc.html() would escape & as
                            // &amp; and join the lines). Group 1 is the RESOLUTION value, e.g.
                            // "1280x720", and group 2 is the first following https URL that
                            // carries sig and expires parameters.
                            Pattern linkPattern = Pattern.compile("#EXT-X-STREAM-INF:.*?RESOLUTION=(\\d+x\\d+).*?\\s(https://[^\"\\s]+\\?sig=[^&\\s]+&expires=\\d+)");
                            Matcher qualityMatcher = linkPattern.matcher(body);
                            while (qualityMatcher.find()) {
                                String qualitynamee = qualityMatcher.group(1);
                                String linklink = qualityMatcher.group(2);
                                // The link is kept only if it does not contain the I-frame tag, so
                                // a match that ran into an I-frame line is not passed on.
                                if (!linklink.contains("#EXT-X-I-FRAME-STREAM-INF")) {
                                    System.out.println("Label: " + qualitynamee + ", Index: " + linklink);
                                    // The resolution label and link go to TaskRunnable 0, which
                                    // runs on the UI thread rather than this network callback.
                                    outer.runOnUiThread(new TaskRunnable(0, this, qualitynamee, linklink));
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
}
