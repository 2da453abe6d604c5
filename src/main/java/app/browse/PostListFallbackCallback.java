/*
 * Resends a failed list request and, on a response, scrapes the same post-list markup into one of
 * the HomeFragment's collections chosen by mode: items5, topItems or items3. The counter array and
 * this same callback object are reused on every resend, so attempts add up across retries. Mode 1
 * differs from the others: it also reads a year per entry, strips the whole Arabic block from
 * titles, builds four-field records and shuffles topItems. When an activity is attached, each
 * outcome goes to the main thread through a runnable carrying the mode's code.
 */
package app.browse;

import androidx.appcompat.widget.BaseRequest;

import java.io.IOException;
import java.util.Collections;

import app.scrape2.RequestResultRunnable;
import app.listener.ActionRunnable;

import parsing.HtmlParser;
import nodes.HtmlDocument;
import select.HtmlElements;

import app.records.FourStringRecord;
import app.records.ThreeStringRecord;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import connection.HttpCall;

public final class PostListFallbackCallback implements HttpCallback {
    public final int mode;
    public final HomeFragment fragment;
    public final int[] counter;
    public final HttpClient call;
    public final BaseRequest request;

    public PostListFallbackCallback(HomeFragment fragment, int[] counter, HttpClient call, BaseRequest request, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.counter = counter;
        this.call = call;
        this.request = request;
    }

