/*
 * Drives the HB screens end to end under Robolectric against pages the StandIn server returns.
 * Each intent helper builds one screen from the Intent the previous screen's tap started, waits
 * for its content, taps, and returns the next started Intent, so homeTab, listIntent, infoIntent,
 * episodesIntent and serversIntent form one chain. Tests check the extras of the returned Intent
 * or build the final screen and check its rows. Every path starts in app(), which waits for the
 * application's two listeners, and the shared static site is set once before any test.
 */
package com.lanrivex.see.Server_HB.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandIn.count;
import static testsupport.StandIn.networkUp;
import static testsupport.StandIn.nextStarted;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.Server_MO.MyApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/**
 * HB (animhq) jobs against the stand-in site: home tab, search, list, info, episodes, servers, each
 * screen launched from the intent the previous screen's tap started.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimhqJobsTest {
    static String site;

    @BeforeClass
    public static void servers() {
        site = StandIn.server().base + "/animhq.example";
    }

    /**
     * Returns the Robolectric application only once both interstitialListener and rewardedListener
     * are set, because every screen below is built after this wait.
     */
    static MyApplication app() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The fetch is started here only when the rewarded listener is still null, so a later call
        // whose listeners are already set skips straight to the wait.
        if (app.rewardedListener == null) {
            // The remove-site fetch MyApplication's start-up has the shape of (see the report).
            new modules.SourceFetcher(26).retryOnline(new app.ads.ResultDispatcher(app, 13));
        }
        StandIn.await("the config", () -> app.interstitialListener != null && app.rewardedListener != null);
        return app;
    }

    /**
     * A RecyclerView creates its child views only after measure and layout, so laying it out at
     * 1000 by 2000 makes room for rows before child 0, the first visible row, is read; it is null
     * if no row is laid out.
     */
    static View firstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(0);
    }

    /**
     * The 300-pixel height keeps the list shorter than its content, so the 100000-pixel scroll
     * overshoots any content height and RecyclerView stops it at the last row.
     */
    static void scrollToEnd(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 300);
        list.scrollBy(0, 100000);
    }

    /** The HB home tab, its rows shown. */
    static app.callbacks2.AnimeFragment homeTab() {
        // A bare AppCompatActivity hosts the fragment, and commitNow attaches it at once so its
        // recyclers exist before the wait reads them.
        app();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        app.callbacks2.AnimeFragment home = new app.callbacks2.AnimeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The wait ends only when all three recyclers hold 12 rows and the top list has an
        // adapter.
        StandIn.await("the home rows", () -> count(home.mainRecycler) == 12 && count(home.secondaryRecycler) == 12
                && count(home.recentRecycler) == 12 && home.topListView.getAdapter() != null);
        return home;
    }

    /** The list screen's intent, as the tab's "more" (showTitle) starts it. */
    static Intent listIntent() {
        homeTab().showTitle.performClick();
        return nextStarted();
    }

    /** The info screen's intent, as a tap on the list's first row starts it. */
    static Intent infoIntent() {
        // The list screen is built from the Intent the home tab's tap started, so its extras are
        // exactly those the app sends.
        List_Activity_HB list = Robolectric.buildActivity(List_Activity_HB.class, listIntent()).setup().get();
        StandIn.await("the list page", () -> count(list.recyclerView) >= 12);
        firstRow(list.recyclerView).performClick();
        return nextStarted();
    }

    /** The episodes screen's intent, as the info screen's button starts it. */
    static Intent episodesIntent() {
        Info_Activity_HB info = Robolectric.buildActivity(Info_Activity_HB.class, infoIntent()).setup().get();
        // The button becoming visible is taken as the sign that the details have loaded before it
        // is tapped.
        StandIn.await("the details", () -> info.mirrorHost.getVisibility() == View.VISIBLE);
        info.mirrorHost.performClick();
        return nextStarted();
    }

    /** The servers screen's intent, as a tap on the first episode row starts it. */
    static Intent serversIntent() {
        Episeod_Activity_HB eps = Robolectric.buildActivity(Episeod_Activity_HB.class, episodesIntent()).setup().get();
        // The episodes page gives two rows; the first one is tapped.
        StandIn.await("the episodes", () -> count(eps.recyclerView) == 2);
        firstRow(eps.recyclerView).performClick();
        return nextStarted();
    }

    /** A listing page (one card a line) cut to its first n cards. */
    static String firstCards(String page, int n) {
        // Keeps the page's first n+1 lines (its opening line plus n cards) and closes the div; for
        // n = 5, copyOf keeps six lines and the result ends with "\n</div>\n".
        return String.join("\n", java.util.Arrays.copyOf(page.split("\n"), n + 1)) + "\n</div>\n";
    }

    // Faults 024/023: a movies or series page with fewer than 12 cards left the featured row empty / showed the error layout.
    @Test
    public void homeTabShowsShortMovieAndSeriesPages() {
        String movies = "/animhq.example/pathmovie_hb", series = "/animhq.example/pathseries_hb";
        // The full pages are read first, so the finally block can put them back and later tests
        // see 12 cards again.
        String moviesPage = StandIn.stored(movies), seriesPage = StandIn.stored(series);
        StandIn.server().put(movies, firstCards(moviesPage, 5));
        StandIn.server().put(series, firstCards(seriesPage, 5));
        try {
            app();
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            app.callbacks2.AnimeFragment home = new app.callbacks2.AnimeFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            // With only five cards served, the featured row is expected to fill with 5 rows
            // instead of 12.
            StandIn.await("the featured row of 5", () -> count(home.mainRecycler) == 5);
            StandIn.await("the series row of 5", () -> count(home.recentRecycler) == 5);
            // GONE means the error layout stays hidden even though the pages are short.
            assertEquals(View.GONE, home.homeTextLayout.getVisibility());
        } finally {
            StandIn.server().put(movies, moviesPage);
            StandIn.server().put(series, seriesPage);
        }
    }

    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        app.callbacks2.AnimeFragment home = homeTab();
        // Called only to lay out the recent row, not to tap it.
        firstRow(home.recentRecycler);
        assertEquals(12, home.topListView.getAdapter().getCount());

        home.showTitle.performClick();
        Intent more = nextStarted();
        assertEquals(List_Activity_HB.class.getName(), more.getComponent().getClassName());
        // detailUrl holds a path relative to the site, while mainUrl holds the site itself.
        assertEquals("/pathseries_hb", more.getStringExtra("detailUrl"));
        assertEquals(site, more.getStringExtra("mainUrl"));
        assertEquals("flex-item", more.getStringExtra("flex_item"));
    }

    /** The search icon opens the search; a query asks mainUrl + path + query and shows the posters. */
    @Test
    public void searchShowsResults() {
        // Per the javadoc above, retryText is the tab's search icon.
        homeTab().retryText.performClick();
        Intent intent = nextStarted();
        assertEquals(SearchActivity_HB.class.getName(), intent.getComponent().getClassName());
        SearchActivity_HB search = Robolectric.buildActivity(SearchActivity_HB.class, intent).setup().get();
        ((androidx.appcompat.widget.SearchView) ((androidx.appcompat.widget.Toolbar) search.findViewById(com.lanrivex.see.R.id.topAppBar))
                .getMenu().findItem(com.lanrivex.see.R.id.app_bar_search).getActionView()).setQuery("anime", true);
        StandIn.await("the results", () -> count(search.recyclerView) == 2);
        assertEquals(View.GONE, search.progressBar.getVisibility());
        firstRow(search.recyclerView).performClick();
        // A search result carries the page's absolute link, not a path relative to mainUrl.
        assertEquals("https://animhq.example/anime/1/", nextStarted().getStringExtra("detailUrl"));
    }

    @Test
    public void listScreenLoadsFirstPage() {
        // Goes through the list screen and checks the Intent its first row starts.
        Intent next = infoIntent();
        assertEquals(Info_Activity_HB.class.getName(), next.getComponent().getClassName());
        assertEquals("https://animhq.example/anime/1/", next.getStringExtra("detailUrl"));
        assertEquals("Anime 1", next.getStringExtra("title"));
    }

    @Test
    public void episodesScreenListsWatchPageAndOpensServers() {
        Intent server = serversIntent();
        assertEquals(Server_Activity_HB.class.getName(), server.getComponent().getClassName());
        // The watch link is site plus /episode/1-1/, so the episode detailUrl is built on site.
        assertEquals(site + "/episode/1-1/", server.getStringExtra("detailUrl"));
        assertEquals("الحلقة 1", server.getStringExtra("eps"));
        assertEquals("Anime 1", server.getStringExtra("name"));
    }

    @Test
    public void serversScreenListsTheEpisodeStream() {
        Server_Activity_HB servers = Robolectric.buildActivity(Server_Activity_HB.class, serversIntent()).setup().get();
        networkUp(servers);
        StandIn.await("the server rows", () -> count(servers.recyclerView) == 1);
        assertEquals(View.GONE, servers.progressBar.getVisibility());
        // The adapter's backing list is read directly to check the parsed stream link and its
        // description.
        app.detail2.ItemDetails row = (app.detail2.ItemDetails) servers.items.get(0);
        assertEquals(StandIn.server().base + "/cdn.example/anime-1-1.mp4", row.url);
        assertEquals(StandIn.server().base + "/", row.description);

        // The row's watch button plays the stream in the built-in player (check_video of the config).
        // taps within a second of the last one are dropped; the emulated clock starts near 0
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // The watch button inside the row is tapped, not the row itself.
        firstRow(servers.recyclerView).findViewById(com.lanrivex.see.R.id.btn_choseer_server).performClick();
        Intent player = nextStarted();
        assertEquals(com.lanrivex.see.Server_MO.Activity.VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the same link the row holds, in the uri extra.
        assertEquals(row.url, player.getStringExtra("uri"));
    }

    @Test
    public void infoScreenFillsDetailsAndOpensEpisodes() {
        Info_Activity_HB info = Robolectric.buildActivity(Info_Activity_HB.class, infoIntent()).setup().get();
        StandIn.await("the details", () -> info.mirrorHost.getVisibility() == View.VISIBLE);
        assertEquals("قصة الأنمي", info.retryButton.getText().toString());
        assertEquals("أكشن • مغامرات", info.dnsLayout.getText().toString());
        assertEquals("2021", info.detailUrl.getText().toString());

        info.mirrorHost.performClick();
        // Reads the started Intent from the info activity's shadow rather than through
        // nextStarted.
        Intent eps = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_HB.class.getName(), eps.getComponent().getClassName());
        assertEquals("https://animhq.example/anime/1/", eps.getStringExtra("detailUrl"));
        // mainUrl now points at the watch page under site, not at site itself.
        assertEquals(site + "/watch/anime-1/", eps.getStringExtra("mainUrl"));
        assertEquals(StandIn.server().base + "/img.example/1.jpg", eps.getStringExtra("firstImage"));
    }

    @Test
    public void listScreenLoadsNextPagesOnScroll() {
        List_Activity_HB list = Robolectric.buildActivity(List_Activity_HB.class, listIntent()).setup().get();
        StandIn.await("the first page", () -> count(list.recyclerView) >= 12);
        // Each scroll to the end asks for the next page until three pages are shown.
        StandIn.await("three pages", () -> {
            scrollToEnd(list.recyclerView);
            return count(list.recyclerView) >= 36;
        });
    }
}
