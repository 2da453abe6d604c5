package com.lanrivex.see.Server_PO.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testsupport.StandIn.layout;
import static testsupport.StandIn.mainWithConfig;
import static testsupport.StandIn.networkUp;
import static testsupport.StandIn.texts;
import static testsupport.StandIn.nextStarted;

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

/**
 * The PO (appsanime) jobs against the stand-in API: home tab, list, info, episodes, servers, each
 * screen launched from the intent the previous screen's tap started.
 */
@RunWith(RobolectricTestRunner.class)
public class AppsanimeJobsTest {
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
        return server.base + "/appsanime.example";
    }

    /** The PO home tab, its rows shown. */
    static app.ui.HomeFragment homeTab() {
        MainActivity main = mainWithConfig();
        main.selectTab(14);
        app.ui.HomeFragment home = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.ui.HomeFragment) {
                home = (app.ui.HomeFragment) f;
            }
        }
        assertNotNull(home);
        app.ui.HomeFragment h = home;
        StandIn.await("the rows", () -> h.thirdList.getAdapter() != null && h.fourthList.getAdapter() != null
                && h.firstList.getAdapter() != null && h.firstList.getVisibility() == View.VISIBLE);
        layout(h.getView());
        return h;
    }

    /** The list screen's intent, as the tab's "الأنميات" starts it. */
    static Intent listIntent() {
        homeTab().seriesText.performClick();
        return nextStarted();
    }

    /** The info screen's intent, as a tap on the list's first row starts it. */
    static Intent infoIntent() {
        List_Activity_PO list = Robolectric.buildActivity(List_Activity_PO.class, listIntent()).setup().get();
        StandIn.await("the list", () -> list.recyclerView.getAdapter() != null
                && list.recyclerView.getAdapter().getItemCount() > 0);
        layout(list.recyclerView);
        list.recyclerView.getChildAt(0).performClick();
        return nextStarted();
    }

    /** The episodes screen's intent, as the info screen's episodes button starts it. */
    static Intent episodesIntent() {
        Info_Activity_PO info = Robolectric.buildActivity(Info_Activity_PO.class, infoIntent()).setup().get();
        StandIn.await("the episodes button", () -> info.episodesButton.getVisibility() == View.VISIBLE);
        info.episodesButton.performClick();
        return nextStarted();
    }

    /** The servers screen's intent, as a tap on the first episode row starts it. */
    static Intent serversIntent() {
        Episeod_Activity_PO eps = Robolectric.buildActivity(Episeod_Activity_PO.class, episodesIntent()).setup().get();
        StandIn.await("the episodes", () -> eps.recyclerView.getAdapter() != null
                && eps.recyclerView.getAdapter().getItemCount() == 2);
        layout(eps.recyclerView);
        eps.recyclerView.getChildAt(0).performClick();
        return nextStarted();
    }

    /** Job 1: the home tab shows its rows; "الأنميات" opens the series list. */
    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        app.ui.HomeFragment h = homeTab();
        assertTrue(texts(h.thirdList), texts(h.thirdList).contains("Anime One"));
        assertTrue(texts(h.fourthList).contains("Anime One"));
        assertTrue(texts(h.firstList).contains("Anime One"));

        h.seriesText.performClick();
        Intent list = nextStarted();
        assertEquals(List_Activity_PO.class.getName(), list.getComponent().getClassName());
        assertEquals("/pathseriessub_po", list.getStringExtra("detailUrl"));
        assertEquals(site(), list.getStringExtra("mainUrl"));
    }

    /** Job 2: the list asks mainUrl + path + page 1 and shows the items; a row opens the info. */
    @Test
    public void listLoadsPage() {
        Intent info = infoIntent();
        assertEquals(Info_Activity_PO.class.getName(), info.getComponent().getClassName());
        assertEquals("Anime One", info.getStringExtra("title"));
        assertEquals("41", info.getStringExtra("detailUrl"));
    }

    /** Fault 109: an error status (404) on the list request shows the error view after the retries, not a spinner. */
    @Test
    public void listErrorStatusShowsErrorView() {
        Intent i = listIntent();
        i.putExtra("detailUrl", "/no_such_list_po"); // the stand-in answers 404 for it
        List_Activity_PO list = Robolectric.buildActivity(List_Activity_PO.class, i).setup().get();
        StandIn.await("the error view", () -> list.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.progressView.getVisibility());
        assertEquals(4, server.requests("/appsanime.example/no_such_list_po").size()); // 1 call + 3 retries
    }

    /** Job 3: the info screen fills its details; the episodes button opens the episodes. */
    @Test
    public void infoFillsDetailsAndOpensEpisodes() {
        Info_Activity_PO info = Robolectric.buildActivity(Info_Activity_PO.class, infoIntent()).setup().get();
        StandIn.await("the episodes button", () -> info.episodesButton.getVisibility() == View.VISIBLE);
        assertEquals("Bearer po-token", server.requests("/appsanime.example/pathseason_po41").get(0).headers.get("Authorization").get(0));
        StandIn.await("the details", () -> info.genreText.getVisibility() == View.VISIBLE);
        assertEquals("مسلسل", info.typeText.getText().toString());
        assertEquals("A story", info.ratingText.getText().toString());
        assertEquals("Action", info.genreText.getText().toString());
        assertTrue(server.requests("/appsanime.example/pathinfo_po").get(0).body.contains("cartoon_id=41"));

        info.episodesButton.performClick();
        Intent eps = nextStarted();
        assertEquals(Episeod_Activity_PO.class.getName(), eps.getComponent().getClassName());
        assertEquals("41", eps.getStringExtra("detailUrl"));
        assertEquals("p1", eps.getStringExtra("playlist_id"));
        assertEquals("/patheps_po", eps.getStringExtra("pathEps"));
    }

    /** Find 14 of issue 36: a details request that fails after the three retries shows the error view. */
    @Test
    public void infoFailureShowsErrorView() {
        Intent opened = infoIntent();
        StandIn.awaitConfig().interstitialListener.pathinfoPo = "/no_such_info_po"; // the stand-in answers 404
        Info_Activity_PO info = Robolectric.buildActivity(Info_Activity_PO.class, opened).setup().get();
        StandIn.await("the error view", () -> info.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, info.progressBar.getVisibility());
        assertEquals(4, server.requests("/appsanime.example/no_such_info_po").size()); // 1 call + 3 retries
    }

    /** A details answer that is no details object (an empty array) shows the error view, not the loader for ever. */
    @Test
    public void infoUnreadableAnswerShowsErrorView() {
        Intent opened = infoIntent();
        server.put("/appsanime.example/empty_info_po", "[]");
        StandIn.awaitConfig().interstitialListener.pathinfoPo = "/empty_info_po";
        Info_Activity_PO info = Robolectric.buildActivity(Info_Activity_PO.class, opened).setup().get();
        StandIn.await("the error view", () -> info.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, info.progressBar.getVisibility());
    }

    /** Job 4: the episodes screen posts the playlist id and lists the episodes; a tap opens the servers. */
    @Test
    public void episodesListAndTapOpensServers() {
        Episeod_Activity_PO eps = Robolectric.buildActivity(Episeod_Activity_PO.class, episodesIntent()).setup().get();
        StandIn.await("the episodes", () -> eps.recyclerView.getAdapter() != null
                && eps.recyclerView.getAdapter().getItemCount() == 2);
        assertTrue(server.requests("/appsanime.example/patheps_po").get(0).body.startsWith("playlist_id=p1"));
        layout(eps.recyclerView);
        assertTrue(texts(eps.recyclerView).contains("Episode 1"));

        eps.recyclerView.getChildAt(0).performClick();
        Intent servers = nextStarted();
        assertEquals(Server_Activity_PO.class.getName(), servers.getComponent().getClassName());
        assertEquals("e41", servers.getStringExtra("detailUrl"));
        assertEquals("Episode 1", servers.getStringExtra("eps"));
    }

    /**
     * Job 5: the servers screen resolves the episode's ok.ru-style embed link (url1 of the episodes
     * answer) through its extractor into a row, whose watch button plays it.
     */
    @Test
    public void serversResolveEmbedHost() {
        Server_Activity_PO servers = Robolectric.buildActivity(Server_Activity_PO.class, serversIntent()).setup().get();
        networkUp(servers);
        StandIn.await("the rows", () -> servers.recyclerView.getAdapter() != null
                && servers.recyclerView.getAdapter().getItemCount() > 0);
        assertTrue(!server.requests("/ok.example/videoembed/41").isEmpty());
        layout(servers.recyclerView);
        assertTrue(texts(servers.recyclerView), texts(servers.recyclerView).contains("720p"));

        // The built-in player (check_video of the config) gets the row's stream.
        // taps within a second of the last one are dropped; the emulated clock starts near 0
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        servers.recyclerView.getChildAt(0).findViewById(com.lanrivex.see.R.id.btn_choseer_server).performClick();
        Intent player = nextStarted();
        assertEquals(com.lanrivex.see.Server_MO.Activity.VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(((ge.ServerEntryGe) servers.items.get(0)).url, player.getStringExtra("uri"));
    }
}