    @Override
    public final void onFailure(IOException e) {
        // Once retries run out, modes 0 and 1 post RequestResultRunnable with codes 24 and 27, and
        // any other mode posts ActionRunner with code 1.
        switch (this.mode) {
            case 0:
                e.printStackTrace();
                // Below 3 the counter is bumped and the request resent. From 0, three resends
                // happen, and the fourth failure is handed to the UI if an activity is still
                // attached.
                if (this.counter[0] < 3) {
                    int[] iArr = this.counter;
                    iArr[0] = iArr[0] + 1;
                    this.call.newCall(this.request).enqueue(this);
                } else if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new RequestResultRunnable(this, 24, e));
                }
                return;
            case 1:
                e.printStackTrace();
                if (this.counter[0] < 3) {
                    int[] iArr = this.counter;
                    iArr[0] = iArr[0] + 1;
                    this.call.newCall(this.request).enqueue(this);
                } else if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new RequestResultRunnable(this, 27, e));
                }
                return;
            default:
                e.printStackTrace();
                if (this.counter[0] < 3) {
                    int[] iArr = this.counter;
                    iArr[0] = iArr[0] + 1;
                    this.call.newCall(this.request).enqueue(this);
                } else if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new ActionRunner(this, e, 1));
                }
                return;
        }
    }

    @Override
    public final void onResponse(HttpCall httpCall, HttpResponse httpResponse) {
        ResponseBody responseBody = httpResponse.body;
        boolean successful = httpResponse.successful;
        switch (this.mode) {
            case 0:
                // In this mode an unsuccessful response is ignored: nothing is read and nothing is
                // posted.
                if (successful) {
                    try {
                        HtmlDocument _jsoup = HtmlParser.parse(responseBody.string());
                        HtmlElements rightItems = _jsoup.select("ul[class=Posts--List SixInRow] div.Small--Box a");
                        HtmlElements leftItems = _jsoup.select("ul[class=Posts--List SixInRow] div.Small--Box a div.Poster img");
                        HtmlElements bothItems = _jsoup.select("ul[class=Posts--List SixInRow] div.Small--Box a h3.title");
                        // The anchor count bounds the loop, and the image and title lists are read
                        // at the same index i.
                        int maximum = rightItems.size();
                        for (int i = 0; i < maximum; i++) {
                            // An exception on any entry is logged by the catch below. Entries
                            // already added stay in items5, and the UI post is skipped.
                            String bg = HomeFragment.stripResolutionSuffix(leftItems.getAt(i).attr("data-src"));
                            String category = rightItems.getAt(i).attr("href");
                            // Each literal is removed once at its first occurrence. The first and
                            // fifth are the same, so that phrase can go twice.
                            String link = bothItems.getAt(i).text().replaceFirst("\u0627\u0644\u0643\u0631\u062a\u0648\u0646", "").replaceFirst("\u0639\u0631\u0628\u064a", "").replaceFirst("\u0645\u0633\u0644\u0633\u0644\u0627\u062a", "").replaceFirst("\u0643\u0631\u062a\u0648\u0646", "").replaceFirst("\u0627\u0644\u0643\u0631\u062a\u0648\u0646", "").replaceFirst("\u0643\u0627\u0645\u0644", "").replaceFirst("\u0645\u0634\u0627\u0647\u062f\u0629", "").replaceFirst("\u0645\u0633\u0644\u0633\u0644", "").replaceFirst("\u0627\u0646\u0645\u064a", "").replaceFirst("\u0641\u064a\u0644\u0645", "").replaceFirst("\u0633\u0644\u0633\u0644\u0629", "").replaceFirst("\u0627\u0641\u0644\u0627\u0645", "").replaceFirst("\u0627\u0648\u0646 \u0644\u0627\u064a\u0646", "").replaceFirst("\u0645\u062a\u0631\u062c\u0645", "");
                            this.fragment.items5.add(new ThreeStringRecord(bg, link, category));
                        }
                        if (this.fragment.getActivity() != null) {
                            // ActionRunnable code 2 is posted only after every entry of the page
                            // has been added.
                            this.fragment.getActivity().runOnUiThread(new ActionRunnable(this, 2));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                // Only this mode reports every outcome. A non-success response posts
                // LoadDataRunnable code 1, and an exception posts RequestResultRunnable code 28.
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
                            // The year is the text of the first li in the i-th ul.liList found
                            // inside the matched anchors. Every anchor must hold exactly one such
                            // list; otherwise years line up with the wrong entries.
                            String year = rightItems.select("ul.liList").getAt(i).select("li").getAt(0).text();
                            // After the literal removals, replaceAll deletes every run of
                            // characters in the Arabic block U+0600 to U+06FF. Only Latin letters,
                            // digits, spaces and other characters outside that block remain, so a
                            // title written wholly in Arabic becomes empty or just spaces.
                            String title = bothItems.getAt(i).text().replaceFirst("\u0627\u0644\u0643\u0631\u062a\u0648\u0646", "").replaceFirst("\u0639\u0631\u0628\u064a", "").replaceFirst("\u0645\u0633\u0644\u0633\u0644\u0627\u062a", "").replaceFirst("\u0643\u0631\u062a\u0648\u0646", "").replaceFirst("\u0627\u0644\u0643\u0631\u062a\u0648\u0646", "").replaceFirst("\u0643\u0627\u0645\u0644", "").replaceFirst("\u0645\u0634\u0627\u0647\u062f\u0629", "").replaceFirst("\u0645\u0633\u0644\u0633\u0644", "").replaceFirst("\u0627\u0646\u0645\u064a", "").replaceFirst("\u0641\u064a\u0644\u0645", "").replaceFirst("\u0633\u0644\u0633\u0644\u0629", "").replaceFirst("\u0627\u0641\u0644\u0627\u0645", "").replaceFirst("\u0627\u0648\u0646 \u0644\u0627\u064a\u0646", "").replaceFirst("\u0645\u062a\u0631\u062c\u0645", "").replaceAll("[\\u0600-\\u06FF]+", "");
                            // The record order is title, year, poster URL, href.
                            this.fragment.topItems.add(new FourStringRecord(title, year, bg, category));
                            // The whole list, including anything already in topItems, is
                            // reshuffled after every add, so the final order is random rather than
                            // page order.
                            Collections.shuffle(this.fragment.topItems);
                        }
                        if (this.fragment.getActivity() != null) {
                            this.fragment.getActivity().runOnUiThread(new LoadDataRunnable(this, 0));
                            return;
                        }
                        return;
                    }
                    if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new LoadDataRunnable(this, 1));
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new RequestResultRunnable(this, 28, e2));
                        return;
                    }
                    return;
                }
            default:
                // The default mode fills items3 and posts ActionRunnable code 5. An unsuccessful
                // response is ignored, and exceptions are only logged.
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
                            this.fragment.items3.add(new ThreeStringRecord(bg, link, category));
                        }
                        if (this.fragment.getActivity() != null) {
                            this.fragment.getActivity().runOnUiThread(new ActionRunnable(this, 5));
                            return;
                        }
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}
