package com.lanrivex.see.Server_SA.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandIn.count;
import static testsupport.StandIn.networkUp;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.Server_MO.Activity.MainActivity;
import com.lanrivex.see.Server_MO.MyApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/** SA (animeslayer) jobs against the stand-in site, walked from the start: home tab, list, search, info, episodes, servers. */
@RunWith(RobolectricTestRunner.class)
public class AnimeslayerJobsTest {
    static String site;

    @BeforeClass
    public static void servers() {
        site = StandIn.server().base + "/animeslayer.example";
        // Two search pages of ten (offsets 0 and 1, as the list pages), then an empty one.
        for (int p = 0; p < 3; p++) {
            StringBuilder data = new StringBuilder();
            for (int i = 0; p < 2 && i < 10; i++) {
                data.append(data.length() == 0 ? "" : ",").append("{\"anime_id\":\"").append(200 + 10 * p + i)
                        .append("\",\"anime_name\":\"Found ").append(10 * p + i).append("\",\"anime_cover_image_url\":\"\"}");
            }
            StandIn.server().put("/animeslayer.example/pathsearch1_sa" + p + "/pathsearch2_saslayer/pathsearch3_sa",
                    "{\"response\":{\"data\":[" + data + "]}}");
        }
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    static MyApplication app() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        if (app.rewardedListener == null) {
            // The remove-site fetch MyApplication's start-up has the shape of (see the report).
            new modules.SourceFetcher(26).retryOnline(new app.ads.ResultDispatcher(app, 13));
        }
        StandIn.await("the config", () -> app.interstitialListener != null && app.rewardedListener != null);
        return app;
    }

