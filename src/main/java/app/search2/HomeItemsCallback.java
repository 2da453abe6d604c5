/*
 * Scrapes an HTML listing of home items into a HomeFragment. Each successful response is parsed,
 * and the link, image and title elements under one container path are walked by index. Each link's
 * data-clse attribute is Base64-decoded into a detail URL, and the title is cleaned before an
 * entry is stored. Mode 0 stores ServerEntryAf entries in detailItems and posts LoadHomeTask;
 * other modes store AnimeItem entries in seriesItems and post CallbackRunnable. On an IOException
 * the same request is re-enqueued with this callback until the shared attempts counter reaches 3,
 * and after that the error goes to an ActionRunnable.
 */
package app.search2;

import android.util.Base64;
import android.util.Log;

import androidx.appcompat.widget.HttpRequest;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import app.model4.AnimeItem;
import model.ServerEntryAf;

import app.browse2.ActionRunnable;
import app.extractor3.CallbackRunnable;

import dom.HtmlElement;

import parser.HtmlParser;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import connection.HttpCall;

public final class HomeItemsCallback implements HttpCallback {
    /**
     * Mode 0 fills detailItems with ServerEntryAf entries. Any other value fills seriesItems with
     * AnimeItem entries and uses different follow-up task codes.
     */
    public final int mode;
    public final HttpClient2 client;
    public final HomeFragment fragment;
    /**
     * A one-element array lets the retry count survive across re-enqueued calls, which all reuse
     * this same callback. onFailure reads attempts[0] and increments it.
     */
    public final int[] attempts; // لإعادة المحاولات
    /**
     * This request is sent again unchanged through client.newCall on each retry.
     */
    public final androidx.appcompat.widget.BaseRequest request; // لإعادة طلب HTTP

