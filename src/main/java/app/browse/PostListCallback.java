/*
 * Callback for a list-page HTTP request that resends the request after an I/O failure and, on a
 * response, scrapes poster, title and link triples into one of the HomeFragment's lists. The mode
 * fixed at construction picks the list (items4, items6 or items2) and which runnable and code go
 * back to the main thread through runOnUiThread. The int array counter is shared across attempts,
 * because each retry re-enqueues this same object with the same array, so the count keeps growing
 * between attempts.
 */
package app.browse;

import androidx.appcompat.widget.BaseRequest;

import java.io.IOException;

import app.scrape2.RequestResultRunnable;
import app.listener.ActionRunnable;

import parsing.HtmlParser;
import nodes.HtmlDocument;
import select.HtmlElements;

import app.records.ThreeStringRecord;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import connection.HttpCall;

public final class PostListCallback implements HttpCallback {
    public final int mode;
    public final HomeFragment fragment;
    /**
     * A one-element array, so the retry count is incremented in place and every attempt sees the
     * same value.
     */
    public final int[] counter;
    /**
     * Client used to build a new call for the same stored request on each retry.
     */
    public final HttpClient call;
    public final BaseRequest request;

    public PostListCallback(HomeFragment fragment, int[] counter, HttpClient call, BaseRequest request, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.counter = counter;
        this.call = call;
        this.request = request;
    }

