package com.lanrivex.see.Server_BO.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandIn.awaitConfig;
import static testsupport.StandIn.count;
import static testsupport.StandIn.networkUp;
import static testsupport.StandIn.row;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.MainActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.StandIn;

/**
 * BO (moviewitcher) jobs 1-5 against the stand-in Firestore REST and Algolia answers in
 * www/moviewitcher.example and www/firestore.example (config keys firestorewitcher, firestorerun, mainInfoFiresStore, ...)
 * and the ok.ru embed page in www/ok.ru.
 */
@RunWith(RobolectricTestRunner.class)
public class MoviewitcherJobsTest {
    static final String DOCS = "/firestore.example/projects/mw/databases/main/documents";
    static final String MOVIE_DOC = "projects/mw/databases/main/documents/Movies/heat";

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.server();
        // The title's document sits where its sub-collection folder is, so it is answered by body.
        try (InputStream in = MoviewitcherJobsTest.class.getClassLoader().getResourceAsStream("www/moviewitcher.example/docs/heat.json")) {
            StandIn.server().put(DOCS + "/Movies/heat", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    /** Job 1: the BO tab shows Firestore rows; its series tab opens List_Activity_BO with the Firestore extras. */
    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        awaitConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(12);
        StandIn.await("the tab", () -> home(main) != null);
        app.ui2.HomeFragment home = home(main);
        StandIn.await("the home rows", () -> count(home.rcv_2) > 0 && count(home.popularList) > 0);
        assertEquals(View.VISIBLE, home.rcv_2.getVisibility());
        assertEquals("bo-search-key", StandIn.server().requests("/moviewitcher.example/pathviewpager_bo").get(0)
                .headers.get("X-Algolia-API-Key").get(0));

        home.seriesText.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(List_Activity_BO.class.getName(), started.getComponent().getClassName());
        assertEquals(StandIn.server().base + DOCS, started.getStringExtra("firestorewitcher"));
        assertEquals(":runQuery", started.getStringExtra("firestorerun"));
    }

    /** Fault 133: a runQuery answer ending in a readTime-only element (no "document") still binds the comedy/popular rows. */
    @Test
    public void homeRowsSkipReadTimeOnlyElement() {
        String query = DOCS + ":runQuery";
        String original = StandIn.stored(query);
        StandIn.server().put(query, original.replaceFirst("]\\s*$", ",{\"readTime\":\"2024-01-01T00:00:00Z\"}]"));
        try {
            awaitConfig();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.selectTab(12);
            StandIn.await("the tab", () -> home(main) != null);
            StandIn.await("the comedy and popular rows",
                    () -> count(home(main).comedyList) > 0 && count(home(main).popularList) > 0);
        } finally {
            StandIn.server().put(query, original);
        }
    }

    /** Job 2: the list screen runs its Firestore query and a tap opens Info_Activity_BO with the document name. */
    @Test
    public void listLoadsPageAndOpensInfo() {
        Intent info = infoIntent();
        assertEquals(Info_Activity_BO.class.getName(), info.getComponent().getClassName());
        assertEquals("Heat", info.getStringExtra("title"));
        assertEquals(MOVIE_DOC, info.getStringExtra("detailUrl"));
    }

    /** Job 3: the Info screen fills story and genres from the document; its button opens the episodes. */
    @Test
    public void infoFillsDetailsAndOpensEpisodes() {
        Info_Activity_BO info = Robolectric.buildActivity(Info_Activity_BO.class, infoIntent()).setup().get();
        StandIn.await("the details", () -> info.mirrorHost.getVisibility() == View.VISIBLE);
        assertEquals("A detective hunts a crew of thieves.", info.retryButton.getText().toString());
        assertEquals("اكشن • جريمة", info.dnsLayout.getText().toString());

        info.adsUrl.performClick();
        Intent eps = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_BO.class.getName(), eps.getComponent().getClassName());
        assertEquals(StandIn.server().base + DOCS + "/Movies/heat", eps.getStringExtra("detailUrl"));
        assertEquals("فيلم", eps.getStringExtra("movieType"));
    }

