/*
 * Turns HTML list pages into MediaRef entries and appends them to one of three lists on a
 * HomeFragment, chosen by kind, then posts a runnable to the activity's UI thread. On an
 * IOException, onFailure counts the failure in the shared attempts array and passes the same
 * request and this callback back through the client until the count reaches three, after which it
 * posts an error runnable. The fragment's lists are only appended to here, never cleared. UI work
 * is posted only while the fragment still has an activity.
 */
package app.callback3;

import androidx.appcompat.widget.BaseRequest;

import app.callbacks.ResultDispatcher;

import data.records.MediaRef;

import html.HtmlElement;

import java.io.IOException;

import html.HtmlParser;

import net.jalvovia.HttpClientConfig;
import app.http.HttpResponse;
import net.jalvovia.ResponseContent;
import net.jalvovia.HttpCallback;

import net.jalvovia.call.HttpCall;

public final class ListPageCallback implements HttpCallback {
    /**
     * Only the first slot is read and written. The caller supplies the array, so every holder of
     * it sees each increment.
     */
    public final int[] attempts;
    // Selects which list of the fragment this callback fills.
    public final int kind;
    /**
     * Receives the parsed items and supplies the activity used for UI-thread posting. If
     * getActivity returns null, items are still parsed and added, but no runnable is posted.
     */
    public final HomeFragment fragment;
    /**
     * The client and request are used only to re-issue the same call after a failure.
     */
    public final HttpClientConfig client;
    public final BaseRequest request;

    /**
     * Stores the references as given. The attempts array is shared, not copied.
     */
    public ListPageCallback(
            HomeFragment fragment, int[] attempts, HttpClientConfig client, BaseRequest request, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.attempts = attempts;
        this.client = client;
        this.request = request;
    }

