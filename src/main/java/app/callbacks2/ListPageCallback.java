/*
 * Turns an HTTP listing-page response into ServerEntry items on an AnimeFragment and leaves the
 * screen update to runOnUiThread. onFailure retries by enqueuing the stored request again through
 * callFactory, and it posts an error task once the shared counter reaches 3. onResponse parses the
 * HTML with three CSS selectors, pairs the matches by index and skips 4K titles. Kind 0 acts only
 * on a successful response and only logs parse errors, while the other kind also posts a
 * ListRefresher for an unsuccessful response and a UiTask when parsing throws.
 */
package app.callbacks2;

import androidx.appcompat.widget.BaseRequest;

import app.click.ViewUpdateTask;
import app.model2.ServerEntry;

import call.HttpCall;

import dom.HtmlElement;

import java.io.IOException;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import parser.HtmlParser;

import select.HtmlElements;

/**
 * Handles one listing-page request. Kind 0 adds entries to fragment.extraItems and any other kind
 * adds them to fragment.recentItems. On failure this same instance is enqueued again, so it keeps
 * both its retry counter and its request.
 */
public final class ListPageCallback implements HttpCallback

{
    /**
     * A one-element array holding the retry count. The caller creates it (LoadAnimeRunnable passes
     * {0}) and this callback increments it in place, so the count carries across the re-enqueued
     * calls that reuse this instance.
     */
    public final int[] retries;
    public final AnimeFragment fragment;
    public final HttpClient2 callFactory;
    /**
     * Kept so that a retry sends this same request object again instead of building a new one.
     */
    public final BaseRequest request;
    /**
     * At 0 the callback fills extraItems and reports through the app.click and app.scraper2
     * ViewUpdateTask classes; any other value fills recentItems and reports through UiTask and
     * ListRefresher.
     */
    public final int kind;

    public ListPageCallback(AnimeFragment fragment,int[] retries, HttpClient2 callFactory, BaseRequest request, int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
        this.retries = retries;
        this.callFactory = callFactory;
        this.request = request;
    }

    @Override
    public final void onFailure(IOException e)
    {
        switch (kind)
        {
            case 0:
                e.printStackTrace();
                // retry the same request up to three times before reporting the failure
                if (retries[0] < 3)
                {
                    // With retries starting at 0, the check passes at 0, 1 and 2, so the request
                    // is sent at most four times in all before the else branch runs.
                    retries[0]++;
                    callFactory.newCall(request).enqueue(this);
                }
                else {
                    // A fragment with no activity has nothing to post to, so after logging the
                    // failure is dropped.
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    // Code 27 goes to the ViewUpdateTask imported from app.click, a different
                    // class from the app.scraper2 ViewUpdateTask used after a successful parse.
                    fragment.getActivity().runOnUiThread(new ViewUpdateTask(this, e, 27));
                }
                break;

            default:
                e.printStackTrace();
                if (retries[0] < 3)
                {
                    retries[0]++;
                    callFactory.newCall(request).enqueue(this);
                }
                else {
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    // The default kind reports exhausted retries through UiTask with code 1;
                    // onResponse uses the same class with code 2 for parse errors.
                    fragment.getActivity().runOnUiThread(new UiTask(this, e, 1));
                }
                break;
        }
    }


