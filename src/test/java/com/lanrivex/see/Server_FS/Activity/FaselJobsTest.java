package com.lanrivex.see.Server_FS.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandIn.awaitConfig;
import static testsupport.StandIn.count;
import static testsupport.StandIn.layout;
import static testsupport.StandIn.networkUp;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanrivex.see.Server_MO.Activity.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.StandIn;

/** FS (fasel) jobs, against the stand-in site pages in www/fasel.example through the stand-in proxy. */
@RunWith(RobolectricTestRunner.class)
public class FaselJobsTest {
    @BeforeClass
    public static void servers() {
        StandIn.server();
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    static String site() {
        return StandIn.server().base + "/fasel.example";
    }

    /** Main screen, FS tab, "series": the intent that tap started. */
    static Intent moreIntent() {
        awaitConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(10);
        StandIn.await("the tab", () -> home(main) != null);
        app.fragments.HomeFragment home = home(main);
        StandIn.await("the home rows", () -> count(home.topRecycler) > 0 && count(home.newestRecycler) > 0);
        assertEquals(View.VISIBLE, home.topRecycler.getVisibility());
        home.seriesText.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The list screen "series" opened, with its first page shown. */
    static List_Activity_FS listScreen() {
        StandIn.server().put("/fasel.example/pathseries_fs/page/1",
                "<div class=\"col-xl-2 col-lg-2 col-md-3 col-sm-3\"><div class=\"postDiv\"><a href=\"" + site()
                + "/seasons/show-1/\"><img src=\"/a.jpg\" data-src=\"/a.jpg\"><div class=\"postInner\"><div class=\"h1\">مسلسل Show 1</div></div></a></div></div>");
        List_Activity_FS list = Robolectric.buildActivity(List_Activity_FS.class, moreIntent()).setup().get();
        StandIn.await("the first page", () -> count(list.recyclerView) > 0);
        layout(list.recyclerView);
        return list;
    }

    /** The info screen a tap on the list's first row opened, with its details shown. */
    static Info_Activity_FS infoScreen() {
        List_Activity_FS list = listScreen();
        list.recyclerView.getChildAt(0).performClick();
        Info_Activity_FS info = Robolectric.buildActivity(Info_Activity_FS.class, shadowOf(list).getNextStartedActivity()).setup().get();
        StandIn.await("the details", () -> info.player.getVisibility() == View.VISIBLE);
        return info;
    }

    /** The episodes screen the info screen's episodes button opened, with its rows shown. */
    static Episeod_Activity_FS episodesScreen() {
        Info_Activity_FS info = infoScreen();
        info.player.performClick();
        Episeod_Activity_FS eps = Robolectric.buildActivity(Episeod_Activity_FS.class, shadowOf(info).getNextStartedActivity()).setup().get();
        StandIn.await("the episodes", () -> count(eps.recyclerView) == 2);
        layout(eps.recyclerView);
        return eps;
    }

    /** The intent a tap on the first episode's card started. */
    static Intent serversIntent(Episeod_Activity_FS eps) {
        eps.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.lanrivex.see.R.id.card_eps).performClick();
        StandIn.await("the servers screen", () -> shadowOf(eps).peekNextStartedActivity() != null);
        return shadowOf(eps).getNextStartedActivity();
    }

    /** Job 1: the FS tab loads its rows through the proxy; "series" opens List_Activity_FS. */
    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        Intent started = moreIntent();
        assertEquals(List_Activity_FS.class.getName(), started.getComponent().getClassName());
        assertEquals(site(), started.getStringExtra("mainUrl"));
        assertEquals("/pathseries_fs/page/", started.getStringExtra("detailUrl"));
        assertEquals("user", started.getStringExtra("username"));
    }

    /** Job 2: the list screen "series" opened loads a page of the grid; a row opens Info_Activity_FS. */
    @Test
    public void listLoadsFirstPageAndOpensInfo() {
        List_Activity_FS list = listScreen();
        list.recyclerView.getChildAt(0).performClick();
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(Info_Activity_FS.class.getName(), info.getComponent().getClassName());
        assertEquals(site() + "/seasons/show-1/", info.getStringExtra("detailUrl"));
    }

