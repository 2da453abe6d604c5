/*
 * Turns the HTML of a listing page into entries for the home screen, with `kind` choosing the
 * target list and the follow-up task. On a successful response, the body is parsed and each
 * small-box link under div.BlocksHolder that has an h3.title becomes one entry. For kinds 0 and
 * other values the entry is a ServerBrief; for kind 1 it is a ServerSummary. Entries are appended
 * to fifthList, firstList or thirdList on the fragment, and then a kind-specific task is posted to
 * the activity's UI thread. On a network failure the same request is sent again with this same
 * callback until the shared counter reaches three, and after that a DispatchTask carrying the
 * exception is posted instead.
 */
package app.home;

import androidx.appcompat.widget.BaseRequest;

import app.content.DispatchTask;
import app.extractor3.CallbackRunnable;
import app.model.ServerBrief;
import app.model.ServerSummary;

import nodes.HtmlElement;
import select.HtmlElements;

import parser.HtmlParser;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import java.io.IOException;
import java.util.Collections;

import calls.HttpCall;

public final class GenreListCallback implements HttpCallback {

    /**
     * Chooses the branch in both callbacks: 0 fills fifthList, 1 fills firstList, and any other
     * value fills thirdList.
     */
    public final int kind;
    public final HomeFragment fragment;
    /**
     * A one-element array, so the count is raised in place and carries over each time this same
     * callback is enqueued again; any callback given the same array draws on the same budget.
     */
    public final int[] retries;
    /**
     * The client and the request are kept only so onFailure can send the identical request again.
     */
    public final HttpClient2 client;
    public final BaseRequest request;

    public GenreListCallback(HomeFragment fragment,
                              int[] retries,
                              HttpClient2 client,
                              BaseRequest request,
                              int kind) {
        this.kind     = kind;
        this.fragment = fragment;
        this.retries  = retries;
        this.client   = client;
        this.request  = request;
    }