    @Override
    public final void onResponse(final HttpCall call, final HttpResponse response)
    {
        // Both values are read before the switch. Kind 0 ignores an unsuccessful response entirely
        // and posts nothing.
        ResponseBody body = response.body;
        boolean success = response.successful;
        switch (kind) {
            case 0:
                if (success)
                {
                    try {
                        String bodyString = body.string();
                        HtmlElement doc = HtmlParser.parse(bodyString);

                        // The three selectors share one prefix with fragment.flexItem inserted as
                        // an exact class value, and the loop treats the i-th match of each as the
                        // same poster card.
                        String detailUrlSelector = "div[class=content-animehq flex-row] div[class=" + fragment.flexItem + "] div.poster-wrapper div[class=poster-play-button showOnmobile] a";
                        String imageUrlSelector = "div[class=content-animehq flex-row] div[class=" + fragment.flexItem + "] div.poster-img";
                        String titleSelector = "div[class=content-animehq flex-row] div[class=" + fragment.flexItem + "] div.poster-wrapper div.poster-title h3";

                        HtmlElements detailUrlElement = doc.select(detailUrlSelector);
                        HtmlElements imageUrlElement = doc.select(imageUrlSelector);
                        HtmlElements titleElement = doc.select(titleSelector);


                        // This reads at most 12 entries, bounded by the shortest of the three lists.
                        int count = Math.min(12, Math.min(detailUrlElement.size(), Math.min(imageUrlElement.size(), titleElement.size())));
                        // For example, 15 links, 14 images and 10 titles give a count of 10, and
                        // positions 10 to 14 of the longer lists are ignored.
                        for (int i = 0; i < count; i++)
                        {
                            String detailUrl = detailUrlElement.get(i).attr("href");

                            String imageUrl = imageUrlElement.get(i).attr("data-src");

                            String title = titleElement.get(i).text();

                            // A title containing "4K" anywhere (the match is case-sensitive) is
                            // dropped, so fewer than count entries may be added. The index still
                            // advances, which keeps the three lists aligned.
                            if (!title.contains("4K"))
                            {
                                // Entries are appended to what the list already holds, so a second
                                // successful response adds the same items again.
                                fragment.extraItems.add(new ServerEntry(imageUrl, title, detailUrl));
                            }

                        }
                        if (fragment.getActivity() == null) {
                            return;
                        }
                        // Posted only after the loop ends, so the update sees the whole batch.
                        fragment.getActivity().runOnUiThread(new app.scraper2.ViewUpdateTask(this, 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            default:
                // Unlike kind 0, this try also covers the unsuccessful branch, so an exception
                // from either path reaches the UiTask below.
                try {
                    if (success)
                    {
                        String bodyString = body.string();
                        HtmlElement doc = HtmlParser.parse(bodyString);

                        String detailUrlSelector = "div[class=content-animehq flex-row] div[class=" + fragment.flexItem + "] div.poster-wrapper div[class=poster-play-button showOnmobile] a";
                        String imageUrlSelector = "div[class=content-animehq flex-row] div[class=" + fragment.flexItem + "] div.poster-img";
                        String titleSelector = "div[class=content-animehq flex-row] div[class=" + fragment.flexItem + "] div.poster-wrapper div.poster-title h3";

                        HtmlElements detailUrlElement = doc.select(detailUrlSelector);
                        HtmlElements imageUrlElement = doc.select(imageUrlSelector);
                        HtmlElements titleElement = doc.select(titleSelector);


                        int count = Math.min(12, Math.min(detailUrlElement.size(), Math.min(imageUrlElement.size(), titleElement.size())));
                        for (int i = 0; i < count; i++) {
                            String detailUrl = detailUrlElement.get(i).attr("href");

                            String imageUrl = imageUrlElement.get(i).attr("data-src");

                            String title = titleElement.get(i).text();

                            if (!title.contains("4K")) {
                                fragment.recentItems.add(new ServerEntry(imageUrl, title, detailUrl));
                            }
                        }

                        if (fragment.getActivity() == null) {
                            return;
                        }
                        // ListRefresher receives code 0 after a successful parse and code 1 after
                        // an unsuccessful response, so the two outcomes reach it with different
                        // codes.
                        fragment.getActivity().runOnUiThread(new ListRefresher(this, 0));
                    } else {
                        if (fragment.getActivity() == null) {
                            return;
                        }
                        fragment.getActivity().runOnUiThread(new ListRefresher(this, 1));
                    }
                } catch (Exception e) {
                    // Items added before the exception stay in recentItems; the UiTask with code 2
                    // is posted only after logging and only while an activity exists.
                    e.printStackTrace();
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    fragment.getActivity().runOnUiThread(new UiTask(this, e, 2));
                }
                break;
        }
    }
}
