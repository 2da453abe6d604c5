/*
 * Turns URLs reported by several extractor callbacks into VideoItem entries on activity.items.
 * Each entry carries the activity's referrer, userAgent and cookie plus sourceTag, and
 * Server_Activity_BO.refreshItems is called after each add. onResponse scrapes a download page
 * itself: it selects the links of the download list and reduces each label to a resolution. When
 * activity.options contains "check", it keeps only links that answer a HEAD request. kind changes
 * behaviour only in onString, where it picks the server label. The error callbacks add nothing;
 * they log, and two of them post a UiTaskRunnable to the UI thread.
 */
package app.callbacks;

import android.util.Log;

import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;

import app.callback.GroupLoadListener;
import app.callback.LinkCallback;
import app.callback.PairSinkCallback;
import app.callback.PairsNotifier;
import app.callback.SuccessFailListener;
import app.callback.TextCallback2;
import app.callback.TextOnlyCallback;
import app.actions.UiTaskRunnable;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import calls.HttpCall;
import dom.HtmlElement;
import parser.HtmlParser;
import model.VideoItem;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

// MixDropResultHandler: يستقبل روابط الفيديو المستخرجة من MixDrop وFilemoon وMp4upload وUpstream وFilm77 وOkprime وصفحات التحميل
// ويضيفها إلى قائمة السيرفرات في Server_Activity_BO
public final class MixDropResultHandler
        implements HttpCallback, TextOnlyCallback, TextCallback2, SuccessFailListener, PairsNotifier, GroupLoadListener, LinkCallback, PairSinkCallback {

    /**
     * Only onString branches on this value: 1 gives the "MF" label and any other value gives "KP";
     * onStart logs the same message for every value.
     */
    public final int kind; // رقم يحدد نوع المصدر
    public final Server_Activity_BO activity; // مرجع للفئة الرئيسية التي تحتوي البيانات والواجهة
    /**
     * Passed unchanged as the last argument of every VideoItem this handler creates.
     */
    public final String sourceTag; // وسم المصدر الذي يمرر إلى كل عنصر فيديو



    // Constructor

    public MixDropResultHandler(Server_Activity_BO activity, String sourceTag, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.sourceTag = sourceTag;
    }


    // استجابة HTTP - يستخرج روابط التحميل وجودتها من صفحة HTML
    @Override
    public void onResponse(HttpCall call, HttpResponse response) {


        try {

            // An unsuccessful response is dropped silently, with no item and no log.
            if (response.successful) {
                // Any exception from reading or parsing the body lands in the outer catch, which
                // ends the whole loop; items added before that point stay in activity.items.
                String body = response.body.string();

                HtmlElement doc = HtmlParser.parse(body);

                // Only anchors whose class attribute is exactly "hoverable activable" inside the
                // download list match, and each match yields at most one item.
                Iterator elements = doc.select("div.Download--Wecima--Single ul.List--Download--Wecima--Single li a[class=hoverable activable]").iterator();

                while (elements.hasNext()) {
                    HtmlElement element = (HtmlElement) elements.next();
                    String uri_we = element.attr("href");
                    String resolution = element.select("resolution").text();

                    // Keeps digits and lowercase p only, so "1080p HD" becomes "1080p" and "720P"
                    // becomes "720". A label with neither gives an empty string, leaving the title
                    // as "جودة " with nothing after it.
                    resolution = resolution.replaceAll("[^0-9p]", "");

                    System.out.println("uri_we : " + uri_we);

                    System.out.println("resolution : " + resolution);

                    String hasmin = "check";

                    // The reachability check is opt-in: it runs only when options contains the
                    // substring "check".
                    boolean shouldCheck = activity.options.contains(hasmin);

                    if (shouldCheck) {
                        // فحص الرابط بطلب HEAD
                        boolean rr = false;
                        try {
                            URL url = new URL(uri_we);
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            // HEAD fetches only the status line and headers, with 5 second connect
                            // and read limits. Redirects are followed, so a moved link is judged
                            // by its final target.
                            connection.setRequestMethod("HEAD");
                            connection.setConnectTimeout(5000);
                            connection.setReadTimeout(5000);
                            connection.setInstanceFollowRedirects(true);
                            int responseCode = connection.getResponseCode();
                            // Any 2xx or 3xx status counts as reachable; for example, 404 or 500
                            // drops the link.
                            if (responseCode >= 200 && responseCode < 400) {
                                rr = true;
                            }
                        } catch (IOException e) {
                            // A malformed URL, timeout or refused connection drops only this link;
                            // the loop goes on with the next anchor.
                            rr = false;
                        }

                        if (rr) {
                            activity.items.add(new VideoItem(uri_we, "جودة " + resolution, activity.referrer, activity.userAgent, activity.cookie, sourceTag));
                        }
                    } else {
                        activity.items.add(new VideoItem(uri_we, "جودة " + resolution, activity.referrer, activity.userAgent, activity.cookie, sourceTag));
                    }

                    // Update UI
                    Server_Activity_BO.refreshItems(activity);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // يسجل فشل جلب بيانات الفيديو
    @Override
    public void onStart() {
        // Both branches log the same tag and message, so kind has no effect on what is logged
        // here.
        switch (kind) {
            case 4:
                Log.d("Error", "Failed to fetch video data");
                break;
            default:
                Log.d("Error", "Failed to fetch video data");
                break;
        }
    }


    // استقبال رابط مستخرج - يختلف حسب نوع المصدر (kind)
// kind == 1 -> Film77
// غير ذلك -> Okprime
    @Override
    public void onString(String str) {
        switch (kind) {
            case 1: // Film77
                // Kind 1 labels the item "MF"; the default branch below uses "KP" with a different
                // log tag.
                com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Extracted File URL Film77: ", str, "processFilm77");
                activity.items.add(new VideoItem(str, "سيرفر : MF", activity.referrer, activity.userAgent, activity.cookie, sourceTag));
                Server_Activity_BO.refreshItems(activity);
                break;
            default: // Okprime
                com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Extracted File URL Okprime: ", str, "OkPrime");
                activity.items.add(new VideoItem(str, "سيرفر : KP", activity.referrer, activity.userAgent, activity.cookie, sourceTag));
                Server_Activity_BO.refreshItems(activity);
                break;
        }
    }


    // خطأ نصي أثناء الاستخراج - يسجل رسالة الخطأ
    @Override
    public void onError3(String string) {
        // Only logs the text; no item is added.
        Log.e("MixDropError", string);
    }

    // استقبال زوج (رابط، اسم) - يضيف العنصر للواجهة
    @Override
    public void onPair3(String moreQualities, String uri_we) {
        // The first argument becomes the item's URL and the second its title, whatever the
        // parameter names say.
        com.google.android.material.datepicker.LogRequestDialogUtils.logDebugTwice("Extracted File URL Wish: ", moreQualities, "Server_Activity_PM",
                "Extracted File Name Wish: ", uri_we, "Server_Activity_PM");
        activity.items.add(new VideoItem(moreQualities, uri_we, activity.referrer, activity.userAgent, activity.cookie, sourceTag));
        Server_Activity_BO.refreshItems(activity);
    }

    // استقبال قوائم روابط ونصوص - يضيف كل رابط ونص للواجهة
    @Override
    public void onPairs(ArrayList uris, ArrayList names) {
        // names is read at the same index as uris, so it must be at least as long. Otherwise get
        // throws partway through, after the earlier pairs were already added.
        for (int i = 0; i < uris.size(); i++) {
            String uri = (String) uris.get(i);
            String name = (String) names.get(i);
            Log.d("processMp4upload", uri);
            activity.items.add(new VideoItem(uri, name, activity.referrer, activity.userAgent, activity.cookie, sourceTag));
            Server_Activity_BO.refreshItems(activity);
        }
    }

    // استقبال رابط Upstream - يضيف الرابط الثاني للواجهة
    @Override
    public void onGroup(String moreQualities, String master) {
        // Only the second argument is used; moreQualities is ignored.
        Log.d("processUpstream", master);
        activity.items.add(new VideoItem(master, "سيرفر : SM", activity.referrer, activity.userAgent, activity.cookie, sourceTag));
        Server_Activity_BO.refreshItems(activity);

    }

    // خطأ في الشبكة - يمرر إلى UiTaskRunnable على Thread الواجهة
    @Override
    public void onNetworkError(IOException e) {
        // The IOException is not passed on; the runnable receives only this handler and the code
        // 10.
        Runnable action = new UiTaskRunnable(this, 10);
        activity.runOnUiThread(action);

    }

    // خطأ Filemoon - يسجل الخطأ ويمرر إلى UiTaskRunnable على Thread الواجهة
    @Override
    public void onLink(String error) {
        Log.e("Filemoon", "Error: " + error);
        // Same pattern as onNetworkError, but with code 11 and after logging the error text.
        Runnable action = new UiTaskRunnable(this, 11);
        activity.runOnUiThread(action);
    }

    // رد إيجابي - يضيف رابط MixDrop للواجهة
    @Override
    public void onSuccess(String string) {
        System.out.println("processMixDrop : ".concat(string));
        // Adds the string as an "MX" server entry.
        activity.items.add(new VideoItem(string, "سيرفر : MX", activity.referrer, activity.userAgent, activity.cookie, sourceTag));
        Server_Activity_BO.refreshItems(activity);
    }

    // استقبال رابط Filemoon - يضيف الرابط للواجهة
    @Override
    public void onError2(String error) {
        // Despite its name, this callback treats its string as a playable URL and adds it with the
        // "FM" title.
        com.google.android.material.datepicker.LogRequestDialogUtils.logDebugAndMessage("URL: ", error, "Filemoon", "Filemoon",
                "Title: سيرفر :  FM");
        activity.items.add(new VideoItem(error, "سيرفر :  FM", activity.referrer, activity.userAgent, activity.cookie, sourceTag));
        Server_Activity_BO.refreshItems(activity);
    }
}
