/*
 * Fetches a page, scrapes a list of items from it and fills one of the owner fragment's item lists
 * before asking the UI thread to refresh. On failure it re-enqueues the same request on the same
 * client, counting attempts in a shared one-element array, and reports to the UI only when the
 * limit is reached. On success it selects link, image and title elements with the fragment's
 * selectors, pairs them by index and stores image URL, cleaned title and link in a
 * ThreeStringHolder. Mode 0 reads "src" into historyItems; other modes read "data-src" into
 * favoriteItems.
 */
package app.click;

import androidx.appcompat.widget.BaseRequest;

import java.io.IOException;

import app.holders.ThreeStringHolder;
import app.home4.ScreenLoadTask;
import app.scrape3.ResultRunnable;
import connection.HttpCall;
import html.HtmlElement;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;
import parser.HtmlParser;
import select.HtmlElements;

public final class SeriesParseCallback implements HttpCallback {
    public final HomeFragment owner;
    /**
     * An array so the count persists across re-enqueued calls, which all reuse this same callback
     * object.
     */
    public final int[] retryCounts;
    public final HttpClient2 client;
    public final BaseRequest request;
    public final int mode;

    public SeriesParseCallback(HomeFragment owner, int[] retryCounts, HttpClient2 client, BaseRequest request, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.retryCounts = retryCounts;
        this.client = client;
        this.request = request;
    }