    public HomeItemsCallback(HomeFragment fragment, int[] attempts, HttpClient2 client, androidx.appcompat.widget.BaseRequest request, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.attempts = attempts;
        this.client = client;
        this.request = request;
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        switch (mode) {
            case 0: {
                // Only response.successful is checked. A non-successful response is not retried,
                // unlike an IOException in onFailure.
                ResponseBody body = response.body;

                if (response.successful) { // الاستجابة ناجحة
                    try {
                        HtmlElement document = HtmlParser.parse(body.string());

                        // All three selectors share the same container path, so the i-th link,
                        // image and title are taken to belong to the same item. The loop count
                        // comes from the links alone.
                        var linkElements = document.select("div.home-items-sec ul.home-items-container li.type_item_box a.type_item");
                        var detailLinkElements = document.select("div.home-items-sec ul.home-items-container li.type_item_box a.type_item div.item_wrapper img");
                        var titleElements = document.select("div.home-items-sec ul.home-items-container li.type_item_box a.type_item div.item_wrapper div.item_title");

                        for (int i = 0, size = linkElements.size(); i < size; i++) {
                            var detailLinkElement = detailLinkElements.elementAt(i);
                            // The image URL comes from the data-image attribute of the img
                            // element.
                            String detailImageLink = detailLinkElement.attr("data-image");

                            // If decoding fails, detailUrl keeps this empty default and the entry
                            // is still added with it.
                            String detailUrl = "";
                            try {
                                String encodedLink = linkElements.elementAt(i).attr("data-clse");
                                // استخدام Base64 لفك التشفير (تحويله من سلسلة Base64 إلى سلسلة عادية)
                                byte[] decodedBytes = Base64.decode(encodedLink, Base64.DEFAULT);
                                // The decoded bytes are read as UTF-8 to form the detail URL.
                                detailUrl = new String(decodedBytes, StandardCharsets.UTF_8);
                                Log.d("DecodedURL", "الرابط: " + detailUrl);
                            } catch (IllegalArgumentException e) {
                                // خطأ في Base64
                                Log.e("DecodeError", "خطأ في فك Base64: " + e.getMessage());
                            } catch (Exception e) {
                                // خطأ غير متوقع
                                Log.e("DecodeError", "حدث خطأ غير متوقع: " + e.getMessage());
                            }
                            String title = titleElements.elementAt(i).text();

                            // Each replaceFirst removes only the first occurrence of one word, and
                            // the first word in the chain appears twice, so up to two of its
                            // occurrences go. Longer words come before shorter words they contain,
                            // so the shorter pattern cannot leave a stray ending behind. One call
                            // substitutes a different spelling instead of removing. replaceFirst
                            // treats its pattern as a regular expression, which works for plain
                            // words, but the final phrase has a plus sign, so it uses replace,
                            // which is literal and removes every occurrence. trim then drops
                            // leftover spaces.
                            title = title.replaceFirst("الكرتون", "")
                                    .replaceFirst("عربي", "")
                                    .replaceFirst("مسلسلات", "")
                                    .replaceFirst("كرتون", "")
                                    .replaceFirst("الكرتون", "")
                                    .replaceFirst("كاملة", "")
                                    .replaceFirst("اوفا", "")
                                    .replaceFirst("أوفا", "")
                                    .replaceFirst("جميع", "")
                                    .replaceFirst("حلقات", "")
                                    .replaceFirst("ارك", "آرك")
                                    .replaceFirst("كامل", "")
                                    .replaceFirst("مشاهدة", "")
                                    .replaceFirst("مسلسل", "")
                                    .replaceFirst("انمي", "")
                                    .replaceFirst("فيلم", "")
                                    .replaceFirst("سلسلة", "")
                                    .replaceFirst("افلام", "")
                                    .replaceFirst("اون لاين", "")
                                    .replaceFirst("الحلقة", "")
                                    .replace("مترجم + مدبلج", "").trim();

                            System.out.println("detailUrl : " + detailUrl);

                            // Collections.shuffle runs after every add, so the whole list is
                            // reshuffled each time, including entries from earlier responses, and
                            // its final order is random.
                            fragment.detailItems.add(new ServerEntryAf(title, detailImageLink, detailUrl));
                            Collections.shuffle(fragment.detailItems);
                        }

                        // The UI follow-up is posted only after the loop. If the fragment is
                        // detached, getActivity() is null and nothing is posted, although the
                        // entries are already in detailItems.
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new LoadHomeTask(this, 0));
                        }
                    } catch (Exception e) {
                        // Any parse or extraction exception ends the loop early and keeps the
                        // entries added so far. The exception is handed to ActionRunnable with
                        // code 18 on the main thread.
                        e.printStackTrace();
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new ActionRunnable(this, e, 18));
                        }
                    }
                } else { // محاولة فاشلة
                    // A non-successful status posts LoadHomeTask with mode 1 instead of 0, and
                    // nothing is parsed.
                    try {
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new LoadHomeTask(this, 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new ActionRunnable(this, e, 18));
                        }
                    }
                }
                break;
            }
            default: {
                // In this mode a non-successful response is ignored: there is no parse, no retry
                // and no UI task.
                if (response.successful) {
                    try {
                        HtmlElement document = HtmlParser.parse(response.body.string());

                        // استخراج العناصر (رابط، صورة، عنوان)
                        var linkElements = document.select("div.home-items-sec ul.home-items-container li.type_item_box a.type_item");
                        var detailLinkElements = document.select("div.home-items-sec ul.home-items-container li.type_item_box a.type_item div.item_wrapper img");
                        var titleElements = document.select("div.home-items-sec ul.home-items-container li.type_item_box a.type_item div.item_wrapper div.item_title");
                        for (int i = 0, size = linkElements.size(); i < size; i++) {
                            var detailLinkElement = detailLinkElements.elementAt(i);
                            String detailImageLink = detailLinkElement.attr("data-image");

                            String detailUrl = "";
                            try {
                                String encodedLink = linkElements.elementAt(i).attr("data-clse");
                                // استخدام Base64 لفك التشفير (تحويله من سلسلة Base64 إلى سلسلة عادية)
                                byte[] decodedBytes = Base64.decode(encodedLink, Base64.DEFAULT);
                                detailUrl = new String(decodedBytes, StandardCharsets.UTF_8);
                                Log.d("DecodedURL", "الرابط: " + detailUrl);
                            } catch (IllegalArgumentException e) {
                                // خطأ في Base64
                                Log.e("DecodeError", "خطأ في فك Base64: " + e.getMessage());
                            } catch (Exception e) {
                                // خطأ غير متوقع
                                Log.e("DecodeError", "حدث خطأ غير متوقع: " + e.getMessage());
                            }
                            String title = titleElements.elementAt(i).text();

                            title = title.replaceFirst("الكرتون", "")
                                    .replaceFirst("عربي", "")
                                    .replaceFirst("مسلسلات", "")
                                    .replaceFirst("كرتون", "")
                                    .replaceFirst("الكرتون", "")
                                    .replaceFirst("كاملة", "")
                                    .replaceFirst("اوفا", "")
                                    .replaceFirst("أوفا", "")
                                    .replaceFirst("جميع", "")
                                    .replaceFirst("حلقات", "")
                                    .replaceFirst("ارك", "آرك")
                                    .replaceFirst("كامل", "")
                                    .replaceFirst("مشاهدة", "")
                                    .replaceFirst("مسلسل", "")
                                    .replaceFirst("انمي", "")
                                    .replaceFirst("فيلم", "")
                                    .replaceFirst("سلسلة", "")
                                    .replaceFirst("افلام", "")
                                    .replaceFirst("اون لاين", "")
                                    .replaceFirst("الحلقة", "")
                                    .replace("مترجم + مدبلج", "").trim();


                            // إضافة العنصر إلى القائمة
                            fragment.seriesItems.add(new AnimeItem(detailImageLink, title, detailUrl));
                        }

                        // تحديث الواجهة بعد معالجة جميع العناصر
                        {
                            Fragment f = this.fragment;
                            if (f.getActivity() != null) {
                                f.getActivity().runOnUiThread(new CallbackRunnable(this, 4));
                            }
                        }

                    } catch (Exception e) {
                        // Errors here are only printed, so the UI gets no follow-up and
                        // seriesItems keeps whatever was added before the failure.
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(IOException e) {
        switch (mode) {
            case 0: {
                e.printStackTrace();
                // The shared counter is read, compared against 3 and incremented before the same
                // request is re-enqueued with this callback. If attempts[0] starts at 0, failures
                // seen at counts 0, 1 and 2 retry, so the fourth failure reaches the else branch.
                int currentAttempt = attempts[0];
                if (currentAttempt < 3) { // إذا كانت المحاولة الحالية أقل من 3
                    currentAttempt++;
                    attempts[0] = currentAttempt; // تحديث العداد
                    client.newCall(request).enqueue(this); // إعادة المحاولة
                } else {
                    // فشل نهائي بعد 3 محاولات
                    // تحديث الواجهة في خيط رئيسي (Main Thread)
                    if (fragment.getActivity() != null) {
                        // The final failure is reported with code 17 in mode 0 and code 21
                        // otherwise. In both modes nothing is posted when the fragment has no
                        // activity.
                        fragment.getActivity().runOnUiThread(new ActionRunnable(this, e, 17));
                    }
                }
                break;
            }
            default: {
                e.printStackTrace();
                int currentAttempt = attempts[0];
                if (currentAttempt < 3) { // إذا كانت المحاولة الحالية أقل من 3
                    currentAttempt++;
                    attempts[0] = currentAttempt; // تحديث العداد
                    client.newCall(request).enqueue(this); // إعادة المحاولة
                } else {
                    // فشل نهائي بعد 3 محاولات
                    // تحديث الواجهة في خيط رئيسي (Main Thread)
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ActionRunnable(this, e, 21));
                    }
                }
                break;
            }
        }
    }
}