    @Override
    public void onFailure(IOException e) {
        // The three branches differ only in the runnable class and the code passed to it. Any kind
        // other than 0 or 1 falls into default.
        switch (this.kind) {
            case 0:
                e.printStackTrace();
                int[] counter = this.attempts;
                // If the slot starts at 0, the first three failures raise it to 1, 2 and 3 and
                // re-issue the request. The fourth sees 3, which is not below 3, so it reports
                // instead.
                int tries = counter[0];
                // Retry the same request up to three times before reporting the failure.
                if (tries < 3) {
                    counter[0] = tries + 1;
                    this.client.a(this.request).e(this);
                    return;
                } else if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new ResultDispatcher(this, e, 26));
                    return;
                } else {
                    return;
                }
            case 1:
                e.printStackTrace();
                int[] counter2 = this.attempts;
                int tries2 = counter2[0];
                if (tries2 < 3) {
                    counter2[0] = tries2 + 1;
                    this.client.a(this.request).e(this);
                    return;
                } else if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new ResultDispatcher(this, e, 28));
                    return;
                } else {
                    return;
                }
            default:
                e.printStackTrace();
                int[] counter3 = this.attempts;
                int tries3 = counter3[0];
                if (tries3 < 3) {
                    counter3[0] = tries3 + 1;
                    this.client.a(this.request).e(this);
                    return;
                } else if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new ResponseRunnable(this, e, 2));
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        boolean successful = response.P;
        ResponseContent body = response.G;
        int kind = this.kind;
        HomeFragment homeFragment = this.fragment;
        // An unsuccessful response has its content closed before any branch runs. Kinds 0 and 1
        // then return without a UI update, while the default kind still posts ViewSetupRunnable
        // with code 1.
        if (!successful) {
            body.close();
        }
        switch (kind) {
            case 0:
                if (successful) {
                    try {
                        // An item missing the link, the image or the heading is skipped, so one
                        // malformed entry does not abort the page.
                        for (HtmlElement item : HtmlParser.parse(body.l()).select("li.box__xs__2")) {
                            HtmlElement link = item.selectFirst("a.movie__block");
                            HtmlElement poster = item.selectFirst("div.post__image img");
                            HtmlElement heading = item.selectFirst("div.post__info h3");
                            if (!(link == null || poster == null || heading == null)) {
                                String href = link.attr("href");
                                // Strip common listing keywords from the title.
                                String title = heading.ownText()
                                        .replaceAll(
                                                "(?i)(\\b)(الكرتون|للعربية|عربي|مسلسلات|كرتون|كاملة|مترجمة?|اوفا|أوفا|جميع|حلقات|ارك|كامل|مشاهدة|مسلسل|انمي|فيلم|سلسلة|افلام|اون لاين|مترجم|كول سيما|كول مان|مواسم|مترجم \\+ مدبلج)(\\b|\\p{Punct})",
                                                " ")
                                        .trim();
                                // The image value comes from the data-src attribute, not src. An
                                // element with no such attribute still yields an entry.
                                String image = poster.attr("data-src");
                                homeFragment.featuredList.add(new MediaRef(image, title, href));
                            }
                        }
                        // Posting happens after the loop, so the UI task runs only once every item
                        // from this page has been added.
                        if (this.fragment.getActivity() != null) {
                            this.fragment.getActivity()
                                    .runOnUiThread(new app.actions.UiTaskRunnable(this, 27));
                            return;
                        }
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                if (successful) {
                    try {
                        for (HtmlElement item : HtmlParser.parse(body.l()).select("li.box__xs__2")) {
                            HtmlElement link = item.selectFirst("a.movie__block");
                            HtmlElement poster = item.selectFirst("div.post__image img");
                            HtmlElement heading = item.selectFirst("div.post__info h3");
                            if (!(link == null || poster == null || heading == null)) {
                                String href = link.attr("href");
                                // The keyword pattern is case-insensitive. The trailing group can
                                // consume one punctuation mark after a keyword. Each match becomes
                                // a single space, and trim removes only leading and trailing
                                // spaces, so inner removals can leave double spaces.
                                String title = heading.ownText()
                                        .replaceAll(
                                                "(?i)(\\b)(الكرتون|للعربية|عربي|مسلسلات|كرتون|كاملة|مترجمة?|اوفا|أوفا|جميع|حلقات|ارك|كامل|مشاهدة|مسلسل|انمي|فيلم|سلسلة|افلام|اون لاين|مترجم|كول سيما|كول مان|مواسم|مترجم \\+ مدبلج)(\\b|\\p{Punct})",
                                                " ")
                                        .trim();
                                String image = poster.attr("data-src");
                                homeFragment.trendingList.add(new MediaRef(image, title, href));
                            }
                        }
                        if (this.fragment.getActivity() != null) {
                            this.fragment.getActivity()
                                    .runOnUiThread(new app.actions.UiTaskRunnable(this, 29));
                            return;
                        }
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Unlike kinds 0 and 1, the try here also wraps the unsuccessful path. Any
                // exception during parsing or posting ends in ResponseRunnable with code 3.
                try {
                    if (successful) {
                        for (HtmlElement item : HtmlParser.parse(body.l())
                                .select("div.series__list ul.blocks__ul li.box__xs__1 div.series__box")) {
                            HtmlElement link = item.selectFirst("a");
                            HtmlElement poster = item.selectFirst("div.image__poster img");
                            HtmlElement heading = item.selectFirst("div.title___");
                            if (!(link == null || poster == null || heading == null)) {
                                String href = link.attr("href");
                                String title = heading.ownText()
                                        .replaceAll(
                                                "(?i)(\\b)(الكرتون|للعربية|عربي|مسلسلات|كرتون|كاملة|مترجمة?|اوفا|أوفا|جميع|حلقات|ارك|كامل|مشاهدة|مسلسل|انمي|فيلم|سلسلة|افلام|اون لاين|مترجم|كول سيما|كول مان|مواسم|مترجم \\+ مدبلج)(\\b|\\p{Punct})",
                                                " ")
                                        .trim();
                                String image = poster.attr("data-src");
                                homeFragment.seriesList.add(new MediaRef(image, title, href));
                            }
                        }
                        // A successful parse posts ViewSetupRunnable with 0, and an unsuccessful
                        // response posts it with 1. Both are skipped when the fragment is
                        // detached.
                        if (this.fragment.getActivity() == null) {
                            return;
                        }
                        this.fragment.getActivity()
                                .runOnUiThread(new ViewSetupRunnable(this, 0));
                        return;
                    } else if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new ViewSetupRunnable(this, 1));
                        return;
                    } else {
                        return;
                    }
                } catch (Exception ex) {
                    // Entries appended before the exception remain in seriesList even though the
                    // error runnable is posted.
                    ex.printStackTrace();
                    if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new ResponseRunnable(this, ex, 3));
                        return;
                    }
                    return;
                }
        }
    }
}
