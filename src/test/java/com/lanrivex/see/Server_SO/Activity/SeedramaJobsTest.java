package com.lanrivex.see.Server_SO.Activity;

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

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import testsupport.StandIn;

/** The SO (seedrama) jobs against the stand-in "posters" API: home tab, list, info, episodes, servers. */
@RunWith(RobolectricTestRunner.class)
public class SeedramaJobsTest {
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
        return server.base + "/seedrama.example";
    }

    static app.browse2.HomeFragment home(MainActivity main) {
        main.selectTab(7);
        app.browse2.HomeFragment home = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.browse2.HomeFragment) {
                home = (app.browse2.HomeFragment) f;
            }
        }
        assertNotNull(home);
        app.browse2.HomeFragment h = home;
        StandIn.await("the rows", () -> h.recyclerView2.getAdapter() != null && h.recyclerView2.getVisibility() == View.VISIBLE
                && h.recyclerView6.getAdapter() != null);
        return h;
    }

    /** Main screen, SO tab, "المسلسلات": the list screen that tap opened, with its page shown. */
    static List_Activity_SO listScreen() {
        MainActivity main = mainWithConfig();
        home(main).seriesText.performClick();
        List_Activity_SO list = Robolectric.buildActivity(List_Activity_SO.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StandIn.await("the list", () -> list.recyclerView.getAdapter() != null
                && list.recyclerView.getAdapter().getItemCount() > 0);
        layout(list.recyclerView);
        return list;
    }

    /** The info screen that a tap on the list's first row opened, with its details shown. */
    static Info_Activity_SO infoScreen() {
        List_Activity_SO list = listScreen();
        list.recyclerView.getChildAt(0).performClick();
        Info_Activity_SO info = Robolectric.buildActivity(Info_Activity_SO.class, shadowOf(list).getNextStartedActivity()).setup().get();
        StandIn.await("the details", () -> info.episodesButton.getVisibility() == View.VISIBLE);
        return info;
    }

    /** The episodes screen that the info screen's episodes button opened, with its rows shown. */
    static Episeod_Activity_SO episodesScreen() {
        Info_Activity_SO info = infoScreen();
        info.episodesButton.performClick();
        Episeod_Activity_SO eps = Robolectric.buildActivity(Episeod_Activity_SO.class, shadowOf(info).getNextStartedActivity()).setup().get();
        StandIn.await("the episodes", () -> eps.recyclerView.getAdapter() != null
                && eps.recyclerView.getAdapter().getItemCount() == 2);
        layout(eps.recyclerView);
        return eps;
    }

    /** Job 1: the home tab shows the posters rows (series and movies); "المسلسلات" opens the series list. */
    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        MainActivity main = mainWithConfig();
        app.browse2.HomeFragment h = home(main);
        layout(h.getView());
        assertTrue(texts(h.recyclerView2), texts(h.recyclerView2).contains("See One"));
        assertEquals(View.VISIBLE, h.recyclerView6.getVisibility());
        assertTrue(texts(h.recyclerView6), texts(h.recyclerView6).contains("See Movie"));

        h.seriesText.performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(List_Activity_SO.class.getName(), list.getComponent().getClassName());
        assertEquals("/pathseries_so", list.getStringExtra("detailUrl"));
        assertEquals(site(), list.getStringExtra("mainUrl"));
        assertEquals("/pathcode_so", list.getStringExtra("codePath"));
        assertEquals("Drama|Action", list.getStringExtra("genreSo"));
    }

    /** Job 2: the list asks mainUrl + path + offset + code and shows the posters. */
    @Test
    public void listLoadsPage() {
        List_Activity_SO list = listScreen();
        assertTrue(texts(list.recyclerView).contains("See One"));
    }

    /** Job 3: the info screen shows the poster's story and genres; the episodes button opens the episodes. */
    @Test
    public void infoFillsDetailsAndOpensEpisodes() {
        Info_Activity_SO info = infoScreen();
        assertEquals("A story", info.retryButton.getText().toString());
        assertEquals("Drama", info.genresText.getText().toString());

        info.episodesButton.performClick();
        Intent eps = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_SO.class.getName(), eps.getComponent().getClassName());
        assertEquals("61", eps.getStringExtra("detailUrl"));
        assertEquals(site(), eps.getStringExtra("mainUrl"));
        assertEquals("/pathepisode_so", eps.getStringExtra("pathepisode_so"));
        assertEquals("/pathcode_so", eps.getStringExtra("pathcode_so"));
    }

    /**
     * Job 4: the episodes screen lists the first season; the eye marks a row watched; a tap opens
     * the servers with the episode's sources and adds the show to the history.
     */
    @Test
    public void episodesListAndTapOpensServers() {
        Episeod_Activity_SO eps = episodesScreen();
        assertTrue(texts(eps.recyclerView).contains("Episode 1"));

        android.widget.ImageView eye = eps.recyclerView.getChildAt(1).findViewById(com.lanrivex.see.R.id.img_visible);
        eye.performClick();
        assertEquals("1", eps.getSharedPreferences("go", 0).getString("e62", ""));
        assertEquals(com.lanrivex.see.R.drawable.baseline_visibility_24, shadowOf(eye.getDrawable()).getCreatedFromResId());

        eps.recyclerView.getChildAt(0).performClick();
        StandIn.await("the servers screen", () -> shadowOf(eps).peekNextStartedActivity() != null);
        Intent servers = shadowOf(eps).getNextStartedActivity();
        assertEquals(Server_Activity_SO.class.getName(), servers.getComponent().getClassName());
        assertEquals("Episode 1", servers.getStringExtra("eps"));
        assertTrue(servers.getStringExtra("JsonSource").contains("uqload.example"));
        // the show is now in the history (FavoritesStore list 6, as History_Activity reads it)
        java.util.HashMap<String, String> history = new storage.FavoritesStore(eps, 6).load().get(0);
        assertEquals("See One|61", history.get("name2") + "|" + history.get("designation2"));
        assertTrue(history.get("zid2"), history.get("zid2").endsWith("|seedsrama"));
    }

    /**
     * Job 5: the servers screen reads server_web_so.json, sends the episode's Uqload and ok.ru
     * sources to their extractors against the stand-in host pages, and lists the links they find.
     */
    @Test
    public void serversResolveUqloadAndOkruRows() {
        Episeod_Activity_SO eps = episodesScreen();
        eps.recyclerView.getChildAt(0).performClick();
        StandIn.await("the servers screen", () -> shadowOf(eps).peekNextStartedActivity() != null);
        Server_Activity_SO servers = Robolectric.buildActivity(Server_Activity_SO.class, shadowOf(eps).getNextStartedActivity()).setup().get();
        networkUp(servers);
        StandIn.await("the rows", () -> servers.videoList.getAdapter() != null
                && servers.videoList.getAdapter().getItemCount() == 2);
        assertEquals(1, server.requests("/config.example/data/server_web_so.json").size());
        layout(servers.videoList);
        assertTrue(texts(servers.videoList), texts(servers.videoList).contains("جودة متوسطة"));
        assertTrue(texts(servers.videoList), texts(servers.videoList).contains("720p جودة"));
    }
}
