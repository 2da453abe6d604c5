package com.lanrivex.see.Server_FO.Activity;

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

import com.lanrivex.see.Server_MO.Activity.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.StandIn;

/** FO aflaam jobs (C): home tab, list, info, episodes and servers against the stand-in site. */
@RunWith(RobolectricTestRunner.class)
public class AflaamJobsTest {
    static String site;

    @BeforeClass
    public static void servers() {
        site = StandIn.server().base + "/aflaam.example";
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    /**
     * The row checks happen inside listIntent, so this test checks only the extras the series tap
     * passes on.
     */
    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        Intent started = listIntent();
        assertEquals(List_Activity_FO.class.getName(), started.getComponent().getClassName());
        assertEquals(site, started.getStringExtra("mainUrl"));
        assertEquals("/pathseries_fo", started.getStringExtra("detailUrl"));
        assertEquals("div.item a", started.getStringExtra("data_fo"));
    }

    @Test
    public void listShowsPagesAndRowOpensInfo() {
        Intent info = infoIntent();
        assertEquals(Info_Activity_FO.class.getName(), info.getComponent().getClassName());
        assertEquals("/series/one/", info.getStringExtra("detailUrl"));
        assertEquals("Show One", info.getStringExtra("title"));
    }

    @Test
    public void infoShowsDetailsAndOpensEpisodes() {
        Intent eps = episodesIntent();
        assertEquals(Episeod_Activity_FO.class.getName(), eps.getComponent().getClassName());
        assertEquals("/series/one/", eps.getStringExtra("detailUrl"));
        assertEquals(site, eps.getStringExtra("mainUrl"));
    }

    @Test
    public void episodesListFromPageAndTapOpensServers() {
        Intent server = serversIntent();
        assertEquals(Server_Activity_FO.class.getName(), server.getComponent().getClassName());
        assertEquals(site + "/episode/one-1/", server.getStringExtra("detailUrl"));
        assertEquals("الحلقة 1", server.getStringExtra("eps"));
        assertEquals("Show One", server.getStringExtra("name"));
    }

    @Test
    public void serversReadVideoSourcesOfEachIframe() {
        Server_Activity_FO servers = Robolectric.buildActivity(Server_Activity_FO.class, serversIntent()).setup().get();
        networkUp(servers);
        // Waits for exactly one server row after networkUp; any other count leaves the await to
        // time out.
        StandIn.await("the servers", () -> count(servers.serverList) == 1);
        assertTrue(texts(layout(servers.serverList).getChildAt(0)).contains("سيرفر :  FO"));
    }

    static Intent listIntent() {
        MainActivity main = mainWithConfig();
        main.selectTab(15);
        // Checking tab(main) first keeps the lambda from dereferencing null while the fragment or
        // its view is not yet attached; both rows must hold two cards before the tap.
        StandIn.await("the rows", () -> tab(main) != null && count(tab(main).recyclerRow2) == 2 && count(tab(main).recyclerRow3) == 2);
        assertEquals(View.VISIBLE, tab(main).recyclerRow2.getVisibility());
        assertEquals(View.VISIBLE, tab(main).recyclerRow3.getVisibility());
        tab(main).seriesText.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The list's first row, after scrolling to the end brought page 2. */
    static Intent infoIntent() {
        // The server's request log is shared across tests, so these counts are taken before the
        // screen starts. The awaits below then detect a page request made by this run rather than
        // an earlier test.
        int asked = StandIn.server().requests("/aflaam.example/pathseries_fo2").size();
        int asked3 = StandIn.server().requests("/aflaam.example/pathseries_fo3").size();
        List_Activity_FO list = Robolectric.buildActivity(List_Activity_FO.class, listIntent()).setup().get();
        // Page 1 gives ten rows. Scrolling to position 9 should fetch page 2, which adds one row
        // for eleven in all.
        StandIn.await("the page", () -> count(list.recyclerView) == 10);
        layout(list.recyclerView).scrollToPosition(9);
        StandIn.await("page 2", () -> StandIn.server().requests("/aflaam.example/pathseries_fo2").size() > asked && count(list.recyclerView) == 11);
        // Scrolling to the new last row, position 10, should fetch page 3; only its request is
        // awaited, not its rows.
        layout(list.recyclerView).scrollToPosition(10);
        StandIn.await("page 3", () -> StandIn.server().requests("/aflaam.example/pathseries_fo3").size() > asked3);
        // Taps the first row, which still comes from page 1, and returns the Info_Activity_FO
        // intent.
        return clickRow(list.recyclerView, 0);
    }

    static Intent episodesIntent() {
        Info_Activity_FO info = Robolectric.buildActivity(Info_Activity_FO.class, infoIntent()).setup().get();
        // The action button turning visible marks the page as parsed, so the story, genres and
        // type label are checked only after it.
        StandIn.await("the page", () -> info.actionButton.getVisibility() == View.VISIBLE);
        assertEquals("A story of one", info.story.getText().toString());
        assertEquals("دراما • اكشن", info.category.getText().toString());
        assertEquals("مسلسل", info.movieRate.getText().toString());
        info.actionButton.performClick();
        return shadowOf(info).getNextStartedActivity();
    }

    static Intent serversIntent() {
        Episeod_Activity_FO eps = Robolectric.buildActivity(Episeod_Activity_FO.class, episodesIntent()).setup().get();
        // The episode page yields two rows; tapping the first gives the intent for episode 1.
        StandIn.await("the episodes", () -> count(eps.recyclerView) == 2);
        return clickRow(eps.recyclerView, 0);
    }

    /**
     * Returns the first app.click.HomeFragment that has a view, or null, so callers can poll it
     * inside await.
     */
    static app.click.HomeFragment tab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.click.HomeFragment && f.getView() != null) {
                return (app.click.HomeFragment) f;
            }
        }
        return null;
    }
}
