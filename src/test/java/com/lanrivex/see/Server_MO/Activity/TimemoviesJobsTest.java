/*
 * Walks the MO (timemovies) screens under Robolectric against the StandIn server: home tab, list,
 * info, episodes and servers, ending at the video player intent. The static helpers build on each
 * other. Each one creates the previous screen, clicks one view and builds the next activity from
 * the recorded intent: listScreen uses app and home, infoScreen uses listScreen, episodesScreen
 * uses infoScreen, and serversIntent taps the first episode. app ensures the MyApplication config
 * listeners are set before any screen is built. Two tests point requests at missing paths and
 * check that the spinner gives way to an offline or not-found view.
 */
package com.lanrivex.see.Server_MO.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandIn.count;
import static testsupport.StandIn.layout;
import static testsupport.StandIn.networkUp;

import android.content.Intent;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/** MO (timemovies) jobs against the stand-in site: home tab, list, info, episodes, servers. */
@RunWith(RobolectricTestRunner.class)
public class TimemoviesJobsTest {
    @BeforeClass
    public static void servers() {
        StandIn.server();
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    /**
     * Shared by other test classes too; it returns only after both config listeners on
     * MyApplication are set.
     */
    static MyApplication app() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // A config fetch is started here only while rewardedListener is still null; if it is
        // already set, the wait below passes at once.
        if (app.rewardedListener == null) {
            // The remove-site fetch MyApplication's start-up has the shape of (see the report).
            new modules.SourceFetcher(26).retryOnline(new app.ads.ResultDispatcher(app, 13));
        }
        StandIn.await("the config", () -> app.interstitialListener != null && app.rewardedListener != null);
        return app;
    }

