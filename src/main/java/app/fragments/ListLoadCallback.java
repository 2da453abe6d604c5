/*
 * Handles the HTTP responses that fill the home screen's card lists, and the refresh that restarts
 * them. kind picks the target list: 0 fills moviesList, 1 trendingList, 2 favoritesList and any
 * other kind recentItems, each scraped from the same post-card selectors of a parsed HTML page.
 * Parsing happens inside the callback. Every UI change is handed to the fragment's activity
 * through runOnUiThread as a ListUpdateTask, ScreenLoadTask, AdapterLoadTask or ViewUpdateTask,
 * whose number selects the follow-up. onRefresh clears every list before calling loadContent,
 * because the handlers only append.
 */
package app.fragments;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.click.ViewUpdateTask;
import app.data.EpisodeEntry;
import app.data.EpisodeEntry;
import app.home4.ScreenLoadTask;

import html.nodes.HtmlElement;
import html.parser.HtmlParser;
import html.select.HtmlElements;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;
import net.jalvovia.call.HttpCall;

import app.refresh.UiCallback;

/**
 * The same instance is passed into the tasks it posts, so those tasks reach the fragment through
 * its fragment field.
 */
public final class ListLoadCallback implements HttpCallback, UiCallback {
    public final HomeFragment fragment;
    public final int kind;