    static View firstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(0);
    }

    /** The main screen on the SA tab (position 20), its home rows shown. */
    static app.home2.HomeFragment home(MainActivity main) {
        app();
        main.selectTab(20);
        app.home2.HomeFragment home = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.home2.HomeFragment) {
                home = (app.home2.HomeFragment) f;
            }
        }
        assertNotNull(home);
        app.home2.HomeFragment h = home;
        StandIn.await("the home rows", () -> count(h.recyclerAnime) == 2 && count(h.recyclerSeries) == 2
                && h.seriesText.hasOnClickListeners());
        return h;
    }

    /** From the start: the SA tab, then a tap on the view that tap picks; returns what it started. */
    static Intent fromHome(java.util.function.Function<app.home2.HomeFragment, View> tap) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap.apply(home(main)).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The series list ("المسلسلات") that the home tab opened, its first page shown. */
    static List_Activity_SA listScreen() {
        List_Activity_SA list = Robolectric.buildActivity(List_Activity_SA.class, fromHome(h -> h.seriesText)).setup().get();
        StandIn.await("the list page", () -> count(list.recyclerView) >= 10);
        return list;
    }

    /** The info screen that a tap on the list's first row opened, its details shown. */
    static Info_Activity_SA info() {
        List_Activity_SA list = listScreen();
        firstRow(list.recyclerView).performClick();
        Info_Activity_SA info = Robolectric.buildActivity(Info_Activity_SA.class, shadowOf(list).getNextStartedActivity()).setup().get();
        StandIn.await("the details", () -> info.episodesButton.getVisibility() == View.VISIBLE);
        return info;
    }

    /** The intent that a tap on the first episode of the episodes screen (opened from the info screen) started. */
    static Intent serversIntent() {
        Info_Activity_SA info = info();
        info.episodesButton.performClick();
        Episeod_Activity_SA eps = Robolectric.buildActivity(Episeod_Activity_SA.class, shadowOf(info).getNextStartedActivity()).setup().get();
        StandIn.await("the episodes", () -> count(eps.recyclerView) == 2);
        firstRow(eps.recyclerView).findViewById(com.lanrivex.see.R.id.card_eps).performClick();
        StandIn.await("the server screen start", () -> shadowOf(eps).peekNextStartedActivity() != null);
        return shadowOf(eps).getNextStartedActivity();
    }

    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        Intent more = fromHome(h -> {
            firstRow(h.recyclerAnime);
            assertEquals(View.VISIBLE, h.recyclerAnime.getVisibility());
            return h.seriesText;
        });
        assertEquals(List_Activity_SA.class.getName(), more.getComponent().getClassName());
        assertEquals(site, more.getStringExtra("mainUrl"));
        assertEquals("/pathanime1_sa", more.getStringExtra("pathanime1_sa"));
        assertEquals("/pathanime2_sa", more.getStringExtra("pathanime2_sa"));
    }

    @Test
    public void listScreenLoadsFirstPageAndOpensInfo() {
        List_Activity_SA list = listScreen();
        firstRow(list.recyclerView).performClick();
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(Info_Activity_SA.class.getName(), info.getComponent().getClassName());
        assertEquals("101", info.getStringExtra("detailUrl"));
        assertEquals("Slayer One", info.getStringExtra("title"));
    }

    @Test
    public void infoScreenFillsDetailsAndOpensEpisodes() {
        Info_Activity_SA info = info();
        assertEquals("قصة سلاير", info.story.getText().toString());
        assertEquals("أكشن, خيال", info.category.getText().toString());
        assertEquals("2019", info.movieDate.getText().toString());
        assertEquals(View.GONE, info.loadingView.getVisibility());

        info.episodesButton.performClick();
        Intent eps = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_SA.class.getName(), eps.getComponent().getClassName());
        assertEquals("101", eps.getStringExtra("detailUrl"));
        assertEquals(site, eps.getStringExtra("mainUrl"));
    }

    @Test
    public void episodesScreenListsCachedEpisodesAndOpensServers() {
        Intent server = serversIntent();
        assertEquals(Server_Activity_SA.class.getName(), server.getComponent().getClassName());
        assertEquals("الحلقة 1", server.getStringExtra("eps"));
        assertEquals("Slayer One", server.getStringExtra("name"));
        assertEquals(site + "/ep/9001/a", server.getStringExtra("url1"));
        assertEquals(site + "/ep?n=9001", server.getStringExtra("url2"));
    }

    @Test
    public void serversScreenResolvesTheEmbedHostAndWatchOpensPlayer() {
        Server_Activity_SA servers = Robolectric.buildActivity(Server_Activity_SA.class, serversIntent()).setup().get();
        networkUp(servers);
        StandIn.await("a resolved server", () -> count(servers.recyclerView) >= 1);
        assertEquals("n=9001", StandIn.server().requests("/animeslayer.example/pathlink_sa").get(0).body);
        app.model.ServerItem row = (app.model.ServerItem) servers.items.get(0);
        assertEquals(StandIn.server().base + "/cdn.example/slayer1.mp4", row.url);
        assertEquals("جودة متوسطة", row.cate);
        assertEquals("الحلقة 1", row.prefix);

        // the watch button: the SA chooser hands the stream to the config's external player (package_name, action_video)
        android.content.pm.PackageInfo external = new android.content.pm.PackageInfo();
        external.packageName = "com.example.player";
        shadowOf(servers.getPackageManager()).installPackage(external);
        // taps within a second of the clock's start are dropped
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        firstRow(servers.recyclerView).findViewById(com.lanrivex.see.R.id.btn_choseer_server).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.lanrivex.see.R.id.btn_watch).performClick();
        Intent player = shadowOf(servers).getNextStartedActivity();
        assertEquals("com.example.player.PlayerActivity", player.getComponent().getClassName());
        assertEquals(row.url, player.getDataString());
    }

    /** A krakenfiles host page whose video source is a relative path: the row holds it resolved against the page. */
    @Test
    public void serversScreenResolvesRelativeVideoSourceOfFileHost() {
        StandIn.server().put("/animeslayer.example/pathlink_sa", "[\"${server}/krakenfiles.example/view/kr1\"]");
        StandIn.server().put("/krakenfiles.example/view/kr1", "<video><source src=\"/cdn.example/kr1.mp4\"></video>");
        try {
            Server_Activity_SA servers = Robolectric.buildActivity(Server_Activity_SA.class, serversIntent()).setup().get();
            networkUp(servers);
            StandIn.await("the file host row", () -> count(servers.recyclerView) >= 1);
            assertEquals(StandIn.server().base + "/cdn.example/kr1.mp4", ((app.model.ServerItem) servers.items.get(0)).url);
        } finally {
            StandIn.server().put("/animeslayer.example/pathlink_sa", "[\"https://uqload.com/embed-slayer1.html\"]");
        }
    }

    static void scrollToEnd(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 300);
        list.scrollBy(0, 100000);
    }

    @Test
    public void listScreenLoadsNextPagesOnScroll() {
        List_Activity_SA list = listScreen();
        // Each scroll to the end asks for the next page until three pages are shown.
        StandIn.await("three pages", () -> {
            scrollToEnd(list.recyclerView);
            return count(list.recyclerView) >= 30;
        });
    }

    /** The search icon opens the search; a query shows its first page, and scrolling to the end adds the next. */
    @Test
    public void searchShowsResultsAndPagesOn() {
        Intent intent = fromHome(h -> h.searchIcon);
        assertEquals(SearchActivity_SA.class.getName(), intent.getComponent().getClassName());
        SearchActivity_SA search = Robolectric.buildActivity(SearchActivity_SA.class, intent).setup().get();
        androidx.appcompat.widget.SearchView box = (androidx.appcompat.widget.SearchView) ((androidx.appcompat.widget.Toolbar)
                search.findViewById(com.lanrivex.see.R.id.topAppBar)).getMenu().findItem(com.lanrivex.see.R.id.app_bar_search).getActionView();
        // a query pages on to its end; the query sent again starts over and pages on again
        for (int round = 0; round < 2; round++) {
            box.setQuery("slayer", true);
            StandIn.await("the results", () -> count(search.recyclerView) == 10);
            StandIn.await("the second page", () -> {
                scrollToEnd(search.recyclerView);
                return count(search.recyclerView) == 20;
            });
        }
        firstRow(search.recyclerView).performClick();
        assertEquals("200", shadowOf(search).getNextStartedActivity().getStringExtra("detailUrl"));
    }
}
