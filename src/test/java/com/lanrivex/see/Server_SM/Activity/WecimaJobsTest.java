package com.lanrivex.see.Server_SM.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.StandIn.awaitConfig;
import static testsupport.StandIn.count;
import static testsupport.StandIn.networkUp;
import static testsupport.StandIn.tap;
import static testsupport.StandIn.clickRow;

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

/** SM (wecima) jobs, against the stand-in site pages in www/wecima.example through the stand-in proxy. */
@RunWith(RobolectricTestRunner.class)
public class WecimaJobsTest {
    @BeforeClass
    public static void servers() {
        StandIn.server();
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    /** Job 1: the SM tab loads its rows through the proxy; "series" opens List_Activity_SM. */
    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        app.home3.HomeFragment home = homeTab();
        assertEquals(View.VISIBLE, home.recentList.getVisibility());
        assertTrue(StandIn.server().requests("/wecima.example/pathmovies_sm").size() > 0);

        Intent started = tap(home.seriesLabel);
        assertEquals(List_Activity_SM.class.getName(), started.getComponent().getClassName());
        assertEquals(home.baseUrl, started.getStringExtra("mainUrl"));
        assertEquals("/pathseries_sm", started.getStringExtra("detailUrl"));
        assertEquals(StandIn.server().base.replace("http://", "").split(":")[1], started.getStringExtra("port"));
    }

    static String site() {
        return StandIn.server().base + "/wecima.example";
    }

    static String grid(String title) {
        return "<div class=\"Grid--WecimaPosts\"><div class=\"GridItem\"><div class=\"Thumb--GridItem\"><a href=\"" + site()
                + "/series/show-one/\"><span class=\"BG--GridItem\" data-lazy-style=\"url(/img/a.jpg)\"></span>"
                + "<strong class=\"hasyear\">مسلسل " + title + "</strong></a></div></div></div>";
    }

    /** Job 2: the list screen, opened by the home tab's "series", loads a page of the grid; a row opens Info_Activity_SM. */
    @Test
    public void listLoadsFirstPageAndRowOpensInfo() {
        List_Activity_SM list = list();
        assertEquals("Show One", ((app.model.MediaItem) list.items.get(0)).title.trim());
        Intent info = clickRow(list.recyclerView, 0);
        assertEquals(Info_Activity_SM.class.getName(), info.getComponent().getClassName());
        assertEquals(site() + "/series/show-one/", info.getStringExtra("detailUrl"));
    }

    /** Job 2b: search, opened by the home tab's search icon, shows the rows of both requests, stops its spinners; a row opens Info_Activity_SM. */
    @Test
    public void searchShowsRowsAndRowOpensInfo() {
        StandIn.server().put("/wecima.example/pathsearch_smshow", grid("Show One"));
        StandIn.server().put("/wecima.example/pathsearch_smshow/pathsearchseries_sm", grid("Show One"));
        SearchActivity_SM search = Robolectric.buildActivity(SearchActivity_SM.class, tap(homeTab().searchButton)).setup().get();
        androidx.appcompat.widget.Toolbar toolbar = search.findViewById(com.lanrivex.see.R.id.topAppBar);
        StandIn.await("the menu", () -> toolbar.getMenu().findItem(com.lanrivex.see.R.id.app_bar_search) != null);
        ((androidx.appcompat.widget.SearchView) toolbar.getMenu().findItem(com.lanrivex.see.R.id.app_bar_search).getActionView()).setQuery("show", true);
        StandIn.await("the results", () -> count(search.recyclerView) > 0);
        assertEquals(View.GONE, search.loadingBar.getVisibility());
        assertEquals(View.GONE, search.lottieView.getVisibility());
        Intent info = clickRow(search.recyclerView, 0);
        assertEquals(Info_Activity_SM.class.getName(), info.getComponent().getClassName());
        assertEquals(site() + "/series/show-one/", info.getStringExtra("detailUrl"));
    }

