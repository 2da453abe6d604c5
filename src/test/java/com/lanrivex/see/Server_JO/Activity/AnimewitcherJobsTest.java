package com.lanrivex.see.Server_JO.Activity;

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
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/**
 * JO (animewitcher) jobs against the stand-in Algolia answers in www/animewitcher.example and the
 * Firestore REST answers in www/firestore.example (config keys firestoreanimewitcher,
 * firestorerunanimewitcher, appkey_jo, mainInfoFiresStore, projectsEquals_jo, ...).
 */
@RunWith(RobolectricTestRunner.class)
public class AnimewitcherJobsTest {
    static final String DOCS = "/firestore.example/projects/aw/databases/main/documents";
    static final String ANIME_DOC = "projects/aw/databases/main/documents/Anime/naruto";

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.server();
        // The title's document sits where its episodes collection is, so it is answered by body.
        try (InputStream in = AnimewitcherJobsTest.class.getClassLoader().getResourceAsStream("www/animewitcher.example/docs/naruto.json")) {
            StandIn.server().put(DOCS + "/Anime/naruto", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    /** Job 1: the JO tab shows Algolia and Firestore rows; its series tab opens List_Activity_JO. */
    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        awaitConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(21);
        StandIn.await("the tab", () -> home(main) != null);
        app.search.HomeFragment home = home(main);
        StandIn.await("the home rows", () -> count(home.sectionRecycler3) > 0 && count(home.sectionRecycler4) > 0);
        assertEquals("jo-search-key", StandIn.server().requests("/animewitcher.example/pathviewpager_jo").get(0)
                .headers.get("X-Algolia-API-Key").get(0));

        home.seriesText.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(List_Activity_JO.class.getName(), started.getComponent().getClassName());
        assertEquals(StandIn.server().base + DOCS, started.getStringExtra("firestorewitcher"));
        assertEquals(":runQuery", started.getStringExtra("firestorerun"));
    }

    /** Faults 111/112: a runQuery answer with a medium-only poster and a trailing readTime-only element fills both Firestore rows. */
    @Test
    public void homeFirestoreRowsTakeMediumOnlyPosterAndReadTime() {
        String query = DOCS + ":runQuery";
        StandIn.server().put(query, "[{\"document\":{\"name\":\"" + ANIME_DOC + "\",\"fields\":{\"name\":{\"stringValue\":\"Naruto\"},"
                + "\"poster\":{\"mapValue\":{\"fields\":{\"medium\":{\"stringValue\":\"${server}/img/naruto-m.jpg\"}}}}}}},"
                + "{\"readTime\":\"2024-01-01T00:00:00Z\"}]");
        try {
            awaitConfig();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.selectTab(21);
            StandIn.await("the tab", () -> home(main) != null);
            app.search.HomeFragment home = home(main);
            StandIn.await("both Firestore rows", () -> count(home.sectionRecycler2) == 1 && count(home.sectionRecycler3) == 1);
            assertEquals(View.GONE, home.offlineContainer.getVisibility());
        } finally {
            StandIn.server().put(query, StandIn.stored(query));
        }
    }

    /** Job 2: the series list runs its Firestore query and a tap opens Info_Activity_JO with the document name. */
    @Test
    public void listLoadsPageAndOpensInfo() {
        Intent info = infoIntent();
        assertEquals(Info_Activity_JO.class.getName(), info.getComponent().getClassName());
        assertEquals("Naruto", info.getStringExtra("title"));
        assertEquals(ANIME_DOC, info.getStringExtra("detailUrl"));
    }

    /** Job 3: the Info screen fills story and genres from the document; its button opens the episodes. */
    @Test
    public void infoFillsDetailsAndOpensEpisodes() {
        Info_Activity_JO info = Robolectric.buildActivity(Info_Activity_JO.class, infoIntent()).setup().get();
        StandIn.await("the details", () -> "A young ninja seeks recognition.".equals(info.retryButton.getText().toString()));
        assertEquals("اكشن • مغامرات", info.dnsLayout.getText().toString());

        info.adsUrl.performClick();
        Intent eps = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_JO.class.getName(), eps.getComponent().getClassName());
        assertEquals(StandIn.server().base + DOCS + "/Anime/naruto", eps.getStringExtra("finalPage_url"));
    }

    /** Job 4: the episodes screen lists the episodes collection; a tap opens Server_Activity_JO. */
    @Test
    public void episodesListAndOpenServers() {
        String doc = StandIn.server().base + DOCS + "/Anime/naruto";
        Intent server = serversIntent();
        assertEquals(Server_Activity_JO.class.getName(), server.getComponent().getClassName());
        assertEquals(doc + "/episodes/e1", server.getStringExtra("detailUrl"));
        assertEquals("الحلقة 1", server.getStringExtra("eps"));
    }

