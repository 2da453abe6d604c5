/*
 * Handles the HTTP result of loading an HTML listing page for an AnimeFragment and turns its
 * poster cards into list items. Kind 0 fills fragment.animeItems with ServerGroup entries and
 * shuffles them. Any other kind fills fragment.featuredItems with at most 12 ServerEntry items,
 * and both paths skip titles that contain "4K". On a network failure the same request is
 * re-enqueued through callFactory with this same callback, counting attempts in retryCounts[0],
 * before an error task is posted. Every UI change goes to the activity's UI thread and is skipped
 * when the fragment has no activity.
 */
package app.callbacks2;

import androidx.appcompat.widget.BaseRequest;

import app.model2.ServerEntry;
import app.model2.ServerGroup;
import app.scraper2.ViewUpdateTask;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;

import html.HtmlElement;
import selector.HtmlElements;
import parser.HtmlParser;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import calls.HttpCall;

public final class PageLoadCallback implements HttpCallback {
    public final HttpClient2 callFactory;
    /**
     * Element 0 is the attempt counter, read and incremented on each failure, so the array must be
     * non-null and non-empty.
     */
    public final int[] retryCounts;
    public final AnimeFragment fragment;
    /**
     * Request that is sent again unchanged on each retry.
     */
    public final BaseRequest requestTag;
    /**
     * 0 selects the full-list path and any other value the featured path, and onFailure and
     * onResponse branch on it the same way.
     */
    public final int kind;

    public PageLoadCallback(final AnimeFragment animeFragment,
                     final int[] ints,
                     final HttpClient2  httpClient,
                     final BaseRequest request,
                     final int n) {
        this.kind = n;
        this.fragment = animeFragment;
        this.retryCounts = ints;
        this.callFactory = httpClient;
        this.requestTag = request;
    }

    @Override
    public final void onFailure(final IOException e) {
        switch (kind) {
            case 0:
                e.printStackTrace();
                // Retry the request up to three times before reporting the failure
                if (this.retryCounts[0] < 3) {
                    // The counter goes 0 → 1 → 2 → 3 across failures, so a request can run four
                    // times in total before the error task is posted.
                    ++this.retryCounts[0];
                    this.callFactory.newCall(this.requestTag).enqueue(this);
                } else if (this.fragment.getActivity() != null) {
                    // Kind 0 reports its final failure through the click-package ViewUpdateTask
                    // with kind 29.
                    this.fragment.getActivity().runOnUiThread(new app.click.ViewUpdateTask(this, e, 29));
                }
                break;
            default:
                e.printStackTrace();
                if (this.retryCounts[0] < 3) {
                    ++this.retryCounts[0];
                    this.callFactory.newCall(this.requestTag).enqueue(this);
                } else if (this.fragment.getActivity() != null) {
                    // UiTask kind 3 only prints the message and hides the loading view, without
                    // showing an error view.
                    this.fragment.getActivity().runOnUiThread(new UiTask(this, e, 3));
                }
                break;
        }
    }

