package com.lanrivex.see.Server_CM.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandIn.awaitConfig;
import static testsupport.StandIn.count;
import static testsupport.StandIn.networkUp;
import static testsupport.StandIn.row;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.StandIn;

/** CM (coolcima) jobs 1-5 against the stand-in pages in www/coolcima.example and www/uqload.com. */
@RunWith(RobolectricTestRunner.class)
public class CoolcimaJobsTest {
    static final String SERIES = "https://coolcima.example/series/dark/";

    @BeforeClass
    public static void servers() {
        StandIn.server();
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    /** Job 1: the CM tab shows rows from the site pages; its series tab opens List_Activity_CM. */
    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        // listIntent already ran home(), including its wait for both sections and its visibility
        // assert.
        Intent started = listIntent();
        assertEquals(List_Activity_CM.class.getName(), started.getComponent().getClassName());
        assertEquals(StandIn.server().base + "/coolcima.example", started.getStringExtra("mainUrl"));
        // The path ends in "page_number=" so the list appends the page, e.g. page 2 gives
        // ".../seriespath_cm?cat=series&page_number=2", the request infoIntent counts.
        assertEquals("/seriespath_cm?cat=series&page_number=", started.getStringExtra("detailUrl"));
    }

    /** Job 2: the list screen loads page 1, asks for page 2 at the end, and a tap opens Info_Activity_CM. */
    @Test
    public void listLoadsPagesAndOpensInfo() {
        // Reaching this Intent requires page 2 to have loaded first, as infoIntent waits for it.
        Intent info = infoIntent();
        assertEquals(Info_Activity_CM.class.getName(), info.getComponent().getClassName());
        assertEquals("Dark", info.getStringExtra("title"));
        assertEquals(SERIES, info.getStringExtra("detailUrl"));
    }

    /** Job 3: the Info screen fills story, genres and year; its button opens the episodes. */
    @Test
    public void infoFillsDetailsAndOpensEpisodes() {
        Intent eps = episodesIntent();
        assertEquals(Episeod_Activity_CM.class.getName(), eps.getComponent().getClassName());
        assertEquals(SERIES, eps.getStringExtra("detailUrl"));
    }

    /** Job 2 (search): a submitted query asks for series and movies and shows the results. */
    @Test
    public void searchShowsResults() {
        MainActivity main = home();
        // Here home(main) is the overload that returns the fragment.
        home(main).searchIcon.performClick();
        SearchActivity_CM search = Robolectric.buildActivity(SearchActivity_CM.class, shadowOf(main).getNextStartedActivity()).setup().get();
        androidx.appcompat.widget.SearchView view = (androidx.appcompat.widget.SearchView)
                ((androidx.appcompat.widget.Toolbar) search.findViewById(R.id.topAppBar)).getMenu().findItem(R.id.app_bar_search).getActionView();
        view.setQuery("Dark", true);
        StandIn.await("the results", () -> count(search.recyclerView) > 0);
        // One submitted word yields two requests, one with type=series and one with type=movies;
        // both must appear in the log.
        assertFalse(StandIn.server().requests("/coolcima.example/find/?word=Dark&type=series").isEmpty());
        assertFalse(StandIn.server().requests("/coolcima.example/find/?word=Dark&type=movies").isEmpty());
    }

    /** Job 4: the episodes screen lists the page's episodes (newest first); a tap opens Server_Activity_CM. */
    @Test
    public void episodesListAndOpenServers() {
        Intent server = serversIntent();
        assertEquals(Server_Activity_CM.class.getName(), server.getComponent().getClassName());
        assertEquals(StandIn.server().base + "/coolcima.example/episode/dark-1", server.getStringExtra("detailUrl"));
        assertEquals("الحلقة 1", server.getStringExtra("eps"));
        assertEquals("Dark", server.getStringExtra("name"));
    }

