package com.lanrivex.see.Server_YO.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandIn.layout;
import static testsupport.StandIn.mainWithConfig;
import static testsupport.StandIn.networkUp;
import static testsupport.StandIn.texts;

import android.content.Intent;
import android.view.View;

import com.lanrivex.see.Server_MO.Activity.MainActivity;
import com.lanrivex.see.Server_MO.MyApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import testsupport.StandIn;

/** The YO (weyak) jobs against the stand-in site: home tab, list, info, episodes, servers. */
@RunWith(RobolectricTestRunner.class)
public class WeyakJobsTest {
    static StandInServer server;

    @BeforeClass
    public static void servers() {
        server = StandIn.server();
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    static String site() {
        return server.base + "/weyak.example";
    }

    /** The YO home tab and info screen read the remove-site state the application holds (A5). */
    static void awaitSiteState() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        StandIn.await("the remove-site state", () -> app.rewardedListener != null);
    }

    static app.content.HomeFragment home(MainActivity main) {
        awaitSiteState();
        main.selectTab(8);
        app.content.HomeFragment home = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.content.HomeFragment) {
                home = (app.content.HomeFragment) f;
            }
        }
        assertNotNull(home);
        app.content.HomeFragment h = home;
        StandIn.await("the rows", () -> h.firstRow.getAdapter() != null && h.secondRow.getAdapter() != null
                && h.thirdRow.getAdapter() != null && h.firstRow.getVisibility() == View.VISIBLE);
        return h;
    }

    /** Main screen, YO tab, the series "more": the list screen that tap opened, with its page shown. */
    static List_Activity_YO listScreen() {
        MainActivity main = mainWithConfig();
        home(main).seriesTab.performClick();
        List_Activity_YO list = Robolectric.buildActivity(List_Activity_YO.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StandIn.await("the list", () -> list.recyclerView.getAdapter() != null);
        layout(list.recyclerView);
        return list;
    }

    /** The info screen that a tap on the list's first row opened, with its details shown. */
    static Info_Activity_YO infoScreen() {
        List_Activity_YO list = listScreen();
        list.recyclerView.getChildAt(0).performClick();
        Info_Activity_YO info = Robolectric.buildActivity(Info_Activity_YO.class, shadowOf(list).getNextStartedActivity()).setup().get();
        StandIn.await("the details", () -> info.mirrorHost.getVisibility() == View.VISIBLE);
        return info;
    }

    /** The episodes screen that the info screen's episodes button opened, with its rows shown. */
    static Episeod_Activity_YO episodesScreen() {
        Info_Activity_YO info = infoScreen();
        info.mirrorHost.performClick();
        Episeod_Activity_YO eps = Robolectric.buildActivity(Episeod_Activity_YO.class, shadowOf(info).getNextStartedActivity()).setup().get();
        StandIn.await("the episodes", () -> eps.recyclerView.getAdapter() != null);
        layout(eps.recyclerView);
        return eps;
    }

    /** Job 1: the home tab shows the series, movie and cartoon rows; "more" opens the series list. */
    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        MainActivity main = mainWithConfig();
        app.content.HomeFragment h = home(main);
        assertEquals(1, h.firstRow.getAdapter().getItemCount());
        assertEquals(1, h.secondRow.getAdapter().getItemCount());
        assertEquals(1, h.thirdRow.getAdapter().getItemCount());
        layout(h.getView());
        assertTrue(texts(h.firstRow), texts(h.firstRow).contains("Series One"));
        assertTrue(texts(h.secondRow).contains("Movie One"));
        assertTrue(texts(h.thirdRow).contains("Cartoon One"));
        assertEquals(site() + "/", server.requests("/weyak.example/moviepath_yo").get(0).headers.get("Referer").get(0));

        h.seriesTab.performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(List_Activity_YO.class.getName(), list.getComponent().getClassName());
        assertEquals("/seriepath_yo", list.getStringExtra("detailUrl"));
        assertEquals(site(), list.getStringExtra("mainUrl"));
        assertEquals(site() + "/", list.getStringExtra("referer_weyak"));
    }

    /** Job 1b: the home tab opened before the application holds the page data fetches it and shows its rows. */
    @Test
    public void homeTabFetchesMissingPageData() {
        MainActivity main = mainWithConfig();
        ((MyApplication) RuntimeEnvironment.getApplication()).interstitialListener = null;
        app.content.HomeFragment h = home(main);
        assertEquals(1, h.firstRow.getAdapter().getItemCount());
    }

    /** Job 1c: the home tab opened before the application holds the site state or the page data fetches both and shows its rows. */
    @Test
    public void homeTabFetchesMissingSiteStateAndPageData() {
        MainActivity main = mainWithConfig();
        awaitSiteState();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.rewardedListener = null;
        app.interstitialListener = null;
        main.selectTab(8);
        app.content.HomeFragment home = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.content.HomeFragment) {
                home = (app.content.HomeFragment) f;
            }
        }
        app.content.HomeFragment h = home;
        StandIn.await("the rows", () -> h.firstRow.getAdapter() != null && h.firstRow.getVisibility() == View.VISIBLE);
        assertEquals(1, h.firstRow.getAdapter().getItemCount());
    }

    /** Job 2: the series list asks mainUrl + path with the Referer and shows the items; a row opens the YO info. */
    @Test
    public void listLoadsPage() {
        List_Activity_YO list = listScreen();
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        assertTrue(texts(list.recyclerView).contains("Series One"));

        list.recyclerView.getChildAt(0).performClick();
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(Info_Activity_YO.class.getName(), info.getComponent().getClassName());
        assertEquals("11", info.getStringExtra("detailUrl"));
    }

    /** Job 2b: the search icon opens the YO search; a query lists the answers and a row opens the YO info. */
    @Test
    public void searchShowsResultsAndOpensInfo() {
        MainActivity main = mainWithConfig();
        home(main).searchButton.performClick();
        SearchActivity_YO search = Robolectric.buildActivity(SearchActivity_YO.class, shadowOf(main).getNextStartedActivity()).setup().get();
        androidx.appcompat.widget.Toolbar toolbar = search.findViewById(com.lanrivex.see.R.id.topAppBar);
        StandIn.await("the menu", () -> toolbar.getMenu().findItem(com.lanrivex.see.R.id.app_bar_search) != null);
        ((androidx.appcompat.widget.SearchView) toolbar.getMenu().findItem(com.lanrivex.see.R.id.app_bar_search).getActionView()).setQuery("one", true);
        StandIn.await("the results", () -> search.recyclerView.getAdapter() != null);
        layout(search.recyclerView);
        assertTrue(texts(search.recyclerView).contains("Series One"));

        search.recyclerView.getChildAt(0).performClick();
        Intent info = shadowOf(search).getNextStartedActivity();
        assertEquals(Info_Activity_YO.class.getName(), info.getComponent().getClassName());
        assertEquals("11", info.getStringExtra("detailUrl"));
    }

    /** Job 3: the info screen fills story, genres and type; its episodes button opens the episodes. */
    @Test
    public void infoFillsDetailsAndOpensEpisodes() {
        Info_Activity_YO info = infoScreen();
        assertEquals("A story", info.retryButton.getText().toString());
        assertEquals("Drama • Action", info.dnsLayout.getText().toString());
        assertEquals("مسلسل", info.showTitle.getText().toString());

        info.mirrorHost.performClick();
        Intent eps = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_YO.class.getName(), eps.getComponent().getClassName());
        assertEquals("11", eps.getStringExtra("detailUrl"));
        assertEquals(site(), eps.getStringExtra("mainUrl"));
        assertEquals("/infoepspath_yo", eps.getStringExtra("pathEps"));
        assertEquals("series", eps.getStringExtra("contentType"));
    }

    /** Job 4: the episodes screen lists the first season; the eye marks a row watched; a tap opens the servers screen. */
    @Test
    public void episodesListAndTapOpensServers() {
        Episeod_Activity_YO eps = episodesScreen();
        assertEquals(2, eps.recyclerView.getAdapter().getItemCount());
        assertTrue(texts(eps.recyclerView).contains("الحلقة 1"));

        android.widget.ImageView eye = eps.recyclerView.getChildAt(1).findViewById(com.lanrivex.see.R.id.img_visible);
        eye.performClick();
        assertEquals("1", eps.getSharedPreferences("go", 0).getString("e2", ""));
        assertEquals(com.lanrivex.see.R.drawable.baseline_visibility_24, shadowOf(eye.getDrawable()).getCreatedFromResId());

        eps.recyclerView.getChildAt(0).performClick();
        StandIn.await("the servers screen", () -> shadowOf(eps).peekNextStartedActivity() != null);
        Intent server = shadowOf(eps).getNextStartedActivity();
        assertEquals(Server_Activity_YO.class.getName(), server.getComponent().getClassName());
        assertEquals("e1", server.getStringExtra("detailUrl"));
        assertEquals("Series One", server.getStringExtra("name"));
        assertEquals("الحلقة 1", server.getStringExtra("eps"));
    }

    /** Job 5: the servers screen asks the episode's video link and lists it as the YO row. */
    @Test
    public void serversListVideoRow() {
        Episeod_Activity_YO eps = episodesScreen();
        eps.recyclerView.getChildAt(0).performClick();
        StandIn.await("the servers screen", () -> shadowOf(eps).peekNextStartedActivity() != null);
        Server_Activity_YO servers = Robolectric.buildActivity(Server_Activity_YO.class, shadowOf(eps).getNextStartedActivity()).setup().get();
        networkUp(servers);
        StandIn.await("the rows", () -> servers.recyclerView.getAdapter() != null
                && servers.recyclerView.getAdapter().getItemCount() > 0);
        layout(servers.recyclerView);
        assertTrue(texts(servers.recyclerView), texts(servers.recyclerView).contains("سيرفر :  YO"));
        assertEquals(site() + "/", server.requests("/weyak.example/serverpath_yoe1").get(0).headers.get("Origin").get(0));
    }

    /** Job 5, config late: a list built before the app's config arrived wires its row once it comes; the row plays. */
    @Test
    public void serversRowPlaysOnceConfigArrives() {
        Episeod_Activity_YO eps = episodesScreen();
        eps.recyclerView.getChildAt(0).performClick();
        StandIn.await("the servers screen", () -> shadowOf(eps).peekNextStartedActivity() != null);
        Server_Activity_YO servers = Robolectric.buildActivity(Server_Activity_YO.class, shadowOf(eps).getNextStartedActivity()).setup().get();
        ((MyApplication) RuntimeEnvironment.getApplication()).interstitialListener = null;
        networkUp(servers);
        StandIn.await("the rows", () -> servers.recyclerView.getAdapter() != null
                && servers.recyclerView.getAdapter().getItemCount() > 0);
        layout(servers.recyclerView);
        View choose = servers.recyclerView.getChildAt(0).findViewById(com.lanrivex.see.R.id.btn_choseer_server);
        StandIn.await("the row's button", choose::hasOnClickListeners);

        // taps within a second of the last one are dropped; the emulated clock starts near 0
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        choose.performClick();
        Intent player = shadowOf(servers).getNextStartedActivity();
        assertEquals(com.lanrivex.see.Server_MO.Activity.VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(((model.EpisodeItem2) servers.items.get(0)).uri, player.getStringExtra("uri"));
    }
}