    /** Job 3: the info screen a row opened shows story and genres; its episodes button opens Episeod_Activity_FS. */
    @Test
    public void infoShowsDetailsAndOpensEpisodes() {
        Info_Activity_FS info = infoScreen();
        assertEquals("A story of one show.", info.loadButton.getText().toString());
        assertTrue(info.genre.getText().toString().contains("دراما"));

        info.player.performClick();
        Intent started = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_FS.class.getName(), started.getComponent().getClassName());
        assertEquals(site() + "/seasons/show-1/", started.getStringExtra("detailUrl"));
    }

    /** Job 4: the episodes screen lists the chosen season's episodes through the proxy; a tap opens Server_Activity_FS. */
    @Test
    public void episodesListAndTapOpensServers() {
        Intent started = serversIntent(episodesScreen());
        assertEquals(Server_Activity_FS.class.getName(), started.getComponent().getClassName());
        assertEquals(site() + "/episode/e1/", started.getStringExtra("detailUrl"));
        assertEquals("الحلقة 1", started.getStringExtra("eps"));
        assertTrue(started.getStringExtra("name"), started.getStringExtra("name").contains("Show 1"));
    }

    /**
     * Job 5: the servers screen reads the episode page's player through the proxy into the hidden WebView; its
     * script's qualities become rows, whose watch button sends the stream to the configured player.
     */
    @Test
    public void serversLoadPlayerAndListQualities() {
        Server_Activity_FS server = Robolectric.buildActivity(Server_Activity_FS.class, serversIntent(episodesScreen())).setup().get();
        networkUp(server);
        StandIn.await("the player page in the WebView", () -> shadowOf(server.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(server.webView).getLastLoadDataWithBaseURL().data.contains("fasel player"));

        // What the player page's script does: hands the quality list to the "Android" bridge.
        new app.scraper.ServerFsScriptBridge(server, server).showHTML("[{\"url\":\"" + site() + "/v/720.mp4\",\"value\":\"720\"}]");
        StandIn.await("a quality row", () -> count(server.videoList) > 0);

        // the watch button: the configured player (package_name of the config); taps within a second of the clock's start are dropped
        android.content.pm.PackageInfo player = new android.content.pm.PackageInfo();
        player.packageName = "com.example.player";
        shadowOf(server.getPackageManager()).installPackage(player);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        layout(server.videoList);
        server.videoList.getChildAt(0).findViewById(com.lanrivex.see.R.id.btn_choseer_server).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.lanrivex.see.R.id.btn_watch).performClick();
        Intent watch = shadowOf(server).getNextStartedActivity();
        assertEquals("com.example.player", watch.getComponent().getPackageName());
        assertEquals(site() + "/v/720.mp4", watch.getDataString());
    }

    /** Guards part 050: a home listing page with fewer cards than 12 shows its cards instead of retry. */
    @Test
    public void homeTabShowsShortListingPage() {
        String path = "/fasel.example/pathseries_fs";
        String full = StandIn.stored(path);
        StandIn.server().put(path, full.substring(0, full.indexOf("<div class=\"col-xl", full.indexOf("show-8/"))));   // cards 1-8
        try {
            awaitConfig();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.selectTab(10);
            StandIn.await("the tab", () -> home(main) != null);
            StandIn.await("8 cards in the top row", () -> count(home(main).topRecycler) == 8);
            assertEquals(View.VISIBLE, home(main).topRecycler.getVisibility());
        } finally {
            StandIn.server().put(path, full);
        }
    }

    /** Guards parts 106/107: an episode page, then a player page, answering 404 ends the spinner (empty text, retry). */
    @Test
    public void serversMissingEpisodeOrPlayerPageStopsSpinner() {
        Intent in = serversIntent(episodesScreen());
        in.putExtra("detailUrl", site() + "/episode/missing/");
        Server_Activity_FS server = Robolectric.buildActivity(Server_Activity_FS.class, in).setup().get();
        networkUp(server);
        StandIn.await("the spinner hidden", () -> server.progressView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, server.emptyView.getVisibility());

        StandIn.server().put("/fasel.example/episode/e404/", "<div class=\"signleWatch\"><div class=\"videoRow\">"
                + "<iframe src=\"${server}/fasel.example/player/missing/\"></iframe></div></div>");
        in.putExtra("detailUrl", site() + "/episode/e404/");
        Server_Activity_FS second = Robolectric.buildActivity(Server_Activity_FS.class, in).setup().get();
        networkUp(second);
        StandIn.await("the retry panel", () -> second.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, second.progressView.getVisibility());
    }

    static app.fragments.HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.fragments.HomeFragment && f.getView() != null) {
                return (app.fragments.HomeFragment) f;
            }
        }
        return null;
    }
}