    // Retries up to three times before reporting the failure.
    @Override
    public void onFailure(IOException e) {
        // All branches log and retry the same way and differ only in the DispatchTask code they
        // post (13, 16 or 20). If retries[0] starts at 0, the check passes at 0, 1 and 2, giving
        // three resends and four attempts in all; the fourth failure finds 3 and reports.
        switch (kind) {
            case 0 -> {
                e.printStackTrace();
                if (retries[0] < 3) {
                    retries[0]++;
                    // Enqueues this object again, so the retry's result comes back to the same
                    // kind, list and counter.
                    client.newCall(request).enqueue(this);
                } else if (fragment.getActivity() != null) {
                    // If the fragment has no activity at this moment, the failure is only printed
                    // and nothing reaches the UI.
                    fragment.getActivity().runOnUiThread(
                            new DispatchTask(this, 13, e));
                }
            }
            case 1 -> {
                e.printStackTrace();
                if (retries[0] < 3) {
                    retries[0]++;
                    client.newCall(request).enqueue(this);
                } else if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(
                            new DispatchTask(this, 16, e));
                }
            }
            default -> {
                e.printStackTrace();
                if (retries[0] < 3) {
                    retries[0]++;
                    client.newCall(request).enqueue(this);
                } else if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(
                            new DispatchTask(this, 20, e));
                }
            }
        }
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        final ResponseBody body       = response.body;
        final boolean      successful = response.successful;

        // Kind 0 and the default branch do nothing on a non-successful response and only print
        // parse errors. Kind 1 reports both of these cases to the UI.
        switch (kind) {
            case 0 -> {
                if (successful) {
                    try {
                        String htmlContent = body.string();
                        HtmlElement latestMovies =
                                HtmlParser.parse(htmlContent);
                        // Only anchors inside a Small--Box under BlocksHolder are candidates;
                        // other links on the page are never read.
                        HtmlElements links =
                                latestMovies.select(
                                        "div.BlocksHolder div.Small--Box a");
                        // Each box is read on its own: the poster image and title are taken from
                        // inside the i-th link. A link without a title is not a film box and is
                        // skipped; a box without a poster keeps an empty image.
                        for (int i = 0, len = links.size(); i < len; ++i) {
                            final HtmlElements boxTitles =
                                    links.at(i).select("h3.title");
                            if (boxTitles.size() == 0) {
                                continue;
                            }
                            final String image =
                                    links.at(i).select("div.Poster img").attr("data-src");
                            final String link =
                                    links.at(i).attr("href");
                            // The case-insensitive pattern replaces each listed word or phrase,
                            // when it stands between word boundaries, with a single space. The
                            // runs of spaces this leaves are then collapsed, and trim clears the
                            // ends. For example, "X <listed word> Y" becomes "X   Y" and then "X
                            // Y".
                            final String title =
                                    boxTitles.at(0).text()
                                            .replaceAll(
                                                    "(?i)(\\b)(الكرتون|عربي|"
                                                            + "مسلسلات|كرتون|كامل|"
                                                            + "مشاهدة|مسلسل|انمي|"
                                                            + "فيلم|سلسلة|افلام|"
                                                            + "اون لاين|مترجم)"
                                                            + "(\\b)",
                                                    " ")
                                            .replaceAll("\\s+", " ")
                                            .trim();
                            // Entries are appended, not replaced, so whatever the list already
                            // held stays in front of them.
                            fragment.fifthList.add(
                                    new ServerBrief(image, title, link));
                        }
                        // This is posted only after the whole loop. If parsing throws part-way,
                        // the entries already added stay in fifthList and no task is posted.
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(
                                    new CallbackRunnable(this, 29));
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
            case 1 -> {
                // Unlike kind 0, the try also covers the success check and the body read, so any
                // exception in this branch is reported with DispatchTask code 17.
                try {
                    if (successful) {
                        String htmlContent = body.string();
                        HtmlElement movieCategory =
                                HtmlParser.parse(htmlContent);
                        HtmlElements links =
                                movieCategory.select(
                                        "div.BlocksHolder div.Small--Box a");
                        for (int i = 0, len = links.size(); i < len; ++i) {
                            final HtmlElements boxTitles =
                                    links.at(i).select("h3.title");
                            if (boxTitles.size() == 0) {
                                continue;
                            }
                            final String image =
                                    links.at(i).select("div.Poster img").attr("data-src");
                            final String link =
                                    links.at(i).attr("href");
                            // The genre is the first li.genre under ul.liList inside this link,
                            // or empty when it has none.
                            final String type =
                                    links.at(i).select("ul.liList li.genre")
                                            .eq(0)
                                            .text();
                            // This does the same cleanup as the other branches, and then deletes
                            // every character in the U+0600–U+06FF block, so only non-Arabic text
                            // such as Latin letters and digits remains. The spaces next to deleted
                            // characters are not collapsed again; trim only clears the ends.
                            final String title =
                                    boxTitles.at(0).text()
                                            .replaceAll(
                                                    "(?i)(\\b)(الكرتون|عربي|"
                                                            + "مسلسلات|كرتون|كامل|"
                                                            + "مشاهدة|مسلسل|انمي|"
                                                            + "فيلم|سلسلة|افلام|"
                                                            + "اون لاين|مترجم)"
                                                            + "(\\b)",
                                                    " ")
                                            .replaceAll("\\s+", " ")
                                            .replaceAll(
                                                    "[\\u0600-\\u06FF]+",
                                                    "")
                                            .trim();
                            // ServerSummary takes the title first and the image third, unlike
                            // ServerBrief's image, title, link order.
                            fragment.firstList.add(
                                    new ServerSummary(
                                            title, type, image, link));
                            // This runs after every add, so after the loop the whole list,
                            // including entries from earlier responses, is in random order.
                            Collections.shuffle(fragment.firstList);
                        }
                        // Code 0 follows a parsed page. Code 1 is posted below for a
                        // non-successful response, when nothing has been added.
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(
                                    new PopulateAdapterTask(this, 0));
                        }
                    } else if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(
                                new PopulateAdapterTask(this, 1));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // The exception is only posted to the UI while an activity is attached;
                    // otherwise it is just printed.
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(
                                new DispatchTask(this, 17, exception));
                    }
                }
            }
            default -> {
                if (successful) {
                    try {
                        String htmlContent = body.string();
                        HtmlElement homePage =
                                HtmlParser.parse(htmlContent);
                        HtmlElements links =
                                homePage.select(
                                        "div.BlocksHolder div.Small--Box a");
                        for (int i = 0, len = links.size(); i < len; ++i) {
                            final HtmlElements boxTitles =
                                    links.at(i).select("h3.title");
                            if (boxTitles.size() == 0) {
                                continue;
                            }
                            final String image =
                                    links.at(i).select("div.Poster img").attr("data-src");
                            final String link =
                                    links.at(i).attr("href");
                            final String title =
                                    boxTitles.at(0).text()
                                            .replaceAll(
                                                    "(?i)(\\b)(الكرتون|عربي|"
                                                            + "مسلسلات|كرتون|كامل|"
                                                            + "مشاهدة|مسلسل|انمي|"
                                                            + "فيلم|سلسلة|افلام|"
                                                            + "اون لاين|مترجم)"
                                                            + "(\\b)",
                                                    " ")
                                            .replaceAll("\\s+", " ")
                                            .trim();
                            // The default kind fills thirdList with the same fields and cleanup as
                            // kind 0, but without the shuffle.
                            fragment.thirdList.add(
                                    new ServerBrief(image, title, link));
                        }
                        // HomeSetupTask gets code 2 here; PosterListCallback posts code 0 to the
                        // same task type.
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(
                                    new HomeSetupTask(this, 2));
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }
    }
}
