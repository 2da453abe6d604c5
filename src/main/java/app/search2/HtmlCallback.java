/*
 * Handles the HTTP reply for one home section. It parses the HTML and builds an AnimeItem from
 * each entry's image, cleaned title text and Base64-decoded link, appending each item to a list on
 * the shared HomeFragment. A failed request is resent on the same client with the same request and
 * this same callback, so every attempt shares one counter array. Once parsing succeeds or fails,
 * or retries run out, a follow-up is posted to the UI thread, but only while the fragment still
 * has an activity.
 */
package app.search2;

import android.util.Base64;
import android.util.Log;

import androidx.appcompat.widget.BaseRequest;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.browse2.ActionRunnable;
import app.extractor3.CallbackRunnable;
import app.model4.AnimeItem;

import html.HtmlElement;
import html.HtmlElements;
import html.HtmlParser;

import net.jalvovia.HttpClientConfig;
import app.http.HttpResponse;

import net.jalvovia.call.HttpCall;

/**
 * Parses one home section and appends an AnimeItem per link to the fragment. Type 0 fills
 * movieItems; any other value fills featuredItems (the row HomeContentUpdater shows) and selects
 * different UI follow-ups.
 */
public final class HtmlCallback implements net.jalvovia.HttpCallback {
    // يحدد القائمة التي تُملأ وما يُعرض بعد التحميل
    public final int type;
    public final HomeFragment fragment;
    /**
     * One-element array, so the retry count survives across resends of this same callback;
     * onFailure checks it and increments it.
     */
    public final int[] counter;
    public final HttpClientConfig client;
    public final BaseRequest request;

    public HtmlCallback(HomeFragment homeFragment, int[] counter, HttpClientConfig client, BaseRequest request, int type) {
        this.type = type;
        this.fragment = homeFragment;
        this.counter = counter;
        this.client = client;
        this.request = request;
    }

    @Override
    public void onFailure(IOException iOException) {
        iOException.printStackTrace();
        int[] retries = this.counter;
        // إعادة المحاولة حتى ثلاث مرات
        if (retries[0] < 3) {
            retries[0] = retries[0] + 1;
            this.client.a(this.request).e(this);
        } else if (this.fragment.getActivity() != null) {
            // The third argument is 15 for type 0 and 19 otherwise. If the fragment is detached,
            // nothing is posted and the error ends here.
            this.fragment.getActivity().runOnUiThread(new ActionRunnable(this, iOException, this.type == 0 ? 15 : 19));
        }
    }

    @Override
    public void onResponse(HttpCall httpCall, HttpResponse httpResponse) {
        if (httpResponse.P) {
            try {
                HtmlElement document = HtmlParser.parse(httpResponse.G.l());
                // The three selectors share one path so their results line up by index. The loop
                // runs over links.size(), so if images or titles had fewer matches, get(index)
                // would throw and land in the outer catch.
                HtmlElements links = document.select("div.home-items-sec ul.home-items-container li.type_item_box a.type_item");
                HtmlElements images = document.select("div.home-items-sec ul.home-items-container li.type_item_box a.type_item div.item_wrapper img");
                HtmlElements titles = document.select("div.home-items-sec ul.home-items-container li.type_item_box a.type_item div.item_wrapper div.item_title");
                int size = links.size();
                int index = 0;
                while (index < size) {
                    String imageUrl = images.get(index).attr("data-image");
                    // url stays empty when decoding fails, so the item is still added, with an
                    // empty link, rather than dropped.
                    String url = "";
                    try {
                        // Malformed input throws
                        // IllegalArgumentException, which is caught below.
                        url = new String(Base64.decode(links.get(index).attr("data-clse"), Base64.DEFAULT), StandardCharsets.UTF_8);
                        Log.d("DecodedURL", "الرابط: " + url);
                    } catch (IllegalArgumentException e) {
                        Log.e("DecodeError", "خطأ في فك Base64: " + e.getMessage()); // خطأ في فك Base64
                    } catch (Exception e) {
                        Log.e("DecodeError", "حدث خطأ غير متوقع: " + e.getMessage()); // أي أخطاء أخرى
                    }

                    // Each replaceFirst removes only the first occurrence of its word; "الكرتون"
                    // appears twice, so up to two copies go. Longer forms come before their
                    // shorter stems, such as "مسلسلات" before "مسلسل" and "كاملة" before "كامل",
                    // so no fragment is left behind. "ارك" is rewritten, not removed. The last
                    // call, replace, removes every occurrence of its phrase before trim.
                    String title = titles.get(index).text()
                            .replaceFirst("الكرتون", "")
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
                    // Items are appended to whatever the list already holds; nothing is cleared
                    // here.
                    if (this.type == 0) {
                        this.fragment.movieItems.add(new AnimeItem(imageUrl, title, url));
                    } else {
                        this.fragment.featuredItems.add(new AnimeItem(imageUrl, title, url));
                    }
                    index++;
                }
                // If the fragment was detached while parsing, the parsed items stay in its lists,
                // but no UI update is posted.
                if (this.fragment.getActivity() != null) {
                    if (this.type == 0) {
                        this.fragment.getActivity().runOnUiThread(new CallbackRunnable(this, 2));
                    } else {
                        this.fragment.getActivity().runOnUiThread(new HomeContentUpdater(this, 0));
                    }
                    return;
                }
                return;
            } catch (Exception e2) {
                e2.printStackTrace();
                if (this.type != 0 && this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new ActionRunnable(this, e2, 20));
                }
                return;
            }
        }
        // When httpResponse.P is false there is no retry. Type 0 does nothing further, while other
        // types run HomeContentUpdater with type 1.
        if (this.type != 0 && this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new HomeContentUpdater(this, 1));
        }
    }
}
