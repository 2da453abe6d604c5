package com.lanrivex.see.Server_BN.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import com.lanrivex.see.Server_MO.Activity.VideoPlayerActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import testsupport.StandIn;

/** BN arabictoons jobs (C): home tab, list, info, episodes and servers against the stand-in site. */
@RunWith(RobolectricTestRunner.class)
public class ArabictoonsJobsTest {
    static String site;

    @BeforeClass
    public static void servers() {
        // StandIn.server() is read before any test runs, so every test and helper sees the same
        // base.
        site = StandIn.server().base + "/arabictoons.example";
    }

    @After
    public void settle() {
        // Called after each test, so a test's leftover work is settled before the next test builds
        // its screens.
        StandIn.settle();
    }

    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        // mainWithConfig gives the main screen once the config is loaded; the tab selected next
        // needs it.
        MainActivity main = mainWithConfig();
        main.selectTab(22);
        // The fragment's view exists only after the tab's transaction runs, so tab(main) returns
        // null until then and the wait polls it.
        StandIn.await("the tab", () -> tab(main) != null);
        app.fragments2.HomeFragment home = tab(main);
        // Both the two movie rows and the pager adapter arrive asynchronously, so they are awaited
        // together before any visibility check.
        StandIn.await("the rows", () -> count(home.movieRecycler) == 2 && home.previewViewPager.getAdapter() != null);
        assertEquals(View.VISIBLE, home.movieRecycler.getVisibility());
        assertEquals(View.VISIBLE, home.previewViewPager.getVisibility());
        assertEquals(2, home.previewViewPager.getAdapter().getCount());

