/*
 * Receives the result of one HTTP request for the home screen, scrapes grid items from the
 * returned HTML and adds them to one of the fragment's lists. The mode picks the target list and
 * the follow-up task. Mode 0 fills animeItems and posts ListUpdateTask, mode 1 fills cartoonItems
 * and posts DispatchRunnable code 3, and any other value fills previewItems, shuffles it and posts
 * LoadHomeRunnable. A failed call is enqueued again with the same request and this same callback,
 * sharing the retryCount array, until three retries are used up; then a DispatchTask is posted.
 * All UI work goes through the activity's runOnUiThread and is skipped when the fragment has no
 * activity.
 */
package app.home3;

import androidx.appcompat.widget.BaseRequest;

import app.runnables.DispatchRunnable;
import app.runnables.DispatchTask;

import html.HtmlElement;
import html.HtmlNode;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import markup.HtmlParser;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import connection.HttpCall;

import model.MediaItem;
import app.stream.ServerItemHolderSe;

public final class PageLoader implements HttpCallback {

    /**
     * One-element array, so the retry count is a mutable value shared by every retry of this
     * callback and by whoever created the array. Only element 0 is read or changed.
     */
    public final int[] retryCount;
    /**
     * Client used to build a fresh call for each retry.
     */
    public final HttpClient2 client;
    /**
     * 0, 1 or any other value; in both callbacks it selects the target list and the task posted
     * afterwards.
     */
    public final int mode;
    /**
     * Request that is sent again unchanged on each retry.
     */
    public final BaseRequest request;
    /**
     * Fragment whose lists, baseUrl, stripHost and activity are used by both callbacks.
     */
    public final HomeFragment fragment;

    public PageLoader(HomeFragment fragment, int[] retryCount,
                      HttpClient2 client, BaseRequest request, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.retryCount = retryCount;
        this.client = client;
        this.request = request;
    }

    @Override
    public final void onFailure(IOException e) {
        // All modes retry the same way. They differ only in the DispatchTask code posted once
        // retries run out: 9, 11 or 14.
        switch (mode) {
            case 0:
                e.printStackTrace();

                // With the count starting at 0 it goes 0 to 1 to 2 to 3 over three retries. The
                // next failure finds 3 < 3 false and reports instead, so the request is tried at
                // most four times. The counter is never reset here.
                if (retryCount[0] < 3) {
                    retryCount[0]++;
                    // A new call is made from the stored request and enqueued with this same
                    // object, so the retry keeps its mode and the shared counter.
                    client.newCall(request).enqueue(this);
                } else if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new DispatchTask(this, e, 9));
                }
                break;

            case 1:
                e.printStackTrace();

