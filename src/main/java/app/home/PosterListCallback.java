/*
 * Fills three of the home fragment's poster lists from listing-page HTML, with `kind` choosing
 * which list and which UI task follows. Each branch selects the small-box links under
 * div.BlocksHolder and skips any link without an h3.title. It builds a ServerBrief from the box's
 * poster data-src, its cleaned title and its href, and appends it. Kind 0 goes to fourthList, kind
 * 1 to sixthList and any other kind to secondList. The matching task is then posted to the
 * activity's UI thread. Network failures resend the same request with this same callback while the
 * shared counter is below three, and then post a DispatchTask with the exception.
 */
package app.home;

import androidx.appcompat.widget.BaseRequest;

import app.content.DispatchTask;
import app.extractor3.CallbackRunnable;
import app.model.ServerBrief;

import nodes.HtmlElement;
import select.HtmlElements;

import parser.HtmlParser;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import java.io.IOException;

import calls.HttpCall;

public final class PosterListCallback implements HttpCallback {

    /**
     * 0 fills fourthList, 1 fills sixthList, and any other value fills secondList.
     */
    public final int kind;
    public final HomeFragment fragment;
    /**
     * This is held in an array so the increment in onFailure persists across resends of this same
     * callback object.
     */
    public final int[] retries;
    public final HttpClient2 client;
    public final BaseRequest request;

    public PosterListCallback(HomeFragment fragment,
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
        // All branches retry the same way; only the final DispatchTask code differs (12, 14 or
        // 18). If the counter starts at 0, three resends happen before the fourth failure is
        // reported.
        switch (kind) {
            case 0 -> {
                e.printStackTrace();
                if (retries[0] < 3) {
                    retries[0]++;
                    // Enqueues this object again, so the retried response is parsed by the same
                    // branch into the same list.
                    client.newCall(request).enqueue(this);
                } else if (fragment.getActivity() != null) {
                    // This is skipped when the fragment has no activity, in which case the failure
                    // is only printed.
                    fragment.getActivity().runOnUiThread(
                            new DispatchTask(this, 12, e));
                }
            }
            case 1 -> {
                e.printStackTrace();
                if (retries[0] < 3) {
                    retries[0]++;
                    client.newCall(request).enqueue(this);
                } else if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(
                            new DispatchTask(this, 14, e));
                }
            }
            default -> {
                e.printStackTrace();
                if (retries[0] < 3) {
                    retries[0]++;
                    client.newCall(request).enqueue(this);
                } else if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(
                            new DispatchTask(this, 18, e));
                }
            }
        }
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        final ResponseBody body       = response.body;
        final boolean      successful = response.successful;

        // Only the default branch reports a non-successful response or a parse exception to the
        // UI; kinds 0 and 1 stay silent in both cases.
        switch (kind) {
            case 0 -> {
                if (successful) {
                    try {
                        String htmlContent = body.string();
                        HtmlElement homePage =
                                HtmlParser.parse(htmlContent);
                        // Anchors outside a Small--Box under BlocksHolder are ignored.
                        HtmlElements links =
                                homePage.select(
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
                            // Each listed word or phrase found between word boundaries becomes one
                            // space, whitespace runs then shrink to one space, and trim clears the
                            // ends. For example, "<listed word>  Name" becomes "   Name", then "
                            // Name", then "Name".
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
                            // Entries are appended after any already in fourthList; nothing here
                            // clears the list first.
                            fragment.fourthList.add(
                                    new ServerBrief(image, title, link));
                        }
                        // This is posted only after the loop ends. An exception part-way leaves
                        // the entries added so far in fourthList, with no task posted.
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(
                                    new CallbackRunnable(this, 28));
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
            case 1 -> {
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
                            // Kind 1 is the same as kind 0 except for the target list and the
                            // follow-up task.
                            fragment.sixthList.add(
                                    new ServerBrief(image, title, link));
                        }
                        // This is HomeSetupTask with code 0; GenreListCallback's default branch
                        // posts code 2 to the same task type.
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(
                                    new HomeSetupTask(this, 0));
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
            default -> {
                // The try wraps the success check as well, so an exception from reading or parsing
                // the body reaches the DispatchTask below.
                try {
                    if (successful) {
                        String htmlContent = body.string();
                        HtmlElement movieList =
                                HtmlParser.parse(htmlContent);
                        HtmlElements links =
                                movieList.select(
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
                            // The default kind appends to secondList.
                            fragment.secondList.add(
                                    new ServerBrief(image, title, link));
                        }
                        // ListSetupTask code 0 follows a parsed page. Code 1 below is used for a
                        // non-successful response, when nothing was added.
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(
                                    new ListSetupTask(this, 0));
                        }
                    } else if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(
                                new ListSetupTask(this, 1));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // The UI hears of the exception (code 19) only while the fragment has an
                    // activity.
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(
                                new DispatchTask(this, 19, exception));
                    }
                }
            }
        }
    }
}