    /** Job 3: the info screen, opened by a list row, shows story and genres; its episodes button opens Episeod_Activity_SM. */
    @Test
    public void infoShowsDetailsAndOpensEpisodes() {
        Info_Activity_SM info = info();
        assertEquals("A story of one show.", info.story.getText().toString());
        assertTrue(info.category.getText().toString().contains("دراما"));

        Intent started = tap(info.actionButton);
        assertEquals(Episeod_Activity_SM.class.getName(), started.getComponent().getClassName());
        assertEquals(site() + "/series/show-one/", started.getStringExtra("detailUrl"));
        assertEquals("1", started.getStringExtra("finalSeason_count"));
    }

    /** Job 4: the episodes screen, opened by the info screen, lists the season's episodes through the proxy; a tap opens Server_Activity_SM. */
    @Test
    public void episodesListAndTapOpensServers() {
        Intent started = episodeRow(0);
        assertEquals(Server_Activity_SM.class.getName(), started.getComponent().getClassName());
        // The season's episodes are listed newest first (the page's order reversed).
        assertEquals(site() + "/episode/e2/", started.getStringExtra("detailUrl"));
        assertEquals("الحلقة 2", started.getStringExtra("eps"));
    }

    /** Job 5: the servers screen, opened by an episode row, downloads server_web_sm.json and the watch page through the proxy; its uqload link becomes a server row. */
    @Test
    public void serversLoadHostMapAndWatchPage() {
        Server_Activity_SM server = Robolectric.buildActivity(Server_Activity_SM.class, episodeRow(1)).setup().get();
        networkUp(server);
        StandIn.await("the watch page", () -> StandIn.server().requests("/wecima.example/episode/e1/").size() > 0);
        assertTrue(StandIn.server().requests("/media-config.example/uploads/server_web_sm.json").size() > 0);
        StandIn.await("a server row", () -> count(server.recyclerView) > 0);
        assertTrue(StandIn.server().requests("/uqload.com/embed-dark1.html").size() > 0);
        server.recyclerView.measure(0, 0);
        server.recyclerView.layout(0, 0, 1000, 2000);
        android.widget.TextView name = server.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.lanrivex.see.R.id.text_serv);
        assertTrue(name.getText().toString(), name.getText().toString().startsWith("سيرفر : "));
    }

    /** The SM home tab of a fresh MainActivity, once its rows are in. */
    static app.home3.HomeFragment homeTab() {
        awaitConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(16);
        StandIn.await("the tab", () -> home(main) != null);
        app.home3.HomeFragment home = home(main);
        StandIn.await("the home rows", () -> count(home.recentList) > 0 && count(home.latestList) > 0);
        return home;
    }

    /** The list screen of the home tab's "series", with its first page in. */
    static List_Activity_SM list() {
        StandIn.server().put("/wecima.example/pathseries_sm/page/1/", grid("Show One"));
        List_Activity_SM list = Robolectric.buildActivity(List_Activity_SM.class, tap(homeTab().seriesLabel)).setup().get();
        StandIn.await("the first page", () -> count(list.recyclerView) > 0);
        return list;
    }

    /** The info screen of the list's first row, with its details in. */
    static Info_Activity_SM info() {
        Info_Activity_SM info = Robolectric.buildActivity(Info_Activity_SM.class, clickRow(list().recyclerView, 0)).setup().get();
        StandIn.await("the details", () -> info.actionButton.getVisibility() == View.VISIBLE);
        return info;
    }

    /** Opens the episodes screen from the info screen's button and taps the episode row at position. */
    static Intent episodeRow(int position) {
        Episeod_Activity_SM eps = Robolectric.buildActivity(Episeod_Activity_SM.class, tap(info().actionButton)).setup().get();
        StandIn.await("the episodes", () -> count(eps.recyclerView) == 2);
        return clickRow(eps.recyclerView, position);
    }

    static app.home3.HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.home3.HomeFragment && f.getView() != null) {
                return (app.home3.HomeFragment) f;
            }
        }
        return null;
    }
}