    /** Job 5: the servers screen reads server_web_jo.json and the episode document's servers and resolves ok.ru. */
    @Test
    public void serversResolveOkruRow() throws Exception {
        String episode = DOCS + "/Anime/naruto/episodes/e1";
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("www/animewitcher.example/docs/naruto-e1.json")) {
            StandIn.server().put(episode, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        Server_Activity_JO server = Robolectric.buildActivity(Server_Activity_JO.class, serversIntent()).setup().get();
        networkUp(server);
        StandIn.await("a server row", () -> count(server.recyclerView) > 0);
        assertFalse(StandIn.server().requests("/config.example/data/server_web_jo.json").isEmpty());
        assertFalse(StandIn.server().requests("/ok.ru/videoembed/77").isEmpty());
        android.widget.TextView name = row(server.recyclerView, 0).findViewById(R.id.text_serv);
        // The ok.ru row is named by its quality.
        assertEquals("720p جودة", name.getText().toString());
    }

    /** Search: the query goes to Algolia; a row opens the title's document (animeInfoString) on the info screen. */
    @Test
    public void searchRowOpensInfo() {
        SearchActivity_JO search = Robolectric.buildActivity(SearchActivity_JO.class, fromHome(h -> h.searchIcon)).setup().get();
        androidx.appcompat.widget.Toolbar toolbar = search.findViewById(R.id.topAppBar);
        StandIn.await("the menu", () -> toolbar.getMenu().findItem(R.id.app_bar_search) != null);
        ((androidx.appcompat.widget.SearchView) toolbar.getMenu().findItem(R.id.app_bar_search).getActionView()).setQuery("naruto", true);
        StandIn.await("the results", () -> count(search.recyclerView) == 1);
        // The typed words leave the app in the search parameters the config's bodysearch_jo shapes.
        assertTrue(StandIn.server().requests("/animewitcher.example/pathsearch_jo").stream().anyMatch(r -> r.body.contains("query=naruto")));

        row(search.recyclerView, 0).performClick();
        Info_Activity_JO info = Robolectric.buildActivity(Info_Activity_JO.class, shadowOf(search).getNextStartedActivity()).setup().get();
        StandIn.await("the details", () -> "A young ninja seeks recognition.".equals(info.retryButton.getText().toString()));
    }

    /** Find 8: a search answer that is not the expected JSON shows the search error toast, as a failed call does. */
    @Test
    public void searchBadAnswerShowsError() {
        String path = "/animewitcher.example/pathsearch_jo";
        StandIn.server().put(path, "{\"hits\":");
        try {
            SearchActivity_JO search = Robolectric.buildActivity(SearchActivity_JO.class, fromHome(h -> h.searchIcon)).setup().get();
            androidx.appcompat.widget.Toolbar toolbar = search.findViewById(R.id.topAppBar);
            StandIn.await("the menu", () -> toolbar.getMenu().findItem(R.id.app_bar_search) != null);
            ((androidx.appcompat.widget.SearchView) toolbar.getMenu().findItem(R.id.app_bar_search).getActionView()).setQuery("naruto", true);
            StandIn.await("the error toast", () -> "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, search.loadingIndicator.getVisibility());
        } finally {
            StandIn.server().put(path, StandIn.stored(path));
        }
    }

    /** From the start: the JO tab, then a tap on the view that tap picks; returns what it started. */
    static Intent fromHome(Function<app.search.HomeFragment, View> tap) {
        awaitConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(21);
        StandIn.await("the tab", () -> home(main) != null && tap.apply(home(main)).hasOnClickListeners());
        tap.apply(home(main)).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The series list's first row tapped. */
    static Intent infoIntent() {
        List_Activity_JO list = Robolectric.buildActivity(List_Activity_JO.class, fromHome(h -> h.seriesText)).setup().get();
        StandIn.await("the page", () -> count(list.recyclerView) > 0);
        row(list.recyclerView, 0).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    /** The info screen's episodes button, then the episodes screen's first row, tapped. */
    static Intent serversIntent() {
        Info_Activity_JO info = Robolectric.buildActivity(Info_Activity_JO.class, infoIntent()).setup().get();
        StandIn.await("the details", () -> "A young ninja seeks recognition.".equals(info.retryButton.getText().toString()));
        info.adsUrl.performClick();
        Episeod_Activity_JO eps = Robolectric.buildActivity(Episeod_Activity_JO.class, shadowOf(info).getNextStartedActivity()).setup().get();
        StandIn.await("the episodes", () -> count(eps.recyclerView) == 1);
        row(eps.recyclerView, 0).findViewById(R.id.card_eps).performClick();
        return shadowOf(eps).getNextStartedActivity();
    }

    static app.search.HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.search.HomeFragment && f.getView() != null) {
                return (app.search.HomeFragment) f;
            }
        }
        return null;
    }
}