        home.movieTxt.performClick();
        // The tap does not really launch the list; Robolectric records the Intent and
        // getNextStartedActivity hands back the oldest one not yet read.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(List_Activity_BN.class.getName(), started.getComponent().getClassName());
        assertEquals(site, started.getStringExtra("mainUrl"));
        // detailUrl stays a path relative to mainUrl, e.g. site + "/pathseries_bn" is the page the
        // list will fetch.
        assertEquals("/pathseries_bn", started.getStringExtra("detailUrl"));
    }
    @Test
    public void listShowsPageAndRowOpensInfo() {
        // The list is built from the Intent the real home tab started, so its extras come from the
        // app rather than from hand-made values.
        List_Activity_BN list = Robolectric.buildActivity(List_Activity_BN.class, fromHome(h -> h.movieTxt)).setup().get();
        StandIn.await("the page", () -> count(list.recyclerView) == 2);
        // clickRow taps row 0 and returns the Intent that the tap started.
        Intent info = clickRow(list.recyclerView, 0);
        assertEquals(Info_Activity_BN.class.getName(), info.getComponent().getClassName());
        // The info screen gets a relative path, unlike the episodes screen's absolute detailUrl
        // checked further down.
        assertEquals("/show/pathseries_bn-1", info.getStringExtra("detailUrl"));
        assertEquals("pathseries_bn one", info.getStringExtra("title"));
        assertEquals("series", info.getStringExtra("type"));
    }
    @Test
    public void searchShowsResultsOfQuery() {
        SearchActivity_BN search = Robolectric.buildActivity(SearchActivity_BN.class, fromHome(h -> h.searchHome)).setup().get();
        androidx.appcompat.widget.Toolbar toolbar = search.findViewById(R.id.topAppBar);
        // The toolbar's menu is inflated after setup, so the search item is awaited before its
        // action view is read.
        StandIn.await("the menu", () -> toolbar.getMenu().findItem(R.id.app_bar_search) != null);
        android.view.MenuItem item = toolbar.getMenu().findItem(R.id.app_bar_search);
        ((androidx.appcompat.widget.SearchView) item.getActionView()).setQuery("cat", true);
        StandIn.await("the results", () -> count(search.recyclerView) == 2);
        assertEquals(View.VISIBLE, search.recyclerView.getVisibility());
    }

    // Fault 003: editing the query clears the results without a notify; a tap on a cell still on screen crashed.
    @Test
    public void tapOnStaleResultAfterQueryEditIsIgnored() {
        SearchActivity_BN search = Robolectric.buildActivity(SearchActivity_BN.class, fromHome(h -> h.searchHome)).setup().get();
        androidx.appcompat.widget.Toolbar toolbar = search.findViewById(R.id.topAppBar);
        StandIn.await("the menu", () -> toolbar.getMenu().findItem(R.id.app_bar_search) != null);
        // The SearchView is kept so the query can be edited again after the results are shown.
        androidx.appcompat.widget.SearchView sv =
                (androidx.appcompat.widget.SearchView) toolbar.getMenu().findItem(R.id.app_bar_search).getActionView();
        sv.setQuery("cat", true);
        StandIn.await("the results", () -> count(search.recyclerView) == 2);
        // The second row's view is taken while the "cat" results are bound, so it still sits on
        // screen after the edit.
        View cell = StandIn.row(search.recyclerView, 1);
        // The false argument changes the text without submitting it.
        sv.setQuery("cats", false);
        cell.performClick();
        // Runs the click's posted work before checking.
        ShadowLooper.idleMainLooper();
        // Reads the application's record rather than the search screen's, so a start from any
        // context would show up here.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(search.isFinishing());
    }

    @Test
    public void infoShowsStoryAndOpensEpisodes() {
        Info_Activity_BN info = Robolectric.buildActivity(Info_Activity_BN.class, infoIntent()).setup().get();
        // actionButton turns visible once the page is parsed, so its visibility signals that the
        // story and category are filled.
        StandIn.await("the page", () -> info.actionButton.getVisibility() == View.VISIBLE);
        assertEquals("A brave cat story", info.story.getText().toString());
        assertEquals("مغامرات", info.category.getText().toString());
        // Only the ending is checked, so any prefix before the "2" is allowed.
        assertTrue(info.movieTime.getText().toString().endsWith("2"));
        info.actionButton.performClick();
        Intent eps = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_BN.class.getName(), eps.getComponent().getClassName());
        assertEquals("/show/pathseries_bn-1", eps.getStringExtra("detailUrl"));
        assertEquals(site, eps.getStringExtra("mainUrl"));
        // The episodes screen gets the CSS selector "div.eps a" as an extra, along with the same
        // detailUrl the info screen had.
        assertEquals("div.eps a", eps.getStringExtra("data_1_bn"));
    }
    @Test
    public void episodesListFromPageAndTapOpensServers() {
        Episeod_Activity_BN eps = Robolectric.buildActivity(Episeod_Activity_BN.class, episodesIntent()).setup().get();
        StandIn.await("the episodes", () -> count(eps.recyclerView) == 2);
        Intent server = clickRow(eps.recyclerView, 0);
        assertEquals(Server_Activity_BN.class.getName(), server.getComponent().getClassName());
        // Here detailUrl is absolute: site + "/ep/1".
        assertEquals(site + "/ep/1", server.getStringExtra("detailUrl"));
        assertEquals("Episode 1", server.getStringExtra("eps"));
        assertEquals("pathseries_bn one", server.getStringExtra("name"));
    }
    @Test
    public void serversFindsVideoLinkAndWatchOpensPlayer() {
        Episeod_Activity_BN eps = Robolectric.buildActivity(Episeod_Activity_BN.class, episodesIntent()).setup().get();
        StandIn.await("the episodes", () -> count(eps.recyclerView) == 2);
        // The servers screen is built from the Intent that tapping the first episode started.
        Server_Activity_BN servers = Robolectric.buildActivity(Server_Activity_BN.class, clickRow(eps.recyclerView, 0)).setup().get();
        networkUp(servers);
        StandIn.await("the servers", () -> count(servers.serverRecycler) == 2);
        // layout lays out the recycler so that child 0 is the first bound row.
        View row = layout(servers.serverRecycler).getChildAt(0);
        assertTrue(texts(row).contains("سيرفر : BN"));
        // The resolved link is read from the screen's items list, cast to ServerEntry.
        assertEquals(StandIn.server().base + "/arabictoons.example/v.mp4?t=1",
                ((app.arabictoons.ServerEntry) servers.items.get(0)).uri);

        // the watch button: the built-in player (check_video "1"); taps within a second of the clock's start are dropped
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The tap only counts after the two-second idle above; an earlier tap would be dropped.
        row.findViewById(R.id.btn_choseer_server).performClick();
        Intent player = shadowOf(servers).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the same uri that the first server entry holds.
        assertEquals(StandIn.server().base + "/arabictoons.example/v.mp4?t=1", player.getStringExtra("uri"));
    }

    /** From the start: the BN tab, then a tap on the view that tap picks; returns what it started. */
    static Intent fromHome(Function<app.fragments2.HomeFragment, View> tap) {
        MainActivity main = mainWithConfig();
        main.selectTab(22);
        // The click listener is set only after the tab's data arrives; tapping before it exists
        // would start nothing, and getNextStartedActivity would return null.
        StandIn.await("the tab", () -> tab(main) != null && tap.apply(tab(main)).hasOnClickListeners());
        tap.apply(tab(main)).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The series list's first row tapped. */
    static Intent infoIntent() {
        List_Activity_BN list = Robolectric.buildActivity(List_Activity_BN.class, fromHome(h -> h.movieTxt)).setup().get();
        StandIn.await("the page", () -> count(list.recyclerView) == 2);
        // This is the first row of the movieTxt list, the same path listShowsPageAndRowOpensInfo
        // checks.
        return clickRow(list.recyclerView, 0);
    }

    /** The info screen's episodes button tapped. */
    static Intent episodesIntent() {
        Info_Activity_BN info = Robolectric.buildActivity(Info_Activity_BN.class, infoIntent()).setup().get();
        StandIn.await("the page", () -> info.actionButton.getVisibility() == View.VISIBLE);
        // The button is tapped only after it turned visible, since that is when the details are
        // in.
        info.actionButton.performClick();
        return shadowOf(info).getNextStartedActivity();
    }

    static app.fragments2.HomeFragment tab(MainActivity main) {
        // This scans every fragment the main screen's manager holds, not only the current tab.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The view check skips a HomeFragment whose view is not created yet, so callers never
            // get a fragment without rows to read.
            if (f instanceof app.fragments2.HomeFragment && f.getView() != null) {
                return (app.fragments2.HomeFragment) f;
            }
        }
        // null means no tab view yet; the await lambdas treat it as "keep polling".
        return null;
    }
}