    public ListLoadCallback(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    /**
     * Hides every home section and the offline container (8 is View.GONE) and shows only the
     * loading animation (0 is View.VISIBLE) before reloading.
     */
    @Override // siteReferer.UiCallback
    public final void onRefresh() {
        HomeFragment homeFragment = this.fragment;
        homeFragment.homeViewPager.setVisibility(8);
        homeFragment.topRecycler.setVisibility(8);
        homeFragment.newestRecycler.setVisibility(8);
        homeFragment.popularRecycler.setVisibility(8);
        homeFragment.seriesRecycler.setVisibility(8);
        homeFragment.genreRecycler.setVisibility(8);
        homeFragment.watchlistRecycler.setVisibility(8);
        homeFragment.trendingRecycler.setVisibility(8);
        homeFragment.headerLabel2.setVisibility(8);
        homeFragment.separatorTop.setVisibility(8);
        homeFragment.headerLabel3.setVisibility(8);
        homeFragment.separatorMiddle.setVisibility(8);
        homeFragment.separatorLower.setVisibility(8);
        homeFragment.headerLabel4.setVisibility(8);
        homeFragment.separatorBottom.setVisibility(8);
        homeFragment.headerLabel5.setVisibility(8);
        homeFragment.separatorSeven.setVisibility(8);
        homeFragment.headerLabel7.setVisibility(8);
        homeFragment.appBarLayout.setVisibility(8);
        homeFragment.offlineContainer.setVisibility(8);
        homeFragment.loadingAnimation.setVisibility(0);
        // The clears must come before loadContent: the response handlers add to these lists
        // without emptying them, so skipping this would duplicate every card on each refresh.
        homeFragment.recentItems.clear();
        homeFragment.moviesList.clear();
        homeFragment.seriesList.clear();
        homeFragment.trendingList.clear();
        homeFragment.newsList.clear();
        homeFragment.favoritesList.clear();
        homeFragment.loadContent();
    }

    /**
     * Logs the error and, if the fragment still has an activity, posts a ViewUpdateTask carrying
     * the exception with a code chosen by kind: 13 for kind 0, 16 for kind 1, 18 for kind 2 and 20
     * for the rest.
     */
    @Override // net.jalvovia.HttpCallback
    public final void onFailure(IOException e) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                e.printStackTrace();
                // getActivity() returns null once the fragment is detached, and calling
                // runOnUiThread on it would throw, so the update is simply dropped.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new ViewUpdateTask(this, e, 13));
                    break;
                }
                break;
            case 1:
                e.printStackTrace();
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new ViewUpdateTask(this, e, 16));
                    break;
                }
                break;
            case 2:
                e.printStackTrace();
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new ViewUpdateTask(this, e, 18));
                    break;
                }
                break;
            default:
                e.printStackTrace();
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new ViewUpdateTask(this, e, 20));
                    break;
                }
                break;
        }
    }

    /**
     * Reads body and successful once, then parses according to kind. A successful page becomes
     * cards for the kind's list. Kind 0 and the default kind also report an unsuccessful response
     * through their follow-up task's kind 1, and report parse errors with ViewUpdateTask codes 14
     * and 21. Kinds 1 and 2 post only on success and only log exceptions.
     */
    @Override // net.jalvovia.HttpCallback
    public final void onResponse(HttpCall call, HttpResponse response) {
        ResponseBody body = response.body;
        boolean successful = response.successful;
        int i = this.kind;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                try {
                    Activity activity;
                    ListUpdateTask task;
                    if (successful) {
                        HtmlElement document = HtmlParser.parse(body.string());
                        // The selectors pick each card's anchor, image and title inside the same
                        // grid column, and the three lists are paired by position. With 20 links,
                        // 20 images and 9 titles, the loop stops after index 8 and yields 9 cards.
                        HtmlElements links = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv a");
                        HtmlElements images = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv img");
                        HtmlElements titles = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv div.postInner div.h1");
                        // Reads up to 12 cards, bounded by the shortest of the three lists.
                        for (int index = 0; index < 12 && index < links.size() && index < images.size()
                                && index < titles.size(); index++) {
                            String image = images.at(index).attr("data-src");
                            if (image != null && !homeFragment.subtitleUrl.contains("checkimage")) {
                                image = "https://www." + image.replace("https://", "");
                            }
                            String imageUrl = HomeFragment.removeResolutionSuffix(image);
                            // replaceFirst removes only the first match of any word in the
                            // alternation, so a title holding two of these words keeps the second.
                            String title = titles.at(index).text()
                                    .replaceFirst("\u0627\u0648\u0641\u0627|\u0627\u0648\u0646\u0627|\u0628\u0631\u0646\u0627\u0645\u062c|\u0641\u064a\u0644\u0645|\u0645\u062a\u0631\u062c\u0645|\u0627\u0648\u0646 \u0644\u0627\u064a\u0646|\u0645\u0633\u0644\u0633\u0644|\u0645\u0634\u0627\u0647\u062f\u0629|\u0627\u0646\u0645\u064a|\u0623\u0646\u0645\u064a",
                                    "");
                            String link = links.at(index).attr("href");
                            // The filter below rescans the whole list after every add, so a card
                            // just appended with an empty poster is removed before the next one is
                            // read.
                            homeFragment.moviesList.add(new EpisodeEntry(imageUrl, title, link));
                            Iterator iterator = homeFragment.moviesList.iterator();
                            while (iterator.hasNext()) {
                                EpisodeEntry item = (EpisodeEntry) iterator.next();
                                // Drop entries whose poster URL came out empty
                                if (item.imageUrl.contains("https://?resize=400%2C600")
                                        || item.imageUrl.contains("https://www.?resize=400%2C600")) {
                                    iterator.remove();
                                }
                            }
                        }
                        // Parsing is already done at this point; if the fragment has lost its
                        // activity, moviesList stays filled but nothing is shown.
                        if (homeFragment.getActivity() == null) {
                            return;
                        }
                        activity = homeFragment.getActivity();
                        // ListUpdateTask kind 0 binds moviesList to the top row; kind 1 below ends
                        // loading and offers a retry.
                        task = new ListUpdateTask(this, 0);
                    } else {
                        if (homeFragment.getActivity() == null) {
                            return;
                        }
                        activity = homeFragment.getActivity();
                        task = new ListUpdateTask(this, 1);
                    }
                    activity.runOnUiThread(task);
                } catch (Exception e) {
                    // A failure while reading the body or parsing keeps any cards already added to
                    // moviesList and posts ViewUpdateTask code 14.
                    e.printStackTrace();
                    if (homeFragment.getActivity() != null) {
                        homeFragment.getActivity().runOnUiThread(new ViewUpdateTask(this, e, 14));
                    }
                }
                return;
            case 1:
                // An unsuccessful response is not parsed and posts no task, so trendingList keeps
                // whatever it held.
                if (successful) {
                    try {
                        HtmlElement document = HtmlParser.parse(body.string());
                        HtmlElements links = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv a");
                        HtmlElements images = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv img");
                        HtmlElements titles = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv div.postInner div.h1");
                        // Up to 10 cards here, with images read from "src" rather than "data-src".
                        for (int index = 0; index < 10 && index < links.size() && index < images.size()
                                && index < titles.size(); index++) {
                            String image = images.at(index).attr("src");
                            if (image != null && !homeFragment.subtitleUrl.contains("checkimage")) {
                                image = "https://www." + image.replace("https://", "");
                            }
                            String imageUrl = HomeFragment.removeResolutionSuffix(image);
                            String title = titles.at(index).text()
                                    .replaceFirst("\u0627\u0648\u0641\u0627|\u0627\u0648\u0646\u0627|\u0628\u0631\u0646\u0627\u0645\u062c|\u0641\u064a\u0644\u0645|\u0645\u062a\u0631\u062c\u0645|\u0627\u0648\u0646 \u0644\u0627\u064a\u0646|\u0645\u0633\u0644\u0633\u0644|\u0645\u0634\u0627\u0647\u062f\u0629|\u0627\u0646\u0645\u064a|\u0623\u0646\u0645\u064a",
                                    "");
                            String link = links.at(index).attr("href");
                            homeFragment.trendingList.add(new EpisodeEntry(imageUrl, title, link));
                            Iterator iterator = homeFragment.trendingList.iterator();
                            while (iterator.hasNext()) {
                                EpisodeEntry item = (EpisodeEntry) iterator.next();
                                if (item.imageUrl.contains("https://?resize=400%2C600")
                                        || item.imageUrl.contains("https://www.?resize=400%2C600")) {
                                    iterator.remove();
                                }
                            }
                        }
                        // Once trendingList is filled, ScreenLoadTask code 21 takes over on the UI
                        // thread.
                        if (homeFragment.getActivity() != null) {
                            homeFragment.getActivity().runOnUiThread(new ScreenLoadTask(this, 21));
                        }
                    } catch (Exception e) {
                        // Errors are only logged here; no task is posted.
                        e.printStackTrace();
                    }
                }
                return;
            case 2:
                // Same flow as kind 1, but up to 12 cards with "data-src" images, into favoritesList.
                if (successful) {
                    try {
                        HtmlElement document = HtmlParser.parse(body.string());
                        HtmlElements links = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv a");
                        HtmlElements images = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv img");
                        HtmlElements titles = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv div.postInner div.h1");
                        for (int index = 0; index < 12 && index < links.size() && index < images.size()
                                && index < titles.size(); index++) {
                            String image = images.at(index).attr("data-src");
                            if (image != null && !homeFragment.subtitleUrl.contains("checkimage")) {
                                image = "https://www." + image.replace("https://", "");
                            }
                            String imageUrl = HomeFragment.removeResolutionSuffix(image);
                            String title = titles.at(index).text()
                                    .replaceFirst("\u0627\u0648\u0641\u0627|\u0627\u0648\u0646\u0627|\u0628\u0631\u0646\u0627\u0645\u062c|\u0641\u064a\u0644\u0645|\u0645\u062a\u0631\u062c\u0645|\u0627\u0648\u0646 \u0644\u0627\u064a\u0646|\u0645\u0633\u0644\u0633\u0644|\u0645\u0634\u0627\u0647\u062f\u0629|\u0627\u0646\u0645\u064a|\u0623\u0646\u0645\u064a",
                                    "");
                            String link = links.at(index).attr("href");
                            homeFragment.favoritesList.add(new EpisodeEntry(imageUrl, title, link));
                            Iterator iterator = homeFragment.favoritesList.iterator();
                            while (iterator.hasNext()) {
                                EpisodeEntry item = (EpisodeEntry) iterator.next();
                                if (item.imageUrl.contains("https://?resize=400%2C600")
                                        || item.imageUrl.contains("https://www.?resize=400%2C600")) {
                                    iterator.remove();
                                }
                            }
                        }
                        if (homeFragment.getActivity() != null) {
                            // Once favoritesList is filled, ScreenLoadTask code 23 takes over on
                            // the UI thread.
                            homeFragment.getActivity().runOnUiThread(new ScreenLoadTask(this, 23));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                try {
                    Activity activity;
                    AdapterLoadTask task;
                    if (successful) {
                        HtmlElement document = HtmlParser.parse(body.string());
                        HtmlElements links = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv a");
                        HtmlElements images = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv img");
                        HtmlElements titles = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv div.postInner div.h1");
                        // Each recent card also needs a posTop block, which holds its genre
                        // labels. The loop is capped at 10 and at the shortest of the four lists.
                        HtmlElements tops = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv div.postInner div.posTop");
                        for (int index = 0; index < 10 && index < links.size() && index < images.size()
                                && index < titles.size() && index < tops.size(); index++) {
                            String image = images.at(index).attr("data-src");
                            if (image != null && !homeFragment.subtitleUrl.contains("checkimage")) {
                                image = "https://www." + image.replace("https://", "");
                            }
                            String imageUrl = HomeFragment.removeResolutionSuffix(image);
                            // After the shared word list, two more replaceFirst calls each drop
                            // the first remaining match of one word. One of those words is also in
                            // the list, so a title that holds it twice loses both copies.
                            String title = titles.at(index).text()
                                    .replaceFirst("\u0627\u0648\u0641\u0627|\u0627\u0648\u0646\u0627|\u0628\u0631\u0646\u0627\u0645\u062c|\u0641\u064a\u0644\u0645|\u0645\u062a\u0631\u062c\u0645|\u0627\u0648\u0646 \u0644\u0627\u064a\u0646|\u0645\u0633\u0644\u0633\u0644|\u0645\u0634\u0627\u0647\u062f\u0629|\u0627\u0646\u0645\u064a|\u0623\u0646\u0645\u064a",
                                    "").replaceFirst("\u0645\u062a\u0631\u062c\u0645", "")
                                    .replaceFirst("\u0628\u0644\u0648\u0631\u0627\u064a", "");
                            // Distinct categories, joined with a bullet
                            LinkedHashSet set = new LinkedHashSet<>();
                            HtmlElements categories = tops.at(index).selectChildren("span.cat");
                            for (int catIndex = 0; catIndex < categories.size(); catIndex++) {
                                // Each label goes through translateGenre before insertion, so the
                                // LinkedHashSet drops duplicates after translation and keeps the
                                // order labels were first seen.
                                set.add(HomeFragment.translateGenre(categories.at(catIndex).text()));
                            }
                            StringBuilder builder = new StringBuilder();
                            Iterator categoryIterator = set.iterator();
                            // A bullet goes only between labels: labels A, B, A give "A • B", and
                            // a card with no labels gets an empty string.
                            if (categoryIterator.hasNext()) {
                                while (true) {
                                    builder.append((CharSequence) categoryIterator.next());
                                    if (!categoryIterator.hasNext()) {
                                        break;
                                    }
                                    builder.append(" \u2022 ");
                                }
                            }
                            String categoryText = builder.toString();
                            String link = links.at(index).attr("href");
                            // This constructor takes title and category first, unlike the (image,
                            // title, link) order used by the other kinds.
                            homeFragment.recentItems.add(new EpisodeEntry(title, categoryText, imageUrl, link));
                        }
                        // The shuffle puts all recent items in a new random order on each
                        // successful load.
                        Collections.shuffle(homeFragment.recentItems);
                        // Here the empty-poster filter runs once after the loop rather than after
                        // each add; it removes the same entries.
                        Iterator iterator = homeFragment.recentItems.iterator();
                        while (iterator.hasNext()) {
                            EpisodeEntry entry = (EpisodeEntry) iterator.next();
                            if (entry.imageUrl.contains("https://?resize=400%2C600")
                                    || entry.imageUrl.contains("https://www.?resize=400%2C600")) {
                                iterator.remove();
                            }
                        }
                        if (homeFragment.getActivity() == null) {
                            return;
                        }
                        activity = homeFragment.getActivity();
                        // AdapterLoadTask kind 0 follows a parsed page and kind 1 an unsuccessful
                        // response; a parse failure posts ViewUpdateTask code 21 instead.
                        task = new AdapterLoadTask(this, 0);
                    } else {
                        if (homeFragment.getActivity() == null) {
                            return;
                        }
                        activity = homeFragment.getActivity();
                        task = new AdapterLoadTask(this, 1);
                    }
                    activity.runOnUiThread(task);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (homeFragment.getActivity() != null) {
                        homeFragment.getActivity().runOnUiThread(new ViewUpdateTask(this, e, 21));
                    }
                }
                return;
        }
    }
}
