/*
 * HTTP callback that scrapes a listing page into one of three lists on the fragment, chosen by
 * kind, and then posts a UI refresh to the main thread. onResponse parses the body as HTML and
 * looks at each "li.box__xs__2" item. Any item with a link, an image and an h3 title has filler
 * words stripped from its title and is stored as image, title and href. Kind 0 fills recentList,
 * kind 1 fills movieList with episode filtering and shuffling, and any other kind fills animeList.
 * onFailure re-enqueues the same request with this same callback until the shared retries counter
 * reaches 3, then posts an error runnable. Each UI post first checks getActivity(), so a detached
 * fragment still gets its list filled but no refresh.
 */
package app.callback3;

import androidx.appcompat.widget.BaseRequest;


import app.callbacks.ResultDispatcher;

import data.records.MediaRef;
import data.records.ServerEntryPc;

import html.HtmlElement;
import html.HtmlNode;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;

import parser.HtmlParser;

import net.calls.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

public final class MovieCallback implements HttpCallback {
    /**
     * Selects the target list and the UI runnables in both onResponse and onFailure. It is fixed
     * at construction.
     */
    public final int kind;
    public final HomeFragment fragment;
    /**
     * Single-element array used as a mutable counter. Because the array object comes from the
     * caller, the count survives across re-enqueued retries. Nothing in this class resets it.
     */
    public final int[] retries;
    public final HttpClient2 client;
    /**
     * Turned into a new call on each retry, so every attempt repeats the same request.
     */
    public final BaseRequest callBuilder;

