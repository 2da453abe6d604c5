package com.lanrivex.see.Server_MP.Activity;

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
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.Server_MO.Activity.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.StandIn;

/** MP (anime3rb) jobs, against the stand-in site pages in www/anime3rb.example through the stand-in proxy. */
@RunWith(RobolectricTestRunner.class)
public class Anime3rbJobsTest {
    @BeforeClass
    public static void servers() {
        StandIn.server();
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    static String site() {
        return StandIn.server().base + "/anime3rb.example";
    }

    /** Job 1: the MP tab loads its rows through the proxy; "series" opens List_Activity_MP. */
    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        app.detail.HomeFragment home = homeTab();
        assertEquals(View.VISIBLE, home.firstList.getVisibility());
        assertTrue(StandIn.server().requests(site() + "/pathseries_mp").size() > 0);

        Intent started = tap(home.seriesTab);
        assertEquals(List_Activity_MP.class.getName(), started.getComponent().getClassName());
        assertEquals(site(), started.getStringExtra("mainUrl"));
        assertEquals("/pathseries_mp", started.getStringExtra("detailUrl"));
        assertEquals("user", started.getStringExtra("username"));
    }

    /** Job 2: the list screen, opened by the home tab's "series", loads a page of the ld+json grid; a row opens Info_Activity_MP. */
    @Test
    public void listLoadsFirstPageAndRowOpensInfo() {
        List_Activity_MP list = list();
        assertTrue(StandIn.server().requests(site() + "/pathseries_mp?page=1").size() > 0);
        Intent info = clickRow(list.recyclerView, 0);
        assertEquals(Info_Activity_MP.class.getName(), info.getComponent().getClassName());
        assertEquals(site() + "/titles/show-one", info.getStringExtra("detailUrl"));
        assertEquals("Show One", info.getStringExtra("title"));
    }

    /** Job 2b: search, opened by the home tab's search icon, shows the ld+json results of the query; a row opens Info_Activity_MP. */
    @Test
    public void searchShowsRowsAndRowOpensInfo() {
        StandIn.server().put("/anime3rb.example/pathsearch_mpshow&page=1", itemList(1));
        SearchActivity_MP search = search();
        StandIn.await("the results", () -> count(search.recyclerView) == 1);
        Intent info = clickRow(search.recyclerView, 0);
        assertEquals(Info_Activity_MP.class.getName(), info.getComponent().getClassName());
        assertEquals(site() + "/titles/show-one", info.getStringExtra("detailUrl"));
    }

    /** Job 2c: "more" (OVA) and search load page after page as the grid is scrolled to its end, each page once. */
    @Test
    public void moreAndSearchLoadPageAfterPage() {
        StandIn.server().put("/anime3rb.example/pathova_mp", itemList(12));
        List_Activity_MP list = Robolectric.buildActivity(List_Activity_MP.class, tap(homeTab().allTab)).setup().get();
        scrollPages(list.recyclerView, list.progressBar);
        for (int p = 1; p <= 3; p++) {
            StandIn.server().put("/anime3rb.example/pathsearch_mpshow&page=" + p, itemList(12));
        }
        SearchActivity_MP search = search();
        scrollPages(search.recyclerView, search.progressBar);
    }

    /** Awaits pages 1 to 3 of 12 rows, scrolling to the end after each. */
    static void scrollPages(RecyclerView grid, View spinner) {
        for (int p = 1; p <= 3; p++) {
            int rows = 12 * p;
            StandIn.await(rows + " rows", () -> count(grid) == rows && spinner.getVisibility() == View.GONE);
            grid.measure(0, 0);
            grid.layout(0, 0, 1000, 500);
            grid.scrollBy(0, 100000);
        }
    }

