package com.lanrivex.see.Server_PM.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandIn.count;
import static testsupport.StandIn.layout;
import static testsupport.StandIn.mainWithConfig;
import static testsupport.StandIn.networkUp;
import static testsupport.StandIn.texts;
import static testsupport.StandIn.clickRow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.StandInServer;
import testsupport.StandIn;

/** PM topcinema jobs (C): home tab, list, info, episodes and servers; lists go through the stand-in proxy. */
@RunWith(RobolectricTestRunner.class)
public class TopcinemaJobsTest {
    /**
     * Extras that hold absolute links, such as mainUrl and the episode link, are compared against
     * this; info and episodes detailUrl values are paths relative to it.
     */
    static String site;

    @BeforeClass
    public static void servers() {
        site = StandIn.server().base + "/topcinema.example";
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        // Goes through home(), so the tab's rows are already loaded when the series title is
        // tapped.
        Intent started = listIntent();
        assertEquals(List_Activity_PM.class.getName(), started.getComponent().getClassName());
        assertEquals(site, started.getStringExtra("mainUrl"));
        assertEquals("/seriespath_pmpage/", started.getStringExtra("detailUrl"));
        assertEquals("user", started.getStringExtra("username"));
    }

    @Test
    public void listLoadsPagesThroughProxyAndRowOpensInfo() {
        Intent info = infoIntent();
        assertEquals(Info_Activity_PM.class.getName(), info.getComponent().getClassName());
        assertEquals("/series/one/", info.getStringExtra("detailUrl"));
        assertEquals("Show One", info.getStringExtra("title"));
        StandInServer.Received sent = StandIn.server().requests("/topcinema.example/seriespath_pmpage/1").get(0);
        assertTrue(sent.uri, sent.uri.startsWith("http://"));
    }

    @Test
    public void searchShowsResults() {
        MainActivity main = home();
        // Robolectric records started activities rather than launching them, so the search intent
        // is taken from the shadow and the activity is built by hand.
        tab(main).search.performClick();
        SearchActivity_PM search = Robolectric.buildActivity(SearchActivity_PM.class, shadowOf(main).getNextStartedActivity()).setup().get();
        androidx.appcompat.widget.SearchView view = (androidx.appcompat.widget.SearchView)
                ((androidx.appcompat.widget.Toolbar) search.findViewById(R.id.topAppBar)).getMenu().findItem(R.id.app_bar_search).getActionView();
        // Passing true submits the query, which is what sends the search request.
        view.setQuery("Show", true);
        StandIn.await("the results", () -> count(search.resultRecycler) == 1);
        // The search request is checked to be a POST to searchpath_pm.
        assertEquals("POST", StandIn.server().requests("/topcinema.example/searchpath_pm").get(0).method);
        assertEquals(View.GONE, search.progressView.getVisibility());
        assertEquals("/series/one/", clickRow(search.resultRecycler, 0).getStringExtra("detailUrl"));
    }

    /** Find 14 of issue 36: a search whose request fails after the three retries hides the loader and says so. */
    @Test
    public void searchFailureHidesLoader() {
        MainActivity main = home();
        tab(main).search.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity().putExtra("detailUrl", "/no_such_search_pm"); // the stand-in answers 404
        SearchActivity_PM search = Robolectric.buildActivity(SearchActivity_PM.class, opened).setup().get();
        androidx.appcompat.widget.SearchView view = (androidx.appcompat.widget.SearchView)
                ((androidx.appcompat.widget.Toolbar) search.findViewById(R.id.topAppBar)).getMenu().findItem(R.id.app_bar_search).getActionView();
        view.setQuery("Show", true);
        // Waits on the loader, not on a row count, because a failed search adds no rows.
        StandIn.await("the loader hidden", () -> search.progressBar.getVisibility() == View.GONE);
        assertEquals(4, StandIn.server().requests("/topcinema.example/no_such_search_pm").size()); // 1 call + 3 retries
        // The toast text is compared literally, so any change to the app's error message must be
        // matched here.
        assertEquals("لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void infoShowsDetailsAndOpensEpisodes() {
        Intent eps = episodesIntent();
        assertEquals(Episeod_Activity_PM.class.getName(), eps.getComponent().getClassName());
        assertEquals("/series/one/", eps.getStringExtra("detailUrl"));
    }

    // Fault 090: a count with a "0" in it (10 seasons) showed "عدد الحلقات : 1" instead of the season count.
    @Test
    public void infoShowsTenSeasonsCount() {
        // Ten season links numbered 1 to 10, so the expected count has two digits and contains a
        // 0.
        StringBuilder seasons = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            seasons.append("<a href=\"${server}/topcinema.example/season/ten-").append(i).append("/\">الموسم ").append(i).append("</a>");
        }
        // Stored under the site-relative path /series/ten/, which the info screen will request.
        StandIn.server().put("/topcinema.example/series/ten/", "<h1>مسلسل Show Ten</h1><div class=\"StoryMovieContent\">A story of ten</div>"
                + "<div class=\"Seasons--Episodes\"><div class=\"List--Seasons--Episodes\">" + seasons + "</div></div>");
        // infoIntent still runs the whole home-to-list chain; only detailUrl is replaced so the
        // screen loads the ten-season page.
        Intent opened = infoIntent().putExtra("detailUrl", "/series/ten/");
        Info_Activity_PM info = Robolectric.buildActivity(Info_Activity_PM.class, opened).setup().get();
        StandIn.await("the page", () -> info.watchButton.getVisibility() == View.VISIBLE);
        assertEquals("عدد المواسم : 10", info.countView.getText().toString());
    }