                if (retryCount[0] < 3) {
                    retryCount[0]++;
                    client.newCall(request).enqueue(this);
                } else if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new DispatchTask(this, e, 11));
                }
                break;

            default:
                e.printStackTrace();

                if (retryCount[0] < 3) {
                    retryCount[0]++;
                    client.newCall(request).enqueue(this);
                } else if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new DispatchTask(this, e, 14));
                }
        }
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        // The body and the success flag are read once up front. The body is read as text only on
        // the success path.
        ResponseBody body = response.body;
        boolean isSuccessful = response.successful;

        switch (mode) {
            case 0:
                // The try wraps both the success and the failure path, so any exception thrown
                // while reading or parsing posts type 2.
                try {
                    // Each grid item under the posts grid is parsed on its own. An item missing
                    // its link, thumbnail span or title is skipped without error.
                    if (isSuccessful) {
                        // Document parsing
                        for (HtmlElement gridItem : (Iterable<HtmlElement>) HtmlParser.parse(body.text())
                                .select("div.Grid--WecimaPosts div.GridItem")) {
                            // All three lookups are scoped to the item's thumbnail anchor, so the
                            // href, the background style and the title come from the same card.
                            HtmlNode linkElement = gridItem.selectFirst("div.Thumb--GridItem a");
                            HtmlNode thumbnailElement = gridItem.selectFirst("div.Thumb--GridItem a span.BG--GridItem");
                            HtmlElement titleElement = gridItem.selectFirst("div.Thumb--GridItem a strong.hasyear");

                            if (linkElement != null && thumbnailElement != null && titleElement != null) {
                                String page = linkElement.attr("href");
                                String fullImageUrl = thumbnailElement.attr("data-lazy-style");

                                Pattern pattern = Pattern.compile("url\\((.*?)\\)");
                                Matcher matcher = pattern.matcher(fullImageUrl);
                                String image = null;

                                if (matcher.find()) {
                                    String base64Url = matcher.group(1);
                                    // The matched text goes through fragment.stripHost and is then
                                    // prefixed with fragment.baseUrl, so the image path is rebuilt
                                    // on that base.
                                    String relativeUrl = fragment.stripHost(base64Url);
                                    String absoluteUrl = fragment.baseUrl + relativeUrl;

                                    // Removes every -WIDTHxHEIGHT part, with an optional extra -N,
                                    // that sits right before a dot. So .../a-300x450.jpg and
                                    // .../a-300x450-1.jpg both become .../a.jpg, and a URL without
                                    // such a part is unchanged.
                                    try {
                                        // Drop the size suffix to get the full-size image
                                        image = absoluteUrl.replaceAll(
                                                "-(\\d+)x(\\d+)(?:-\\d+)?\\.",
                                                "."
                                        );
                                    } catch (Exception e) {
                                        // Only logs, which leaves image null for this item.
                                        System.err.println("An error occurred: " + e.getMessage());
                                    }
                                }

                                // The dubbed marker must be read before the em elements are
                                // removed on the next lines, because it lives in em.modablaj.
                                String dubPart = titleElement.select("em.modablaj").text();
                                boolean isDubbed = dubPart.contains("مدبلجة");
                                // Dropping the em and year children leaves only the bare title
                                // text for ownText.
                                titleElement.select("em").remove();
                                titleElement.select("span.year").remove();
                                // Each of the four fixed words is removed at its first occurrence
                                // only, after the text is trimmed.
                                String mainTitle = titleElement.ownText().trim()
                                        .replaceFirst("مشاهدة", "")
                                        .replaceFirst("مشاهده", "")
                                        .replaceFirst("فيلم", "")
                                        .replaceFirst("مسلسل", "");

                                if (isDubbed) {
                                    // A fixed suffix is appended to the cleaned title of dubbed
                                    // items.
                                    mainTitle += " - مدبلج";
                                }

                                // Arguments go in image, title, page order; image may be null.
                                fragment.animeItems.add(new MediaItem(image, mainTitle, page));

                                // After every add, the whole list is rescanned and any item whose
                                // title contains the fixed word is removed. Removal goes through
                                // the iterator to avoid a ConcurrentModificationException. When
                                // parsing ends, no title in the list contains that word.
                                for (Iterator<MediaItem> iterator = fragment.animeItems.iterator(); iterator.hasNext();) {
                                    MediaItem item = iterator.next();

                                    if (item.title.contains("حلقة")) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }

                        // UI thread task
                        if (fragment.getActivity() != null) {
                            // Posted only after the whole grid is parsed, so type 0 binds the full
                            // list.
                            fragment.getActivity().runOnUiThread(new ListUpdateTask(this, 0));
                        }
                    } else if (fragment.getActivity() != null) {
                        // An unsuccessful response posts type 1 and is not retried; retries happen
                        // only in onFailure.
                        fragment.getActivity().runOnUiThread(new ListUpdateTask(this, 1));
                    }
                } catch (Exception e) {
                    // Items added before the exception stay in animeItems; type 2 then shows the
                    // retry button.
                    e.printStackTrace();

                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ListUpdateTask(this, 2));
                    }
                }
                break;

            case 1:
                // Process the response; failures are only logged
                if (isSuccessful) {
                    // An unsuccessful response skips this whole block, so nothing is posted for
                    // it.
                    try {
                        for (HtmlElement gridItem : (Iterable<HtmlElement>) HtmlParser.parse(body.text())
                                .select("div.Grid--WecimaPosts div.GridItem")) {
                            HtmlNode linkElement = gridItem.selectFirst("div.Thumb--GridItem a");
                            HtmlNode thumbnailElement = gridItem.selectFirst("div.Thumb--GridItem a span.BG--GridItem");
                            HtmlElement titleElement = gridItem.selectFirst("div.Thumb--GridItem a strong.hasyear");

                            // Same checks as mode 0 in a different shape: a missing link or
                            // thumbnail falls past this if, and a missing title jumps to the next
                            // item.
                            if (linkElement != null && thumbnailElement != null) {
                                if (titleElement == null) {
                                    continue;
                                }

                                String page = linkElement.attr("href");
                                String fullImageStyle = thumbnailElement.attr("data-lazy-style");

                                Pattern pattern = Pattern.compile("url\\((.*?)\\)");
                                Matcher matcher = pattern.matcher(fullImageStyle);
                                String image = null;

                                if (matcher.find()) {
                                    String relativeUrl = matcher.group(1);
                                    String strippedUrl = fragment.stripHost(relativeUrl);
                                    String fullUrl = fragment.baseUrl + strippedUrl;

                                    try {
                                        // Drop the size suffix to get the full-size image
                                        image = fullUrl.replaceAll(
                                                "-(\\d+)x(\\d+)(?:-\\d+)?\\.",
                                                "."
                                        );
                                    } catch (Exception e) {
                                        System.err.println("An error occurred: " + e.getMessage());
                                    }
                                }

                                String dubbingInfo = titleElement.select("em.modablaj").text();
                                boolean isDubbed = dubbingInfo.contains("مدبلجة");
                                titleElement.select("em").remove();
                                titleElement.select("span.year").remove();
                                String cleanedTitle = titleElement.ownText().trim()
                                        .replaceFirst("مشاهدة", "")
                                        .replaceFirst("مشاهده", "")
                                        .replaceFirst("فيلم", "")
                                        .replaceFirst("مسلسل", "");

                                if (isDubbed) {
                                    cleanedTitle += " - مدبلج";
                                }

                                // Fills cartoonItems instead of animeItems; cleaning and filtering
                                // are the same as in mode 0.
                                fragment.cartoonItems.add(new MediaItem(image, cleanedTitle, page));

                                for (Iterator<MediaItem> iterator = fragment.cartoonItems.iterator(); iterator.hasNext();) {
                                    MediaItem item = iterator.next();

                                    if (item.title.contains("حلقة")) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }

                        // UI thread task
                        if (fragment.getActivity() != null) {
                            // Code 3 is the only follow-up this mode ever posts.
                            fragment.getActivity().runOnUiThread(new DispatchRunnable(this, 3));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            default:
                try {
                    // As in mode 0, this try covers the failure path too, so an exception posts
                    // code 2.
                    if (isSuccessful) {
                        // Parse response and populate the preview list
                        for (HtmlElement gridItem : (Iterable<HtmlElement>) HtmlParser.parse(body.text())
                                .select("div.Grid--WecimaPosts div.GridItem")) {
                            HtmlNode linkElement = gridItem.selectFirst("div.Thumb--GridItem a");
                            HtmlNode thumbnailElement = gridItem.selectFirst("div.Thumb--GridItem a span.BG--GridItem");
                            HtmlElement titleElement = gridItem.selectFirst("div.Thumb--GridItem a strong.hasyear");

                            if (linkElement != null && thumbnailElement != null && titleElement != null) {
                                String page = linkElement.attr("href");
                                String thumbnailStyle = thumbnailElement.attr("data-lazy-style");

                                Pattern pattern = Pattern.compile("url\\((.*?)\\)");
                                Matcher matcher = pattern.matcher(thumbnailStyle);
                                String image = null;

                                if (matcher.find()) {
                                    String relativeUrl = matcher.group(1);
                                    String strippedUrl = fragment.stripHost(relativeUrl);
                                    String fullUrl = fragment.baseUrl + strippedUrl;

                                    try {
                                        // Drop the size suffix to get the full-size image
                                        image = fullUrl.replaceAll(
                                                "-(\\d+)x(\\d+)(?:-\\d+)?\\.",
                                                "."
                                        );
                                        // Each rewritten URL is also printed to standard output.
                                        PrintStream printStream = System.out;
                                        printStream.println("Modified URL: " + image);
                                    } catch (Exception e) {
                                        System.err.println("An error occurred: " + e.getMessage());
                                    }
                                }

                                String dubbingInfo = titleElement.select("em.modablaj").text();
                                boolean isDubbed = dubbingInfo.contains("مدبلجة");
                                titleElement.select("em").remove();
                                titleElement.select("span.year").remove();
                                String cleanedTitle = titleElement.ownText().trim()
                                        .replaceFirst("مشاهدة", "")
                                        .replaceFirst("مشاهده", "")
                                        .replaceFirst("فيلم", "")
                                        .replaceFirst("مسلسل", "");

                                if (isDubbed) {
                                    cleanedTitle += " - مدبلج";
                                }

                                // The argument order differs from MediaItem: title first, then
                                // image, then page.
                                fragment.previewItems.add(new ServerItemHolderSe(cleanedTitle, image, page));

                                for (Iterator<ServerItemHolderSe> iterator = fragment.previewItems.iterator(); iterator.hasNext();) {
                                    ServerItemHolderSe item = iterator.next();
                                    String itemLabel = item.title;

                                    if (itemLabel.contains("حلقة")) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }

                        // Shuffled once after all items are in and the filter has run.
                        Collections.shuffle(fragment.previewItems); // Shuffle preview list

                        // UI thread task
                        if (fragment.getActivity() != null) {
                            // Code 0 follows success, 1 an unsuccessful response and 2 an
                            // exception.
                            fragment.getActivity().runOnUiThread(new LoadHomeRunnable(this, 0));
                        }
                    } else {
                        // Fetch failure
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new LoadHomeRunnable(this, 1));
                        }
                    }
                } catch (Exception e) {
                    // Items added before the exception stay in previewItems, unshuffled.
                    e.printStackTrace();

                    // Response parsing failure
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new LoadHomeRunnable(this, 2));
                    }
                }
                break;
        }
    }
}