    public MovieCallback(HomeFragment fragment, int[] retries, HttpClient2 client, BaseRequest callBuilder, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.retries = retries;
        this.client = client;
        this.callBuilder = callBuilder;
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        ResponseBody body = response.body;

        // On a non-successful status, kind 0 and the default kind do nothing except close the
        // body. Only kind 1 reports the failure to the UI.
        boolean isSuccess = response.successful;

        switch (this.kind) {
            case 0 -> {
                if (isSuccess) {
                    try {
                        // The whole response body is read into one string here. The body is still
                        // closed after the switch.
                        Iterator<HtmlElement> it = HtmlParser.parse(body.string()).select("li.box__xs__2").iterator();
                        while (it.hasNext()) {
                            HtmlElement element = it.next();
                            HtmlNode linkElement = element.selectFirst("a.movie__block");
                            HtmlNode imgElement = element.selectFirst("div.post__image img");
                            HtmlElement titleElement = element.selectFirst("div.post__info h3");

                            // Items missing any of the three parts are skipped one by one rather
                            // than failing the whole page.
                            if (linkElement != null && imgElement != null && titleElement != null) {
                                String href = linkElement.attr("href");
                                // The cleanup below matches a listed word only after a word
                                // boundary, and it also consumes one trailing punctuation
                                // character. So a filler word followed by a comma loses the comma
                                // too. trim removes spaces left at either end, but inner double
                                // spaces remain.
                                String title = titleElement.text();
                                // Replace known filler words in the title with a space (case-insensitive)
                                title = title.replaceAll("(?i)(\\b)(\u0627\u0644\u0643\u0631\u062a\u0648\u0646|\u0644\u0644\u0639\u0631\u0628\u064a\u0629|\u0639\u0631\u0628\u064a|\u0645\u0633\u0644\u0633\u0644\u0627\u062a|\u0643\u0631\u062a\u0648\u0646|\u0643\u0627\u0645\u0644\u0629|\u0645\u062a\u0631\u062c\u0645\u0629?|\u0627\u0648\u0641\u0627|\u0623\u0648\u0641\u0627|\u062c\u0645\u064a\u0639|\u062d\u0644\u0642\u0627\u062a|\u0627\u0631\u0643|\u0643\u0627\u0645\u0644|\u0645\u0634\u0627\u0647\u062f\u0629|\u0645\u0633\u0644\u0633\u0644|\u0627\u0646\u0645\u064a|\u0641\u064a\u0644\u0645|\u0633\u0644\u0633\u0644\u0629|\u0627\u0641\u0644\u0627\u0645|\u0627\u0648\u0646 \u0644\u0627\u064a\u0646|\u0645\u062a\u0631\u062c\u0645|\u0643\u0648\u0644 \u0633\u064a\u0645\u0627|\u0643\u0648\u0644 \u0645\u0627\u0646|\u0645\u0648\u0627\u0633\u0645|\u0645\u062a\u0631\u062c\u0645 \\+ \u0645\u062f\u0628\u0644\u062c)(\\b|\\p{Punct})", " ").trim();

                                String img = imgElement.attr("data-src");

                                // MediaRef takes the image first, then the title, then the href.
                                // ServerEntryPc in kind 1 takes the title first, so the argument
                                // orders differ.
                                fragment.recentList.add(new MediaRef(img, title, href));
                            }
                        }
                        if (fragment.getActivity() != null) {
                            // This is the UiTaskRunnable from app.actions, named in full here. It
                            // is not the same-package UiTaskRunnable used by the default branch.
                            fragment.getActivity().runOnUiThread(new app.actions.UiTaskRunnable(this, 28));
                        }
                    } catch (Exception e) {
                        // Parse errors are only logged. Items added before the failure stay in
                        // recentList and no UI update is posted.
                        e.printStackTrace();
                    }
                }
            }
            case 1 -> {
                try {
                    // The success check sits inside the try, so both parse exceptions and
                    // unsuccessful statuses reach the UI for this kind.
                    if (isSuccess) {
                        Iterator<HtmlElement> it = HtmlParser.parse(body.string()).select("li.box__xs__2").iterator();
                        while (it.hasNext()) {
                            HtmlElement element = it.next();
                            HtmlNode linkElement = element.selectFirst("a.movie__block");
                            HtmlNode imgElement = element.selectFirst("div.post__image img");
                            HtmlElement titleElement = element.selectFirst("div.post__info h3");

                            if (linkElement != null && imgElement != null && titleElement != null) {
                                String href = linkElement.attr("href");
                                String title = titleElement.text();
                                // Replace known filler words in the title with a space (case-insensitive)
                                title = title.replaceAll("(?i)(\\b)(\u0627\u0644\u0643\u0631\u062a\u0648\u0646|\u0644\u0644\u0639\u0631\u0628\u064a\u0629|\u0639\u0631\u0628\u064a|\u0645\u0633\u0644\u0633\u0644\u0627\u062a|\u0643\u0631\u062a\u0648\u0646|\u0643\u0627\u0645\u0644\u0629|\u0645\u062a\u0631\u062c\u0645\u0629?|\u0627\u0648\u0641\u0627|\u0623\u0648\u0641\u0627|\u062c\u0645\u064a\u0639|\u062d\u0644\u0642\u0627\u062a|\u0627\u0631\u0643|\u0643\u0627\u0645\u0644|\u0645\u0634\u0627\u0647\u062f\u0629|\u0645\u0633\u0644\u0633\u0644|\u0627\u0646\u0645\u064a|\u0641\u064a\u0644\u0645|\u0633\u0644\u0633\u0644\u0629|\u0627\u0641\u0644\u0627\u0645|\u0627\u0648\u0646 \u0644\u0627\u064a\u0646|\u0645\u062a\u0631\u062c\u0645|\u0643\u0648\u0644 \u0633\u064a\u0645\u0627|\u0643\u0648\u0644 \u0645\u0627\u0646|\u0645\u0648\u0627\u0633\u0645|\u0645\u062a\u0631\u062c\u0645 \\+ \u0645\u062f\u0628\u0644\u062c)(\\b|\\p{Punct})", " ").trim();

                                String img = imgElement.attr("data-src");

                                fragment.movieList.add(new ServerEntryPc(title, img, href));

                                // Drop entries whose title mentions an episode, then reorder the list randomly
                                for (Iterator<ServerEntryPc> iterator = fragment.movieList.iterator();
                                     iterator.hasNext(); ) {
                                    ServerEntryPc anime = iterator.next();
                                    String name = anime.title;
                                    if (name.contains("الحلقة") ||
                                            name.contains("حلقة") ||
                                            name.contains("حلقه") ||
                                            name.contains("الحلقه")) {
                                        // Removing through the iterator avoids a
                                        // ConcurrentModificationException while walking movieList.
                                        iterator.remove();
                                    }
                                }
                                // The filter and the shuffle run after every accepted item, over
                                // the whole list including earlier entries. The final order is
                                // whatever the last shuffle produced.
                                Collections.shuffle(fragment.movieList);
                            }
                        }
                        if (fragment.getActivity() != null) {
                            // FragmentLoadRunnable with kind 0 follows a parsed page. Kind 1,
                            // below, follows an unsuccessful status.
                            fragment.getActivity().runOnUiThread(new FragmentLoadRunnable(this, 0));
                        }
                    } else if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new FragmentLoadRunnable(this, 1));
                    }
                } catch (Exception e) {
                    // Any exception, parser errors included, is logged and handed to
                    // ResponseRunnable with kind 1. Entries already added to movieList stay.
                    e.printStackTrace();
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ResponseRunnable(this, e, 1));
                    }
                }
            }
            default -> {
                if (isSuccess) {
                    try {
                        // Same scraping as kind 0, but results go to animeList and the refresh
                        // uses the same-package UiTaskRunnable with kind 1.
                        Iterator<HtmlElement> it = HtmlParser.parse(body.string()).select("li.box__xs__2").iterator();
                        while (it.hasNext()) {
                            HtmlElement element = it.next();
                            HtmlNode linkElement = element.selectFirst("a.movie__block");
                            HtmlNode imgElement = element.selectFirst("div.post__image img");
                            HtmlElement titleElement = element.selectFirst("div.post__info h3");

                            if (linkElement != null && imgElement != null && titleElement != null) {
                                String href = linkElement.attr("href");
                                String title = titleElement.text();
                                // Replace known filler words in the title with a space (case-insensitive)
                                title = title.replaceAll("(?i)(\\b)(\u0627\u0644\u0643\u0631\u062a\u0648\u0646|\u0644\u0644\u0639\u0631\u0628\u064a\u0629|\u0639\u0631\u0628\u064a|\u0645\u0633\u0644\u0633\u0644\u0627\u062a|\u0643\u0631\u062a\u0648\u0646|\u0643\u0627\u0645\u0644\u0629|\u0645\u062a\u0631\u062c\u0645\u0629?|\u0627\u0648\u0641\u0627|\u0623\u0648\u0641\u0627|\u062c\u0645\u064a\u0639|\u062d\u0644\u0642\u0627\u062a|\u0627\u0631\u0643|\u0643\u0627\u0645\u0644|\u0645\u0634\u0627\u0647\u062f\u0629|\u0645\u0633\u0644\u0633\u0644|\u0627\u0646\u0645\u064a|\u0641\u064a\u0644\u0645|\u0633\u0644\u0633\u0644\u0629|\u0627\u0641\u0644\u0627\u0645|\u0627\u0648\u0646 \u0644\u0627\u064a\u0646|\u0645\u062a\u0631\u062c\u0645|\u0643\u0648\u0644 \u0633\u064a\u0645\u0627|\u0643\u0648\u0644 \u0645\u0627\u0646|\u0645\u0648\u0627\u0633\u0645|\u0645\u062a\u0631\u062c\u0645 \\+ \u0645\u062f\u0628\u0644\u062c)(\\b|\\p{Punct})", " ").trim();

                                String img = imgElement.attr("data-src");

                                fragment.animeList.add(new MediaRef(img, title, href));
                            }
                        }
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new UiTaskRunnable(this, 1));
                        }
                    } catch (Exception e) {
                        // Parse errors here are only logged. Partial results stay in animeList and
                        // the UI is not told.
                        e.printStackTrace();

                    }
                }
            }
        }
        // Closes the body for every kind and status, including unsuccessful ones where it was
        // never read. Each case catches its own exceptions, so this line is also reached after a
        // parse failure.
        body.close();
    }

    @Override
    public final void onFailure(IOException iOException) {

        switch (this.kind) {
            case 0 -> {
                iOException.printStackTrace();
                int[] attempts = this.retries;
                // Retries while the count is below 3. Starting from 0, counts 0, 1 and 2 each
                // trigger a retry, so the request runs at most four times before the error path.
                if (attempts[0] < 3) {
                    attempts[0] = attempts[0] + 1;
                    // The same callback instance is enqueued, so the retry's result comes back
                    // through the same kind and the same counter.
                    this.client.newCall(this.callBuilder).enqueue(this);
                } else if (fragment.getActivity() != null) {
                    // Once retries are used up, the IOException goes to ResultDispatcher with kind
                    // 27 on the main thread. Kind 1 and the default kind use ResponseRunnable with
                    // kinds 0 and 4 instead.
                    fragment.getActivity().runOnUiThread(new ResultDispatcher(this, iOException, 27));
                }
            }
            case 1 -> {
                iOException.printStackTrace();
                int[] attempts2 = this.retries;
                if (attempts2[0] < 3) {
                    attempts2[0] = attempts2[0] + 1;
                    this.client.newCall(this.callBuilder).enqueue(this);
                } else if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new ResponseRunnable(this, iOException, 0));
                }
            }
            default -> {
                iOException.printStackTrace();
                int[] attempts3 = this.retries;
                if (attempts3[0] < 3) {
                    attempts3[0] = attempts3[0] + 1;
                    this.client.newCall(this.callBuilder).enqueue(this);
                } else if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new ResponseRunnable(this, iOException, 4));
                }
            }
        }
    }
}