    @Test
    public void episodesListFromInfoPageAndTapOpensServers() {
        Intent server = serversIntent();
        assertEquals(Server_Activity_PM.class.getName(), server.getComponent().getClassName());
        assertEquals(site + "/episode/one-1/", server.getStringExtra("detailUrl"));
        assertEquals("الحلقة 1", server.getStringExtra("eps"));
        assertEquals("Show One", server.getStringExtra("name"));
    }

    @Test
    public void serversResolveOkruFromWatchPage() {
        Server_Activity_PM servers = Robolectric.buildActivity(Server_Activity_PM.class, serversIntent()).setup().get();
        networkUp(servers);
        StandIn.await("the servers", () -> count(servers.videoList) > 0);
        assertTrue(StandIn.server().requests("/ok.ru/videoembed/pm1").size() > 0);
        // Checks the text of the first laid-out child of the video list.
        assertTrue(texts(layout(servers.videoList).getChildAt(0)).contains("480p"));
        // The player's title: the show, then the episode label.
        app.records.FiveStringRecord row = (app.records.FiveStringRecord) servers.items.get(0);
        // value4 holds the show name and value3 the episode label, giving "Show One" + " " +
        // "الحلقة 1".
        assertEquals("Show One الحلقة 1", row.value4 + " " + row.value3);
    }

    static MainActivity home() {
        MainActivity main = mainWithConfig();
        // Selecting tab 4 is what brings up the app.browse.HomeFragment that tab() looks for.
        main.selectTab(4);
        // Waits both for the fragment's view to exist and for rv2 to hold exactly two rows.
        StandIn.await("the tab", () -> tab(main) != null && count(tab(main).rv2) == 2);
        assertEquals(View.VISIBLE, tab(main).rv2.getVisibility());
        return main;
    }

    /** The home tab's series "more" tap. */
    static Intent listIntent() {
        MainActivity main = home();
        tab(main).seriesTitle.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The list screen's first row, after page 2 came on scrolling to the end. */
    static Intent infoIntent() {
        // The request log may already hold page-2 requests from earlier tests, so this baseline is
        // taken before the list is built.
        int asked = StandIn.server().requests("/topcinema.example/seriespath_pmpage/2").size();
        List_Activity_PM list = Robolectric.buildActivity(List_Activity_PM.class, listIntent()).setup().get();
        // Page 1 yields ten rows.
        StandIn.await("the page", () -> count(list.recyclerView) == 10);
        // Scrolling to the last row makes the list fetch the next page.
        layout(list.recyclerView).scrollToPosition(9);
        // Page 2 adds one row, taking the count from 10 to 11.
        StandIn.await("page 2", () -> StandIn.server().requests("/topcinema.example/seriespath_pmpage/2").size() > asked && count(list.recyclerView) == 11);
        // Exactly one new request is expected, so a scroll that fetches page 2 twice fails here.
        assertEquals(asked + 1, StandIn.server().requests("/topcinema.example/seriespath_pmpage/2").size());
        // Row 0 is still page 1's first item after page 2 is appended.
        return clickRow(list.recyclerView, 0);
    }

    static Intent episodesIntent() {
        Info_Activity_PM info = Robolectric.buildActivity(Info_Activity_PM.class, infoIntent()).setup().get();
        // The watch button turning visible marks the details as loaded, so the text checks below
        // do not race the load.
        StandIn.await("the page", () -> info.watchButton.getVisibility() == View.VISIBLE);
        assertEquals("A story of one", info.storyView.getText().toString());
        assertEquals("دراما • اكشن", info.genreView.getText().toString());
        assertEquals("مسلسل", info.typeView.getText().toString());
        info.watchButton.performClick();
        // The click only records the start; the episodes intent is read back from the shadow.
        return shadowOf(info).getNextStartedActivity();
    }

    static Intent serversIntent() {
        Episeod_Activity_PM eps = Robolectric.buildActivity(Episeod_Activity_PM.class, episodesIntent()).setup().get();
        // Two episode rows are expected; row 0 is episode 1, which serversIntent taps.
        StandIn.await("the episodes", () -> count(eps.recyclerView) == 2);
        return clickRow(eps.recyclerView, 0);
    }

    /**
     * Returns the fragment only once its view exists; until then, or when the tab is not selected,
     * it returns null, which the await in home() relies on.
     */
    static app.browse.HomeFragment tab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.browse.HomeFragment && f.getView() != null) {
                return (app.browse.HomeFragment) f;
            }
        }
        return null;
    }
}