    @Override
    public final void onFailure(IOException e) {
        switch (mode){
            case 0:
                e.printStackTrace();
                // Retry the request up to three times before reporting the failure
                if (retryCounts[0] < 3) {
                    // If the count starts at 0, failures raise it to 1, 2 and 3 with a new call
                    // each, so the request is tried four times and the fourth failure takes the
                    // else branch.
                    retryCounts[0]++;
                    client.newCall(request).enqueue(this);
                } else {
                    // If the fragment is detached when retries run out, the failure is dropped
                    // with no UI report.
                    if (owner.getActivity() != null) {
                        // Mode 0 reports the final exception through a ResultRunnable with code
                        // 28; the default branch uses a ViewUpdateTask with code 4.
                        owner.getActivity().runOnUiThread(new ResultRunnable(this,e,28));
                    }
                }
                break;              default:
                e.printStackTrace();
                if (retryCounts[0] < 3) {
                    retryCounts[0]++;
                    client.newCall(request).enqueue(this);
                } else {
                    if (owner.getActivity() != null) {
                        owner.getActivity().runOnUiThread(new ViewUpdateTask(this,e, 4));
                    }
                }
        }
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        ResponseBody body = response.body;
        boolean isSuccessful = response.isSuccessful;
        switch (mode){
            case 0:
                // Unsuccessful responses are neither retried nor reported; the body is read only
                // on success.
                if (isSuccessful) {
                    try {
                        String HtmlString = body.string();
                        HtmlElement mainElement = HtmlParser.parse(HtmlString);
                        HtmlElements hrefElements = mainElement.select(owner.ratingText);
                        HtmlElements imgElements = mainElement.select(owner.durationText);
                        HtmlElements titleElements = mainElement.select(owner.languageText);
                        // The link matches drive the loop and their index is reused for images and
                        // titles, so the three selectors must match in the same order; a missing
                        // index makes elementAt fail, which the catch below absorbs.
                        for (int i = 0; i < hrefElements.size(); i++) {
                            String imgUrlSrc = imgElements.elementAt(i).attr("src");
                            // Every "/WxH/" segment, e.g. "/300x450/", becomes yearText; since
                            // this is a regex replacement, a "$" or "\" in yearText is read as a
                            // group reference or escape.
                            imgUrlSrc = imgUrlSrc.replaceAll("/\\d+x\\d+/", owner.yearText);
                            String hrefElementsAttr = hrefElements.elementAt(i).attr("href");
                            String titleElementsText = titleElements.elementAt(i).text();
                            // Strip common category words from the title
                            titleElementsText = titleElementsText.replaceFirst("الكرتون", "");
                            titleElementsText = titleElementsText.replaceFirst("عربي", "");
                            // Longer words are stripped before shorter words they contain, so a
                            // shorter pattern never leaves part of a longer one behind; each
                            // replaceFirst drops only one occurrence.
                            titleElementsText = titleElementsText.replaceFirst("مسلسلات", "");
                            titleElementsText = titleElementsText.replaceFirst("كرتون", "");
                            // Repeating the first pattern removes a second occurrence of that
                            // word.
                            titleElementsText = titleElementsText.replaceFirst("الكرتون", "");
                            titleElementsText = titleElementsText.replaceFirst("كاملة", "");
                            titleElementsText = titleElementsText.replaceFirst("اوفا", "");
                            titleElementsText = titleElementsText.replaceFirst("أوفا", "");
                            titleElementsText = titleElementsText.replaceFirst("جميع", "");
                            titleElementsText = titleElementsText.replaceFirst("حلقات", "");
                            // This step rewrites a spelling rather than deleting it.
                            titleElementsText = titleElementsText.replaceFirst("ارك", "آرك");
                            titleElementsText = titleElementsText.replaceFirst("كامل", "");
                            titleElementsText = titleElementsText.replaceFirst("مشاهدة", "");
                            titleElementsText = titleElementsText.replaceFirst("مسلسل", "");
                            titleElementsText = titleElementsText.replaceFirst("انمي", "");
                            titleElementsText = titleElementsText.replaceFirst("فيلم", "");
                            titleElementsText = titleElementsText.replaceFirst("سلسلة", "");
                            titleElementsText = titleElementsText.replaceFirst("افلام", "");
                            titleElementsText = titleElementsText.replaceFirst("اون لاين", "");
                            titleElementsText = titleElementsText.replaceFirst("الحلقة", "");
                            // replace matches literally, which matters because "+" would act as a
                            // regex quantifier under replaceFirst; trim clears spaces left at the
                            // ends, while inner gaps stay.
                            titleElementsText = titleElementsText.replace("مترجم + مدبلج", "").trim();
                            // Items are appended before the refresh is posted, and the list is not
                            // cleared here, so repeated loads add to it.
                            owner.historyItems.add(new ThreeStringHolder(imgUrlSrc, titleElementsText, hrefElementsAttr));
                        }
                        if (owner.getActivity() != null) {
                            owner.getActivity().runOnUiThread(new ScreenLoadTask(this, 9));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;              default:
                if (isSuccessful) {
                    try {
                        String HtmlString = body.string();
                        HtmlElement mainElement = HtmlParser.parse(HtmlString);
                        HtmlElements hrefElements = mainElement.select(owner.ratingText);
                        HtmlElements imgElements = mainElement.select(owner.durationText);
                        HtmlElements titleElements = mainElement.select(owner.languageText);
                        for (int i = 0; i < hrefElements.size(); i++) {
                            // Same steps as mode 0, except images come from "data-src" and results
                            // go to favoriteItems with refresh code 11.
                            String imgUrlSrc = imgElements.elementAt(i).attr("data-src");
                            imgUrlSrc = imgUrlSrc.replaceAll("/\\d+x\\d+/", owner.yearText);
                            String hrefElementsAttr = hrefElements.elementAt(i).attr("href");
                            String titleElementsText = titleElements.elementAt(i).text();
                            titleElementsText = titleElementsText.replaceFirst("الكرتون", "");
                            titleElementsText = titleElementsText.replaceFirst("عربي", "");
                            titleElementsText = titleElementsText.replaceFirst("مسلسلات", "");
                            titleElementsText = titleElementsText.replaceFirst("كرتون", "");
                            titleElementsText = titleElementsText.replaceFirst("الكرتون", "");
                            titleElementsText = titleElementsText.replaceFirst("كاملة", "");
                            titleElementsText = titleElementsText.replaceFirst("اوفا", "");
                            titleElementsText = titleElementsText.replaceFirst("أوفا", "");
                            titleElementsText = titleElementsText.replaceFirst("جميع", "");
                            titleElementsText = titleElementsText.replaceFirst("حلقات", "");
                            titleElementsText = titleElementsText.replaceFirst("ارك", "آرك");
                            titleElementsText = titleElementsText.replaceFirst("كامل", "");
                            titleElementsText = titleElementsText.replaceFirst("مشاهدة", "");
                            titleElementsText = titleElementsText.replaceFirst("مسلسل", "");
                            titleElementsText = titleElementsText.replaceFirst("انمي", "");
                            titleElementsText = titleElementsText.replaceFirst("فيلم", "");
                            titleElementsText = titleElementsText.replaceFirst("سلسلة", "");
                            titleElementsText = titleElementsText.replaceFirst("افلام", "");
                            titleElementsText = titleElementsText.replaceFirst("اون لاين", "");
                            titleElementsText = titleElementsText.replaceFirst("الحلقة", "");
                            titleElementsText = titleElementsText.replace("مترجم + مدبلج", "").trim();
                            owner.favoriteItems.add(new ThreeStringHolder(imgUrlSrc, titleElementsText, hrefElementsAttr));
                        }
                        if (owner.getActivity() != null) {
                            owner.getActivity().runOnUiThread(new ScreenLoadTask(this, 11));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        }
    }
}
