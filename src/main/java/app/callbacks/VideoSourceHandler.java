package app.callbacks;

import android.util.Log;

import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;

import app.callback.AflamLink;
import app.callback.ItemListCallback;
import app.callback.ItemListListener;
import app.callback.ItemsSink2;
import app.callback.PairListener;
import app.callback.PairLoadListener;
import app.callback.PairsLoadListener;
import app.callback.SuccessErrorListener;
import app.callback.TextAndItemsCallback;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import calls.HttpCall;
import dom.HtmlElement;
import parser.HtmlParser;
import sessionKey.PageLoadAction;
import model.VideoItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// كلاس VideoSourceHandler: يستقبل روابط الفيديو المستخرجة من عدة مصادر (GoodStream, Shofha, Aflam, Goved, Vadbam, LuluStream, Okru)
// ويضيفها إلى قائمة السيرفرات في Server_Activity_BO
public final class VideoSourceHandler
        implements PairLoadListener, ItemsSink2, ItemListListener, ItemListCallback, SuccessErrorListener, PairsLoadListener, TextAndItemsCallback, PairListener, HttpCallback {

    /**
     * Selects the log tag in onStart and the list shape in onItems3 and onPairs: 0 GoodStream, 1
     * Shofha, 2 Aflam, 3 Goved. Any other value is treated as Goved in onItems3 and as Vadbam in
     * onPairs.
     */
    public final int kind; // نوع المصدر الذي يحدد سلوك بعض الدوال
    public final Server_Activity_BO activity; // مرجع إلى Activity الرئيسي
    public final String sourceTag; // وسم المصدر الذي يمرر إلى كل عنصر فيديو

    // Constructor
    // يتم تمرير الـ Activity ووسم المصدر ونوع المصدر
    public VideoSourceHandler(Server_Activity_BO activity, String sourceTag, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.sourceTag = sourceTag;
    }

    // onStart: يسجل فشل جلب بيانات الفيديو
    // يختلف الوسم حسب نوع المصدر
    @Override
    public void onStart() {
        switch (kind) {
            case 0: // GoodStream
                Log.d("ErrorGoodStream", "Failed to fetch video data");
                break;
            case 1: // Shofha
                Log.d("ErrorShofhaHelper", "Failed to fetch video data");
                break;
            case 2: // Aflam
                Log.d("ErrorAflamHelper", "فشل في جلب البيانات"); // رسالة خطأ Aflam
                break;
            case 3: // Goved
                Log.d("ErrorGoved", "Failed to fetch video data");
                break;
            default:
                Log.d("Error", "Failed to fetch video data");
                break;
        }
    }

    // onItems3: يتم استدعاؤه عند استقبال قائمة روابط فيديو
    // يختلف حسب نوع المصدر
    @Override
    public void onItems3(ArrayList videos) {
        switch (kind) {
            case 1: // Shofha -> قائمة نصوص
                for (int i = 0; i < videos.size(); i++) {
                    String videoUrl = (String) videos.get(i);
                    Log.d("processShofha", videoUrl);
                    activity.items.add(new VideoItem(videoUrl, "سيرفر : SH", activity.referrer, activity.userAgent, activity.cookie, sourceTag));
                    // The list is refreshed once per added item, not once per batch.
                    Server_Activity_BO.refreshItems(activity);
                }
                break;
            case 2: // Aflam -> قائمة AflamLink
                // For kind 2 every element must be an AflamLink. Any other element type throws
                // ClassCastException here.
                for (AflamLink link : (ArrayList<AflamLink>) videos) {
                    String url = link.url;
                    String quality = link.label;
                    Log.d("processAflam", "URL: " + url + " | Label: " + quality);
                    // A null or empty label falls back to the FA server name. Otherwise the
                    // quality gets a suffix, so "720p" becomes "720p جودة".
                    String label = (quality != null && !quality.isEmpty())
                            ? quality.concat(" جودة")
                            : "سيرفر : FA";
                    activity.items.add(new VideoItem(link.url, label, activity.referrer, activity.userAgent, activity.cookie, sourceTag));
                    Server_Activity_BO.refreshItems(activity);
                }
                break;
            default: // Goved -> قائمة نصوص
                // This covers every kind other than 1 and 2. Elements must be Strings, or the cast
                // throws ClassCastException.
                for (int i = 0; i < videos.size(); i++) {
                    String videoUrl = (String) videos.get(i);
                    Log.d("processGoved", videoUrl);
                    activity.items.add(new VideoItem(videoUrl, "سيرفر : GV", activity.referrer, activity.userAgent, activity.cookie, sourceTag));
                    Server_Activity_BO.refreshItems(activity);
                }
                break;
        }
    }

    // onNetworkError: يتم استدعاؤه عند حدوث خطأ بالشبكة
    // يمرر الخطأ إلى ResultDispatcher على Thread الواجهة
    @Override
    public void onNetworkError(IOException e) {
        // The error is not handled here. It is handed to ResultDispatcher with code 0 through
        // runOnUiThread.
        Runnable myRunnable = new ResultDispatcher(this, e, 0);
        activity.runOnUiThread(myRunnable);
    }

    // onText3: يسجل خطأ LuluStream في Logcat
    @Override
    public void onText3(String error) {
        Log.e("LuluStreamError", error);
    }

    // onError3: يسجل الخطأ (وسم Okru)
    @Override
    public void onError3(String error) {
        com.google.android.material.datepicker.LogRequestDialogUtils.logError("Error: ", error, "Okru");
    }

    // onSuccess: يتم استدعاؤه عند نجاح استخراج رابط LuluStream
    // يضيف العنصر إلى القائمة ويحدث الواجهة
    @Override
    public void onSuccess(String uri) {
        System.out.println("processLuluStream : ".concat(uri));
        activity.items.add(new VideoItem(uri, "سيرفر : SO", activity.referrer, activity.userAgent, activity.cookie, sourceTag));
        Server_Activity_BO.refreshItems(activity);
    }

    // onItems: يتم استدعاؤه عند استقبال روابط وجودة Okru
    // يضيف كل رابط إلى القائمة ويحدث الواجهة
    @Override
    public void onItems(ArrayList resultLinks) {
        // Each array needs at least two entries: index 0 is the URL and index 1 the quality label.
        // A shorter array throws ArrayIndexOutOfBoundsException.
        for (String[] linkData : (ArrayList<String[]>) resultLinks) {
            String url = linkData[0];
            String quality = linkData[1];
            Log.d("Okru", "Link: " + url + " | Quality: " + quality);
            activity.items.add(new VideoItem(url, quality, activity.referrer, activity.userAgent, activity.cookie, sourceTag));
            Server_Activity_BO.refreshItems(activity);
        }
    }

    // onResponse: يتم استدعاؤه عند استقبال استجابة HTTP
    // يقوم بتحليل الرد واستخراج روابط M3U8 وإرسالها للواجهة
    @Override
    public void onResponse(HttpCall call, HttpResponse response) {

        try {
            // An unsuccessful response is dropped silently and adds no items.
            if (response.successful) {


                String responseBody = response.body.string();


                try {


                    HtmlElement doc = HtmlParser.parse(responseBody);


                    System.out.println("doc: " + doc);

                    // The regex runs on the raw response body: html() would escape "&" to
                    // "&amp;", so "&expires=" could never match.
                    String regexgurad = responseBody;

                    System.out.println("regexgurad: " + regexgurad);

                    // Group 1 is the resolution, for example "1280x720". Group 2 is an https URL
                    // carrying ?sig= and &expires=digits. The .*? parts cannot cross line breaks,
                    // but \s can match the newline that ends the tag line.
                    Pattern pattern = Pattern.compile(
                            "#EXT-X-STREAM-INF:.*?RESOLUTION=(\\d+x\\d+).*?\\s(https://[^\"\\s]+\\?sig=[^&\\s]+&expires=\\d+)"
                    );
                    Matcher matcher = pattern.matcher(regexgurad);

                    while (matcher.find()) {
                        String label = matcher.group(1);
                        String index = matcher.group(2);


                        String rr = "#EXT-X-I-FRAME-STREAM-INF";

                        // The URL capture stops at whitespace, so it stays on its own line.
                        // Captures that reach an I-frame tag are skipped.
                        if (index.contains(rr)) continue;


                        System.out.println("Label: " + label + ", Index: " + index);


                        // Each match is posted to the UI thread separately, with the resolution as
                        // label and the signed URL as index.
                        activity.runOnUiThread(new PageLoadAction(24, this, label, index));


                    }

                } catch (Exception e) {


                    // Parse and match failures are only printed. Items already posted by earlier
                    // matches stay in the list.
                    e.printStackTrace();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // onPair3: يتم استدعاؤه عند استقبال زوج (رابط، اسم)
// يضيف العنصر إلى القائمة ويحدث الواجهة
    @Override
    public void onPair3(String first, String second) {
        // first becomes the URL and second the label of the item.
        com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Extracted File URL Down: ", first, "MainActivity");
        activity.items.add(new VideoItem(first, second, activity.referrer, activity.userAgent, activity.cookie, sourceTag));
        Server_Activity_BO.refreshItems(activity);
    }

    // onPairs: يتم استدعاؤه عند استقبال قائمة روابط وقائمة أسماء
// يضيف كل زوج إلى القائمة ويحدث الواجهة
    @Override
    public void onPairs(ArrayList firsts, ArrayList seconds) {
        switch (kind) {
            case 0: // GoodStream: يستخدم اسماً افتراضياً عند نقص الأسماء
                for (int i = 0; i < firsts.size(); i++) {
                    String url = (String) firsts.get(i);
                    // GoodStream tolerates fewer names than URLs. Missing names get the GS default
                    // label.
                    String label = (i < seconds.size()) ? (String) seconds.get(i) : "سيرفر : GS";
                    Log.d("processGoodStream", url);
                    activity.items.add(new VideoItem(url, label, activity.referrer, activity.userAgent, activity.cookie, sourceTag));
                    Server_Activity_BO.refreshItems(activity);
                }
                break;
            default: // Vadbam
                for (int i = 0; i < firsts.size(); i++) {
                    String url = (String) firsts.get(i);
                    // Every kind other than 0 needs seconds to be at least as long as firsts.
                    // Otherwise get(i) throws IndexOutOfBoundsException.
                    String label = (String) seconds.get(i);
                    Log.d("processVadbam", url);
                    activity.items.add(new VideoItem(url, label, activity.referrer, activity.userAgent, activity.cookie, sourceTag));
                    Server_Activity_BO.refreshItems(activity);
                }
                break;
        }
    }

}