    /** Job 4: the episodes screen lists the film's episode documents; a tap opens Server_Activity_BO. */
    @Test
    public void episodesListAndOpenServers() {
        Intent server = serversIntent();
        assertEquals(Server_Activity_BO.class.getName(), server.getComponent().getClassName());
        assertEquals("projects/mw/databases/main/documents/Episodes/heat-1", server.getStringExtra("detailUrl"));
    }

    /** Job 5: the servers screen reads server_web_bo.json and the episode's servers and resolves ok.ru. */
    @Test
    public void serversResolveOkruRow() {
        Server_Activity_BO server = Robolectric.buildActivity(Server_Activity_BO.class, serversIntent()).setup().get();
        networkUp(server);
        StandIn.await("a server row", () -> count(server.recyclerView) > 0);
        assertFalse(StandIn.server().requests("/config.example/data/server_web_bo.json").isEmpty());
        assertFalse(StandIn.server().requests("/ok.ru/videoembed/77").isEmpty());
        TextView name = row(server.recyclerView, 0).findViewById(R.id.text_serv);
        assertEquals("720p", name.getText().toString());
    }

    /** Search: the query goes to Algolia; a row opens the title's document (movieInfoString) on the info screen. */
    @Test
    public void searchRowOpensInfo() {
        SearchActivity_BO search = Robolectric.buildActivity(SearchActivity_BO.class, fromHome(h -> h.searchIcon)).setup().get();
        androidx.appcompat.widget.Toolbar toolbar = search.findViewById(R.id.topAppBar);
        StandIn.await("the menu", () -> toolbar.getMenu().findItem(R.id.app_bar_search) != null);
        ((androidx.appcompat.widget.SearchView) toolbar.getMenu().findItem(R.id.app_bar_search).getActionView()).setQuery("heat", true);
        StandIn.await("the results", () -> count(search.recyclerView) == 1);

        row(search.recyclerView, 0).performClick();
        Info_Activity_BO info = Robolectric.buildActivity(Info_Activity_BO.class, shadowOf(search).getNextStartedActivity()).setup().get();
        StandIn.await("the details", () -> info.mirrorHost.getVisibility() == View.VISIBLE);
        assertEquals("A detective hunts a crew of thieves.", info.retryButton.getText().toString());
    }

    /** From the start: the BO tab, then a tap on the view that tap picks; returns what it started. */
    static Intent fromHome(Function<app.ui2.HomeFragment, View> tap) {
        awaitConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(12);
        StandIn.await("the tab", () -> home(main) != null && tap.apply(home(main)).hasOnClickListeners());
        tap.apply(home(main)).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The series list's first row tapped. */
    static Intent infoIntent() {
        List_Activity_BO list = Robolectric.buildActivity(List_Activity_BO.class, fromHome(h -> h.seriesText)).setup().get();
        StandIn.await("the page", () -> count(list.recyclerView) > 0);
        row(list.recyclerView, 0).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    /** The info screen's episodes button tapped. */
    static Intent episodesIntent() {
        Info_Activity_BO info = Robolectric.buildActivity(Info_Activity_BO.class, infoIntent()).setup().get();
        StandIn.await("the details", () -> info.mirrorHost.getVisibility() == View.VISIBLE);
        info.adsUrl.performClick();
        return shadowOf(info).getNextStartedActivity();
    }

    /** The episodes screen's first row tapped. */
    static Intent serversIntent() {
        Episeod_Activity_BO eps = Robolectric.buildActivity(Episeod_Activity_BO.class, episodesIntent()).setup().get();
        StandIn.await("the episodes", () -> count(eps.recyclerView) == 1);
        row(eps.recyclerView, 0).findViewById(R.id.card_eps).performClick();
        return shadowOf(eps).getNextStartedActivity();
    }

    static app.ui2.HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.ui2.HomeFragment && f.getView() != null) {
                return (app.ui2.HomeFragment) f;
            }
        }
        return null;
    }
}