    /** Main screen, MO tab (position 0), with its rows shown. */
    static app.scrape2.HomeFragment home(MainActivity main) {
        main.selectTab(0);
        app.scrape2.HomeFragment home = null;
        // The last HomeFragment with a view is kept; the await below fails if no rows arrive.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.scrape2.HomeFragment && f.getView() != null) {
                home = (app.scrape2.HomeFragment) f;
            }
        }
        assertNotNull(home);
        // Copied into an effectively final local so the lambda can capture it; home itself is
        // reassigned in the loop.
        app.scrape2.HomeFragment h = home;
        // The rows the MO home page yields: two in the first category list and one in the second.
        StandIn.await("the home rows", () -> count(h.categoryRecycler1) == 2 && count(h.categoryRecycler2) == 1);
        return h;
    }

    /** The list screen that the MO tab's "series" opened, with its page shown. */
    static List_Activity_MO listScreen() {
        app();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The series text is the "more" link that starts List_Activity_MO, as
        // homeTabShowsRowsAndMoreOpensList checks.
        home(main).seriesText.performClick();
        List_Activity_MO list = Robolectric.buildActivity(List_Activity_MO.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Two rows on the first list page; layout follows so getChildAt(0) returns a row.
        StandIn.await("the list page", () -> count(list.recyclerView) == 2);
        layout(list.recyclerView);
        return list;
    }

    /** The info screen that a tap on the list's first row opened, with its details shown. */
    static Info_Activity_MO infoScreen() {
        List_Activity_MO list = listScreen();
        list.recyclerView.getChildAt(0).performClick();
        Info_Activity_MO info = Robolectric.buildActivity(Info_Activity_MO.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The episodes button becomes visible only once the details have loaded, so it serves as
        // the ready signal.
        StandIn.await("the details", () -> info.episodesButton.getVisibility() == View.VISIBLE);
        return info;
    }

    /** The episodes screen that the info screen's episodes button opened, with its rows shown. */
    static Episeod_Activity_MO episodesScreen() {
        Info_Activity_MO info = infoScreen();
        info.episodesButton.performClick();
        Episeod_Activity_MO eps = Robolectric.buildActivity(Episeod_Activity_MO.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // Two episode rows, then a layout so the first row can be clicked.
        StandIn.await("the episodes", () -> count(eps.episodesRecycler) == 2);
        layout(eps.episodesRecycler);
        return eps;
    }

    /** The intent that a tap on the first episode row started. */
    static Intent serversIntent(Episeod_Activity_MO eps) {
        eps.episodesRecycler.getChildAt(0).performClick();
        // peek waits without consuming the intent, so getNextStartedActivity below still returns
        // it.
        StandIn.await("the server screen start", () -> shadowOf(eps).peekNextStartedActivity() != null);
        return shadowOf(eps).getNextStartedActivity();
    }

    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        app();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.scrape2.HomeFragment home = home(main);
        assertEquals(View.VISIBLE, home.categoryRecycler1.getVisibility());
        assertEquals(View.GONE, home.progressAnimation.getVisibility());
        // The first homepath request carried the header Ai-h as ai-v, the value later passed on as
        // the Value_Ai extra.
        assertEquals("ai-v", StandIn.server().requests("/timemovies.example/homepath").get(0).headers.get("Ai-h").get(0));

        home.seriesText.performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(List_Activity_MO.class.getName(), more.getComponent().getClassName());
        // The series link's path, the site base on the server and the token tok all travel to the
        // list screen as extras.
        assertEquals("/seriespath", more.getStringExtra("detailUrl"));
        assertEquals(StandIn.server().base + "/timemovies.example", more.getStringExtra("mainUrl"));
        assertEquals("tok", more.getStringExtra("Value_Xt"));
    }

    @Test
    public void homeTabShowsOfflineWhenSignInIsRefused() {
        // Find 10: a sign-in request answered 404 left the home spinner up with no offline layout.
        MyApplication app = app();
        // The old path is kept so the finally block can restore it on the shared listener, even if
        // the await fails.
        String pathsignin = app.interstitialListener.pathsignin;
        app.interstitialListener.pathsignin = "/none";
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.selectTab(0);
            // The same search as in home(), but without waiting for rows, which never load here.
            app.scrape2.HomeFragment home = null;
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof app.scrape2.HomeFragment && f.getView() != null) {
                    home = (app.scrape2.HomeFragment) f;
                }
            }
            app.scrape2.HomeFragment h = home;
            // The offline layout must appear and the spinner must be GONE.
            StandIn.await("the offline layout", () -> h.homeStatusLayout.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, h.progressAnimation.getVisibility());
        } finally {
            app.interstitialListener.pathsignin = pathsignin;
        }
    }

    @Test
    public void listScreenLoadsFirstPageAndOpensInfo() {
        List_Activity_MO list = listScreen();
        assertEquals(View.GONE, list.progressBar.getVisibility());
        list.recyclerView.getChildAt(0).performClick();
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(Info_Activity_MO.class.getName(), info.getComponent().getClassName());
        // s1 and Series One come from the list's first row.
        assertEquals("s1", info.getStringExtra("detailUrl"));
        assertEquals("Series One", info.getStringExtra("title"));
    }

    @Test
    public void infoScreenFillsDetailsAndOpensEpisodes() {
        Info_Activity_MO info = infoScreen();
        assertEquals("Series One", info.movieName.getText().toString());
        assertEquals("قصة المسلسل", info.story.getText().toString());
        assertEquals("دراما • أكشن", info.category.getText().toString());
        assertEquals("2020", info.movieDate.getText().toString());

        info.episodesButton.performClick();
        Intent eps = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_MO.class.getName(), eps.getComponent().getClassName());
        // The info screen passes on its own detailUrl, the infopath, the site base and the ai-v
        // header value.
        assertEquals("s1", eps.getStringExtra("detailUrl"));
        assertEquals("/infopath", eps.getStringExtra("InfoPath"));
        assertEquals(StandIn.server().base + "/timemovies.example", eps.getStringExtra("mainUrl"));
        assertEquals("ai-v", eps.getStringExtra("Value_Ai"));
    }

    @Test
    public void episodesScreenListsSeasonAndOpensServers() {
        Intent server = serversIntent(episodesScreen());
        assertEquals(Server_Activity_MO.class.getName(), server.getComponent().getClassName());
        // The episode's watch path is the detailUrl of the server screen.
        assertEquals("/watch/e1", server.getStringExtra("detailUrl"));
        assertEquals(StandIn.server().base + "/timemovies.example", server.getStringExtra("mainUrl"));
        assertEquals("ai-v", server.getStringExtra("Value_Ai"));
    }

    @Test
    public void serversScreenListsQualitiesOfTheWatchStream() {
        Server_Activity_MO servers = Robolectric.buildActivity(Server_Activity_MO.class, serversIntent(episodesScreen())).setup().get();
        networkUp(servers);
        StandIn.await("the stream qualities", () -> count(servers.recyclerView) == 1);
        String stream = StandIn.server().base + "/cdn.example/720/index.m3u8";
        // streamLinks holds app.model.StreamLink entries; the one entry is named after the 720
        // quality in its stream path.
        assertEquals("جودة 720p", ((app.model.StreamLink) servers.streamLinks.get(0)).name);
        assertEquals(stream, ((app.model.StreamLink) servers.streamLinks.get(0)).url);
        assertEquals(View.GONE, servers.loadingView.getVisibility());

        // the watch button opens the built-in player on the stream
        layout(servers.recyclerView);
        // The watch button inside the row, not the row itself, starts the player.
        servers.recyclerView.getChildAt(0).findViewById(R.id.btn_choseer_server).performClick();
        Intent player = shadowOf(servers).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player receives the stream address as its uri extra.
        assertEquals(stream, player.getStringExtra("uri"));
    }

    @Test
    public void serversScreenShowsNotFoundWhenTheWatchPageIsMissing() {
        // Part 069: a watch request answered 404 left the spinner up with no "not found" text.
        Intent intent = serversIntent(episodesScreen());
        // The extra is replaced before the activity is built, so the watch request goes to a page
        // the server lacks.
        intent.putExtra("detailUrl", "/watch/none");
        Server_Activity_MO servers = Robolectric.buildActivity(Server_Activity_MO.class, intent).setup().get();
        networkUp(servers);
        StandIn.await("the not-found text", () -> servers.notFoundText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, servers.loadingView.getVisibility());
        // No quality rows are shown when the page is missing.
        assertEquals(0, count(servers.recyclerView));
    }
}