    @Override
    public final void onResponse(final HttpCall call,
                                 final HttpResponse response) {
        final ResponseBody body = response.body;
        final boolean successful = response.successful;
        switch (kind) {
            case 0:
            try {
                if (successful) {
                    // Parsing and all selection happen inside the try, so a parse error or a
                    // missing element lands in the catch below and ends in UiTask kind 0.
                    final HtmlElement cursor = HtmlParser.parse(body.string());
                    // All four selectors are scoped by fragment.sectionClass, so the fragment
                    // decides which page section is read.
                    final String string = "div[class=content-animehq flex-row] div[class=" + this.fragment.sectionClass + "] div.poster-wrapper div[class=poster-play-button showOnmobile] a";
                    final String string2 = "div[class=content-animehq flex-row] div[class=" + this.fragment.sectionClass + "] div.poster-img";
                    final String string3 = "div[class=content-animehq flex-row] div[class=" + this.fragment.sectionClass + "] div.poster-wrapper div.poster-title h3";
                    final String string4 = "div[class=content-animehq flex-row] div[class=" + this.fragment.sectionClass + "] div.poster-wrapper div.poster-title div[class=poster-cats showOnmobile]";
                    final HtmlElements select = cursor.select(string);
                    final HtmlElements select2 = cursor.select(string2);
                    final HtmlElements select3 = cursor.select(string3);
                    final HtmlElements select4 = cursor.select(string4);
                    // The four result lists are read at the same index, so card i is assumed to
                    // sit at position i in each list. The link list sets how many cards are read.
                    for (int i = 0; i < select.size(); ++i) {
                        final String attr = select.itemAt(i).attr("href");
                        final String attr2 = select2.itemAt(i).attr("data-src");
                        final String text = select3.itemAt(i).text();
                        // A LinkedHashSet drops repeated genre names while keeping the order in
                        // which they first appear.
                        final LinkedHashSet<String> set = new LinkedHashSet<String>();
                        final HtmlElements g = select4.itemAt(i).select("h6 a");
                        for (int j = 0; j < g.size(); ++j) {
                            set.add(g.itemAt(j).text());
                        }
                        final StringBuilder sb = new StringBuilder();
                        final Iterator<String> iterator = set.iterator();
                        // Joins the names with no trailing separator, so {Action, Drama, Action}
                        // becomes "Action • Drama", and a card with no genres gets an empty
                        // string.
                        if (iterator.hasNext()) {
                            while (true) {
                                sb.append(iterator.next());
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                sb.append(" • ");
                            }
                        }
                        final String s = sb.toString();
                        if (!text.contains("4K")) {
                            // Arguments go in the order title, genre line, image data-src, link
                            // href.
                            this.fragment.animeItems.add(new ServerGroup(text, s, attr2, attr));
                        }
                    }
                    // Shuffling after the loop randomises the order of the whole animeItems list,
                    // including any items already in it.
                    Collections.shuffle(this.fragment.animeItems);
                    if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new LoadAnimeRunnable(this, 0));
                    }
                } else if (this.fragment.getActivity() != null) {
                    // A non-successful HTTP response reaches LoadAnimeRunnable with kind 1 instead
                    // of 0.
                    this.fragment.getActivity().runOnUiThread(new LoadAnimeRunnable(this, 1));
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
                if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new UiTask(this, ex, 0));
                }
            }
                break;
            default:
                // Only successful responses are parsed, and other responses leave featuredItems
                // unchanged and post nothing.
                if (successful) {
                    try {
                        final HtmlElement cursor2 = HtmlParser.parse(body.string());
                        final String string5 = "div[class=content-animehq flex-row] div[class=" + this.fragment.sectionClass + "] div.poster-wrapper div[class=poster-play-button showOnmobile] a";
                        final String string6 = "div[class=content-animehq flex-row] div[class=" + this.fragment.sectionClass + "] div.poster-img";
                        final String string7 = "div[class=content-animehq flex-row] div[class=" + this.fragment.sectionClass + "] div.poster-wrapper div.poster-title h3";
                        final HtmlElements select5 = cursor2.select(string5);
                        final HtmlElements select6 = cursor2.select(string6);
                        final HtmlElements select7 = cursor2.select(string7);
                        // Reads at most 12 card positions, fewer if the page contains fewer.
                        for (int k = 0; k < 12 && k < select5.size(); ++k) {
                            final String attr3 = select5.itemAt(k).attr("href");
                            final String attr4 = select6.itemAt(k).attr("data-src");
                            final String text2 = select7.itemAt(k).text();
                            if (!text2.contains("4K")) {
                                // ServerEntry receives image, title and link, in a different order
                                // from the ServerGroup arguments above.
                                this.fragment.featuredItems.add(new ServerEntry(attr4, text2, attr3));
                            }
                        }
                        if (this.fragment.getActivity() != null) {
                            // Posted only after all cards are added, so the scraper2
                            // ViewUpdateTask with kind 3 sees the finished list.
                            this.fragment.getActivity().runOnUiThread(new ViewUpdateTask(this, 3));
                        }
                    }
                    catch (Exception ex2) {
                        // Errors in this branch are only printed, and no UI task is posted for
                        // them.
                        ex2.printStackTrace();
                    }
                }
                break;
        }
    }
}