    /** An ld+json ItemList page of n titles, the first "Show One". */
    static String itemList(int n) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < n; i++) {
            items.append(i == 0 ? "" : ",").append("{\"item\":{\"name\":\"").append(i == 0 ? "Show One" : "Show " + i)
                    .append("\",\"url\":\"").append(site()).append(i == 0 ? "/titles/show-one" : "/titles/s" + i).append("\",\"image\":\"\"}}");
        }
        return "<html><head><script type=\"application/ld+json\">{\"@type\":\"ItemList\",\"itemListElement\":[" + items
                + "]}</script></head><body></body></html>";
    }

    /** The search screen of the home tab's search icon, with the query "show" sent. */
    static SearchActivity_MP search() {
        SearchActivity_MP search = Robolectric.buildActivity(SearchActivity_MP.class, tap(homeTab().searchIcon)).setup().get();
        androidx.appcompat.widget.Toolbar toolbar = search.findViewById(com.lanrivex.see.R.id.topAppBar);
        StandIn.await("the menu", () -> toolbar.getMenu().findItem(com.lanrivex.see.R.id.app_bar_search) != null);
        ((androidx.appcompat.widget.SearchView) toolbar.getMenu().findItem(com.lanrivex.see.R.id.app_bar_search).getActionView()).setQuery("show", true);
        return search;
    }

    /** Job 3: the info screen, opened by a list row, shows story and genres; its watch button opens Episeod_Activity_MP. */
    @Test
    public void infoShowsDetailsAndOpensEpisodes() {
        Info_Activity_MP info = info();
        assertEquals("A story of one show.", info.storyView.getText().toString());
        assertTrue(info.genreView.getText().toString().contains("دراما"));

        Intent started = tap(info.watchButton);
        assertEquals(Episeod_Activity_MP.class.getName(), started.getComponent().getClassName());
        assertEquals(site() + "/titles/show-one", started.getStringExtra("detailUrl"));
    }

    /** Job 4: the episodes screen, opened by the info screen, lists the episodes of the page it cached; a tap opens Server_Activity_MP. */
    @Test
    public void episodesListAndTapOpensServers() {
        Intent started = episodeRow();
        assertEquals(Server_Activity_MP.class.getName(), started.getComponent().getClassName());
        assertEquals(site() + "/episode/e1/", started.getStringExtra("detailUrl"));
        assertEquals("الحلقة 1", started.getStringExtra("eps"));
    }

    /** Part 110: a link in div.videos-list without an <h3> (a "more" link) no longer crashes the episodes parse; the titled episode is listed. */
    @Test
    public void episodesListSkipsLinkWithoutTitle() {
        String path = "/anime3rb.example/anime3rb.example/titles/show-one";
        String original = StandIn.stored(path);
        StandIn.server().put(path, original.replace("</h3></a></div>",
                "</h3></a><a href=\"${server}/anime3rb.example/titles/show-one/episodes\">المزيد</a></div>"));
        try {
            Intent started = episodeRow();
            assertEquals(site() + "/episode/e1/", started.getStringExtra("detailUrl"));
            assertEquals("الحلقة 1", started.getStringExtra("eps"));
        } finally {
            StandIn.server().put(path, original);
        }
    }

    /** Job 5: the servers screen, opened by an episode row, reads the episode page's ld+json embed link through the proxy, and the host page's sources become rows. */
    @Test
    public void serversResolveEmbedIntoRows() {
        Server_Activity_MP server = Robolectric.buildActivity(Server_Activity_MP.class, episodeRow()).setup().get();
        networkUp(server);
        StandIn.await("a server row", () -> count(server.recyclerView) > 0);
        assertTrue(StandIn.server().requests("/embed.anime3rb-host.example/e/1?a=1&b=2").size() > 0);
        server.recyclerView.measure(0, 0);
        server.recyclerView.layout(0, 0, 1000, 2000);
        android.widget.TextView name = server.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.lanrivex.see.R.id.text_serv);
        assertEquals("جودة  720p", name.getText().toString());
    }

    /** The MP home tab of a fresh MainActivity, once its rows are in. */
    static app.detail.HomeFragment homeTab() {
        awaitConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(17);
        StandIn.await("the tab", () -> home(main) != null);
        app.detail.HomeFragment home = home(main);
        StandIn.await("the home rows", () -> count(home.firstList) > 0 && count(home.thirdList) > 0);
        return home;
    }

    /** The list screen of the home tab's "series", with its first page in. */
    static List_Activity_MP list() {
        List_Activity_MP list = Robolectric.buildActivity(List_Activity_MP.class, tap(homeTab().seriesTab)).setup().get();
        StandIn.await("the first page", () -> count(list.recyclerView) == 2);
        return list;
    }

    /** The info screen of the list's first row, with its details in. */
    static Info_Activity_MP info() {
        Info_Activity_MP info = Robolectric.buildActivity(Info_Activity_MP.class, clickRow(list().recyclerView, 0)).setup().get();
        StandIn.await("the details", () -> info.watchButton.getVisibility() == View.VISIBLE);
        return info;
    }

    /** Opens the episodes screen from the info screen's button and taps its episode row. */
    static Intent episodeRow() {
        Episeod_Activity_MP eps = Robolectric.buildActivity(Episeod_Activity_MP.class, tap(info().watchButton)).setup().get();
        StandIn.await("the episodes", () -> count(eps.recyclerView) == 1);
        return clickRow(eps.recyclerView, 0);
    }

    static app.detail.HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.detail.HomeFragment && f.getView() != null) {
                return (app.detail.HomeFragment) f;
            }
        }
        return null;
    }
}