    /** Job 5: the servers screen reads server_web_cm.json and the watch page and resolves uqload. */
    @Test
    public void serversResolveUqloadRow() {
        Server_Activity_CM server = Robolectric.buildActivity(Server_Activity_CM.class, serversIntent()).setup().get();
        networkUp(server);
        // Rows land in videoList only after the config JSON and the embed page were fetched.
        StandIn.await("a server row", () -> count(server.videoList) > 0);
        assertFalse(StandIn.server().requests("/config.example/data/server_web_cm.json").isEmpty());
        assertFalse(StandIn.server().requests("/uqload.com/embed-dark1.html").isEmpty());
        TextView name = row(server.videoList, 0).findViewById(R.id.text_serv);
        assertTrue(name.getText().toString().startsWith("سيرفر : "));
        // The resolved mp4 URL is read from the first MediaEntry's title field.
        assertEquals("https://m1.uqload.example/dark1/v.mp4", ((data.records.MediaEntry) server.items.get(0)).title);
    }

    static MainActivity home() {
        // The config is awaited before the main screen is built, so the tab has its settings.
        awaitConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(5);
        // The null check comes first, so the && short-circuits and the count calls never get a
        // null fragment while the tab is still being attached.
        StandIn.await("the home rows", () -> home(main) != null && count(home(main).firstSectionList) > 0 && count(home(main).secondSectionList) > 0);
        assertEquals(View.VISIBLE, home(main).firstSectionList.getVisibility());
        return main;
    }

    static Intent listIntent() {
        MainActivity main = home();
        // seriesTab starts the list; the Intent is returned unlaunched.
        home(main).seriesTab.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The list's first row, after scrolling to the end brought page 2. */
    static Intent infoIntent() {
        // The log keeps requests from earlier tests, so only a rise above this count proves that
        // this list asked for page 2; e.g. a prior 1 means waiting until it reaches 2.
        int asked = StandIn.server().requests("/coolcima.example/seriespath_cm?cat=series&page_number=2").size();
        List_Activity_CM list = Robolectric.buildActivity(List_Activity_CM.class, listIntent()).setup().get();
        // Page 1 yields exactly 10 rows.
        StandIn.await("the page", () -> count(list.recyclerView) == 10);
        assertFalse(StandIn.server().requests("/coolcima.example/seriespath_cm?cat=series&page_number=1").isEmpty());
        // The returned row is discarded; the call is made to reach row 9, the last of page 1,
        // which should bring page 2.
        row(list.recyclerView, 9);
        // Both must hold: the page-2 request is new and the adapter grew to 20 rows (10 per page).
        StandIn.await("page 2", () -> StandIn.server().requests("/coolcima.example/seriespath_cm?cat=series&page_number=2").size() > asked
                && count(list.recyclerView) == 20);
        // Row 0 is still the first title after the append, which is why it opens "Dark".
        row(list.recyclerView, 0).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    static Intent episodesIntent() {
        Info_Activity_CM info = Robolectric.buildActivity(Info_Activity_CM.class, infoIntent()).setup().get();
        // storyCard turns visible once the page is parsed, so the story, genres and year asserts
        // below read filled views.
        StandIn.await("the details", () -> info.storyCard.getVisibility() == View.VISIBLE);
        assertEquals("A missing boy in a small town.", info.retryButton.getText().toString());
        assertEquals("دراما • غموض", info.dnsLayout.getText().toString());
        assertEquals("2017", info.detailUrl.getText().toString());
        // mirrorHost is the button that starts the episodes screen here.
        info.mirrorHost.performClick();
        return shadowOf(info).getNextStartedActivity();
    }

    /** The second row of the episodes: the screen reverses the page's order, so it is episode 1. */
    static Intent serversIntent() {
        Episeod_Activity_CM eps = Robolectric.buildActivity(Episeod_Activity_CM.class, episodesIntent()).setup().get();
        StandIn.await("the episodes", () -> count(eps.recyclerView) == 2);
        // The tap goes to the card_eps view inside the row, not to the row's root view.
        row(eps.recyclerView, 1).findViewById(R.id.card_eps).performClick();
        return shadowOf(eps).getNextStartedActivity();
    }

    static app.callback3.HomeFragment home(MainActivity main) {
        // This scans every fragment of the main screen, not only the selected tab.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A fragment without a created view is skipped, so callers only get one whose lists
            // exist.
            if (f instanceof app.callback3.HomeFragment && f.getView() != null) {
                return (app.callback3.HomeFragment) f;
            }
        }
        // null while the tab's view is missing; home()'s await keeps polling until it appears.
        return null;
    }
}