    @Override
    public final void onFailure(IOException e) {
        // The three branches differ only in the code passed to RequestResultRunnable once retries
        // run out: 23, 25, or 29 for any other mode.
        switch (this.mode) {
            case 0:
                e.printStackTrace();
                // Resend while the counter is below 3. Starting from 0, failures one to three each
                // bump it and resend, and the fourth failure is posted to the UI; with no activity
                // attached it is only logged.
                if (this.counter[0] < 3) {
                    int[] iArr = this.counter;
                    iArr[0] = iArr[0] + 1;
                    // Passing this keeps the same mode, counter and fragment for the next attempt.
                    this.call.newCall(this.request).enqueue(this);
                } else if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new RequestResultRunnable(this, 23, e));
                }
                return;
            case 1:
                e.printStackTrace();
                if (this.counter[0] < 3) {
                    int[] iArr = this.counter;
                    iArr[0] = iArr[0] + 1;
                    this.call.newCall(this.request).enqueue(this);
                } else if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new RequestResultRunnable(this, 25, e));
                }
                return;
            default:
                e.printStackTrace();
                if (this.counter[0] < 3) {
                    int[] iArr = this.counter;
                    iArr[0] = iArr[0] + 1;
                    this.call.newCall(this.request).enqueue(this);
                } else if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new RequestResultRunnable(this, 29, e));
                }
                return;
        }
    }

    @Override
    public final void onResponse(HttpCall httpCall, HttpResponse httpResponse) {
        ResponseBody responseBody = httpResponse.body;
        boolean successful = httpResponse.successful;
        // Mode 0 fills items4 and posts ActionRunnable code 1, and mode 1 fills items6 and posts
        // code 3. Any other value fills items2 and posts UpdateViewsRunnable 0, and it also
        // reports unsuccessful responses and exceptions to the UI.
        switch (this.mode) {
            case 0:
                if (successful) {
                    try {
                        // The body is read once as a string, so all three selections below query
                        // the same parsed document.
                        HtmlDocument _jsoup = HtmlParser.parse(responseBody.string());
                        // The three selectors share a prefix and differ in their last step: the
                        // anchor itself, its poster img, and its h3 title. They are read side by
                        // side at the same index, so the i-th anchor is matched with the i-th
                        // image and the i-th title.
                        HtmlElements rightItems = _jsoup.select("ul[class=Posts--List SixInRow] div.Small--Box a");
                        HtmlElements leftItems = _jsoup.select("ul[class=Posts--List SixInRow] div.Small--Box a div.Poster img");
                        HtmlElements bothItems = _jsoup.select("ul[class=Posts--List SixInRow] div.Small--Box a h3.title");
                        // The loop bound comes from the anchor list. Any exception while reading
                        // an entry lands in the catch below, which only logs it; entries added
                        // before that stay in items4, and no UI update is posted.
                        int maximum = rightItems.size();
                        for (int i = 0; i < maximum; i++) {
                            String bg = HomeFragment.stripResolutionSuffix(leftItems.getAt(i).attr("data-src"));
                            String category = rightItems.getAt(i).attr("href");
                            // Fourteen literal phrases are each removed at their first occurrence,
                            // in order. The first and fifth literals are identical, so that phrase
                            // can be removed twice. Nothing trims the result, so spaces next to
                            // removed words remain.
                            String link = bothItems.getAt(i).text().replaceFirst("\u0627\u0644\u0643\u0631\u062a\u0648\u0646", "").replaceFirst("\u0639\u0631\u0628\u064a", "").replaceFirst("\u0645\u0633\u0644\u0633\u0644\u0627\u062a", "").replaceFirst("\u0643\u0631\u062a\u0648\u0646", "").replaceFirst("\u0627\u0644\u0643\u0631\u062a\u0648\u0646", "").replaceFirst("\u0643\u0627\u0645\u0644", "").replaceFirst("\u0645\u0634\u0627\u0647\u062f\u0629", "").replaceFirst("\u0645\u0633\u0644\u0633\u0644", "").replaceFirst("\u0627\u0646\u0645\u064a", "").replaceFirst("\u0641\u064a\u0644\u0645", "").replaceFirst("\u0633\u0644\u0633\u0644\u0629", "").replaceFirst("\u0627\u0641\u0644\u0627\u0645", "").replaceFirst("\u0627\u0648\u0646 \u0644\u0627\u064a\u0646", "").replaceFirst("\u0645\u062a\u0631\u062c\u0645", "");
                            // The record receives the poster URL, the cleaned title and the href,
                            // in that order.
                            this.fragment.items4.add(new ThreeStringRecord(bg, link, category));
                        }
                        // The fragment can be detached by the time the response arrives; in that
                        // case the list is still filled, but nothing is posted.
                        if (this.fragment.getActivity() != null) {
                            this.fragment.getActivity().runOnUiThread(new ActionRunnable(this, 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // In modes 0 and 1, an unsuccessful response is only closed, and no error
                        // reaches the UI.
                        responseBody.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                if (successful) {
                    try {
                        HtmlDocument _jsoup = HtmlParser.parse(responseBody.string());
                        HtmlElements rightItems = _jsoup.select("ul[class=Posts--List SixInRow] div.Small--Box a");
                        HtmlElements leftItems = _jsoup.select("ul[class=Posts--List SixInRow] div.Small--Box a div.Poster img");
                        HtmlElements bothItems = _jsoup.select("ul[class=Posts--List SixInRow] div.Small--Box a h3.title");
                        int maximum = rightItems.size();
                        for (int i = 0; i < maximum; i++) {
                            String bg = HomeFragment.stripResolutionSuffix(leftItems.getAt(i).attr("data-src"));
                            String category = rightItems.getAt(i).attr("href");
                            String link = bothItems.getAt(i).text().replaceFirst("\u0627\u0644\u0643\u0631\u062a\u0648\u0646", "").replaceFirst("\u0639\u0631\u0628\u064a", "").replaceFirst("\u0645\u0633\u0644\u0633\u0644\u0627\u062a", "").replaceFirst("\u0643\u0631\u062a\u0648\u0646", "").replaceFirst("\u0627\u0644\u0643\u0631\u062a\u0648\u0646", "").replaceFirst("\u0643\u0627\u0645\u0644", "").replaceFirst("\u0645\u0634\u0627\u0647\u062f\u0629", "").replaceFirst("\u0645\u0633\u0644\u0633\u0644", "").replaceFirst("\u0627\u0646\u0645\u064a", "").replaceFirst("\u0641\u064a\u0644\u0645", "").replaceFirst("\u0633\u0644\u0633\u0644\u0629", "").replaceFirst("\u0627\u0641\u0644\u0627\u0645", "").replaceFirst("\u0627\u0648\u0646 \u0644\u0627\u064a\u0646", "").replaceFirst("\u0645\u062a\u0631\u062c\u0645", "");
                            this.fragment.items6.add(new ThreeStringRecord(bg, link, category));
                        }
                        if (this.fragment.getActivity() != null) {
                            this.fragment.getActivity().runOnUiThread(new ActionRunnable(this, 3));
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    try {
                        responseBody.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return;
            default:
                // In this branch the try also covers the unsuccessful path, so an exception while
                // closing the body is reported through ActionRunner code 0, just like a parse
                // error.
                try {
                    if (successful) {
                        HtmlDocument _jsoup = HtmlParser.parse(responseBody.string());
                        HtmlElements rightItems = _jsoup.select("ul[class=Posts--List SixInRow] div.Small--Box a");
                        HtmlElements leftItems = _jsoup.select("ul[class=Posts--List SixInRow] div.Small--Box a div.Poster img");
                        HtmlElements bothItems = _jsoup.select("ul[class=Posts--List SixInRow] div.Small--Box a h3.title");
                        int maximum = rightItems.size();
                        for (int i = 0; i < maximum; i++) {
                            String bg = HomeFragment.stripResolutionSuffix(leftItems.getAt(i).attr("data-src"));
                            String category = rightItems.getAt(i).attr("href");
                            String link = bothItems.getAt(i).text().replaceFirst("\u0627\u0644\u0643\u0631\u062a\u0648\u0646", "").replaceFirst("\u0639\u0631\u0628\u064a", "").replaceFirst("\u0645\u0633\u0644\u0633\u0644\u0627\u062a", "").replaceFirst("\u0643\u0631\u062a\u0648\u0646", "").replaceFirst("\u0627\u0644\u0643\u0631\u062a\u0648\u0646", "").replaceFirst("\u0643\u0627\u0645\u0644", "").replaceFirst("\u0645\u0634\u0627\u0647\u062f\u0629", "").replaceFirst("\u0645\u0633\u0644\u0633\u0644", "").replaceFirst("\u0627\u0646\u0645\u064a", "").replaceFirst("\u0641\u064a\u0644\u0645", "").replaceFirst("\u0633\u0644\u0633\u0644\u0629", "").replaceFirst("\u0627\u0641\u0644\u0627\u0645", "").replaceFirst("\u0627\u0648\u0646 \u0644\u0627\u064a\u0646", "").replaceFirst("\u0645\u062a\u0631\u062c\u0645", "");
                            this.fragment.items2.add(new ThreeStringRecord(bg, link, category));
                        }
                        if (this.fragment.getActivity() != null) {
                            this.fragment.getActivity().runOnUiThread(new UpdateViewsRunnable(this, 0));
                            return;
                        }
                        return;
                    }
                    // After closing, UpdateViewsRunnable is posted with code 1 instead of the 0
                    // used for a parsed page.
                    responseBody.close();
                    if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new UpdateViewsRunnable(this, 1));
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new ActionRunner(this, e3, 0));
                        return;
                    }
                    return;
                }
        }
    }
}
