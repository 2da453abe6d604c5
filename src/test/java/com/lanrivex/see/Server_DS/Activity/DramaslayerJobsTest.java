package com.lanrivex.see.Server_DS.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandIn.layout;
import static testsupport.StandIn.mainWithConfig;
import static testsupport.StandIn.networkUp;
import static testsupport.StandIn.texts;

import android.content.Intent;
import android.view.View;

import com.lanrivex.see.Server_MO.Activity.MainActivity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import testsupport.StandIn;

/**
 * The DS (dramaslayer) jobs against the stand-in API: home tab, list, info, episodes, servers. The
 * API answers {"result": RNCryptor data}; the stand-in data is encrypted here with the config's
 * password_ds, as the protocol needs.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaslayerJobsTest {
    static final String PASSWORD = "ds-pass";
    static final String DRAMAS = "[{\"drama_id\":\"51\",\"drama_name\":\"Drama One\",\"drama_genres\":\"Romance,Comedy\","
            + "\"drama_cover_image_url\":\"\"}]";
    static final String SERVERS = "{\"episodes\":[{\"episode_urls\":[{\"episode_url\":\"https://links.example/go?n=link51\"}]}]}";
    static StandInServer server;

    @BeforeClass
    public static void servers() throws Exception {
        server = StandIn.server();
        for (String path : new String[] {"lastseries_ds", "lastmovie_ds", "lastkorean_ds", "lastchina_ds", "lastjapan_ds",
                "pathseries1_ds0/pathseries2_ds0/pathseries3_ds", "pathsearch1_ds0/pathsearch2_dsdrama/pathsearch3_ds0/pathsearch4_ds"}) {
            server.put("/dramaslayer.example/" + path, encrypted(DRAMAS));
        }
        server.put("/dramaslayer.example/pathinfo_ds51", encrypted("{\"drama_type\":\"Series\",\"drama_genres\":\"Romance,Comedy\","
                + "\"drama_description\":\"A story\",\"drama_release_date\":\"2020\"}"));
        server.put("/dramaslayer.example/pathepisode_ds", encrypted("{\"episodes\":[{\"episode_id\":\"e51\",\"episode_name\":\"Episode 1\"},"
                + "{\"episode_id\":\"e52\",\"episode_name\":\"Episode 2\"}]}"));
        server.put("/dramaslayer.example/pathserver_ds", encrypted(SERVERS));
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    static String encrypted(String json) throws Exception {
        byte[] data = new AES256JNCryptor().encryptData(json.getBytes(StandardCharsets.UTF_8), PASSWORD.toCharArray());
        return "{\"result\":\"" + Base64.getEncoder().encodeToString(data) + "\"}";
    }

    static String site() {
        return server.base + "/dramaslayer.example";
    }

    /** The main screen on the DS tab (position 6), its rows shown. */
    static app.drama2.HomeFragment home(MainActivity main) {
        main.selectTab(6);
        app.drama2.HomeFragment home = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.drama2.HomeFragment) {
                home = (app.drama2.HomeFragment) f;
            }
        }
        assertNotNull(home);
        app.drama2.HomeFragment h = home;
        StandIn.await("the rows", () -> h.genreRecycler.getAdapter() != null && h.featuredRecycler.getAdapter() != null
                && h.genreRecycler.getVisibility() == View.VISIBLE && h.seriesTab.hasOnClickListeners());
        return h;
    }

    /** The series list that the home tab's "المسلسلات" opened, its page shown. */
    static List_Activity_DS listScreen() {
        MainActivity main = mainWithConfig();
        home(main).seriesTab.performClick();
        List_Activity_DS list = Robolectric.buildActivity(List_Activity_DS.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StandIn.await("the list", () -> list.recyclerView.getAdapter() != null
                && list.recyclerView.getAdapter().getItemCount() > 0);
        layout(list.recyclerView);
        return list;
    }

    /** The info screen that a tap on the list's first row opened, its details shown. */
    static Info_Activity_DS infoScreen() {
        List_Activity_DS list = listScreen();
        list.recyclerView.getChildAt(0).performClick();
        Info_Activity_DS info = Robolectric.buildActivity(Info_Activity_DS.class, shadowOf(list).getNextStartedActivity()).setup().get();
        StandIn.await("the details", () -> info.episodesButton.getVisibility() == View.VISIBLE);
        return info;
    }

    /** The episodes screen that the info screen's episodes button opened, its rows shown. */
    static Episeod_Activity_DS episodesScreen() {
        Info_Activity_DS info = infoScreen();
        info.episodesButton.performClick();
        Episeod_Activity_DS eps = Robolectric.buildActivity(Episeod_Activity_DS.class, shadowOf(info).getNextStartedActivity()).setup().get();
        StandIn.await("the episodes", () -> eps.videoList.getAdapter() != null
                && eps.videoList.getAdapter().getItemCount() == 2);
        layout(eps.videoList);
        return eps;
    }

    /** Job 1: the home tab decrypts and shows its rows; "more" opens the series list with the API settings. */
    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        MainActivity main = mainWithConfig();
        app.drama2.HomeFragment h = home(main);
        layout(h.getView());
        assertTrue(texts(h.genreRecycler), texts(h.genreRecycler).contains("Drama One"));
        assertEquals("ds-secret", server.requests("/dramaslayer.example/lastseries_ds").get(0).headers.get("Client-Secret").get(0));

        h.seriesTab.performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(List_Activity_DS.class.getName(), list.getComponent().getClassName());
        assertEquals(site(), list.getStringExtra("mainUrl"));
        assertEquals(PASSWORD, list.getStringExtra("password"));
        assertEquals("/pathseries1_ds", list.getStringExtra("pathseries1_ds"));
        assertEquals("ds-client", list.getStringExtra("clientid"));
    }

    /** Job 2: the list asks the first page (offset 0), shows the decrypted titles; a row opens the info. */
    @Test
    public void listLoadsPage() {
        List_Activity_DS list = listScreen();
        assertTrue(texts(list.recyclerView).contains("Drama One"));
        list.recyclerView.getChildAt(0).performClick();
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(Info_Activity_DS.class.getName(), info.getComponent().getClassName());
        assertEquals("51", info.getStringExtra("detailUrl"));
        assertEquals("Drama One", info.getStringExtra("title"));
    }

    /** Job 2b: the search icon opens the search; a query asks offset 0 and shows the decrypted titles; a row opens the info. */
    @Test
    public void searchShowsResultsOfQuery() {
        MainActivity main = mainWithConfig();
        home(main).searchIcon.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity_DS.class.getName(), intent.getComponent().getClassName());
        SearchActivity_DS search = Robolectric.buildActivity(SearchActivity_DS.class, intent).setup().get();
        ((androidx.appcompat.widget.SearchView) ((androidx.appcompat.widget.Toolbar) search.findViewById(com.lanrivex.see.R.id.topAppBar))
                .getMenu().findItem(com.lanrivex.see.R.id.app_bar_search).getActionView()).setQuery("drama", true);
        StandIn.await("the results", () -> search.recyclerView.getAdapter() != null
                && search.recyclerView.getAdapter().getItemCount() == 1);
        layout(search.recyclerView);
        assertTrue(texts(search.recyclerView), texts(search.recyclerView).contains("Drama One"));
        search.recyclerView.getChildAt(0).performClick();
        assertEquals("51", shadowOf(search).getNextStartedActivity().getStringExtra("detailUrl"));
    }

    /** Job 3: the info screen shows the decrypted details; the episodes button opens the episodes. */
    @Test
    public void infoFillsDetailsAndOpensEpisodes() {
        Info_Activity_DS info = infoScreen();
        assertEquals("A story", info.story.getText().toString());
        assertEquals("Romance • Comedy", info.category.getText().toString());
        assertEquals("مسلسل", info.typeView.getText().toString());
        assertEquals("2020", info.titleView.getText().toString());

        info.episodesButton.performClick();
        Intent eps = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_DS.class.getName(), eps.getComponent().getClassName());
        assertEquals("51", eps.getStringExtra("detailUrl"));
        assertEquals("/pathepisode_ds", eps.getStringExtra("pathEps"));
        assertEquals(PASSWORD, eps.getStringExtra("password"));
    }

    /** Job 4: the episodes screen posts the drama id, lists the decrypted episodes; a tap opens the servers. */
    @Test
    public void episodesListAndTapOpensServers() {
        Episeod_Activity_DS eps = episodesScreen();
        assertTrue(server.requests("/dramaslayer.example/pathepisode_ds").get(0).body.contains("drama_id"));
        assertTrue(texts(eps.videoList).contains("Episode 1"));

        eps.videoList.getChildAt(0).findViewById(com.lanrivex.see.R.id.card_eps).performClick();
        Intent servers = shadowOf(eps).getNextStartedActivity();
        assertEquals(Server_Activity_DS.class.getName(), servers.getComponent().getClassName());
        assertEquals("51", servers.getStringExtra("detailUrl"));
        assertEquals("e51", servers.getStringExtra("id"));
    }

    /**
     * Job 5: the servers screen reads server_web_ds.json, posts the episode, decrypts its links,
     * asks the link of one, and resolves it (a vidtube-marked ok.ru-style embed) into a quality row;
     * its watch button hands the stream to the config's external player.
     */
    @Test
    public void serversResolveHostRowAndWatchOpensPlayer() {
        Episeod_Activity_DS eps = episodesScreen();
        eps.videoList.getChildAt(0).findViewById(com.lanrivex.see.R.id.card_eps).performClick();
        Server_Activity_DS servers = Robolectric.buildActivity(Server_Activity_DS.class, shadowOf(eps).getNextStartedActivity()).setup().get();
        networkUp(servers);
        StandIn.await("the rows", () -> servers.recyclerView.getAdapter() != null
                && servers.recyclerView.getAdapter().getItemCount() > 0);
        assertTrue(server.requests("/dramaslayer.example/pathserver_ds").get(0).body.contains("e51"));
        assertEquals("server_n=link51", server.requests("/dramaslayer.example/pathlink_ds").get(0).body);
        layout(servers.recyclerView);
        assertTrue(texts(servers.recyclerView), texts(servers.recyclerView).contains("720p"));

        android.content.pm.PackageInfo external = new android.content.pm.PackageInfo();
        external.packageName = "com.example.player";
        shadowOf(servers.getPackageManager()).installPackage(external);
        // taps within a second of the clock's start are dropped
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        servers.recyclerView.getChildAt(0).findViewById(com.lanrivex.see.R.id.btn_choseer_server).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.lanrivex.see.R.id.btn_watch).performClick();
        Intent player = shadowOf(servers).getNextStartedActivity();
        assertEquals("com.example.player.PlayerActivity", player.getComponent().getClassName());
        assertEquals(((app.model4.StreamInfo) ((app.ui.adapters3.ServerListAdapter) servers.recyclerView.getAdapter()).items.get(0)).url,
                player.getDataString());
    }

    /** Fault 036: a server entry without "episode_url" is skipped; the entries after it still load. */
    @Test
    public void serversSkipEntryWithoutLinkAndLoadTheNext() throws Exception {
        // the same link as the class's other servers test, so its first-request check holds in any order
        server.put("/dramaslayer.example/pathserver_ds", encrypted("{\"episodes\":[{\"episode_urls\":[{\"name\":\"no link\"},"
                + "{\"episode_url\":\"https://links.example/go?n=link51\"}]}]}"));
        try {
            int asked = server.requests("/dramaslayer.example/pathlink_ds").size();
            Episeod_Activity_DS eps = episodesScreen();
            eps.videoList.getChildAt(0).findViewById(com.lanrivex.see.R.id.card_eps).performClick();
            Server_Activity_DS servers = Robolectric.buildActivity(Server_Activity_DS.class, shadowOf(eps).getNextStartedActivity()).setup().get();
            networkUp(servers);
            StandIn.await("the second entry's link request", () -> server.requests("/dramaslayer.example/pathlink_ds").size() > asked);
            assertEquals("server_n=link51", server.requests("/dramaslayer.example/pathlink_ds").get(asked).body);
            StandIn.await("the rows", () -> servers.recyclerView.getAdapter() != null
                    && servers.recyclerView.getAdapter().getItemCount() > 0);
            layout(servers.recyclerView);
            assertTrue(texts(servers.recyclerView), texts(servers.recyclerView).contains("720p"));
        } finally {
            server.put("/dramaslayer.example/pathserver_ds", encrypted(SERVERS));
        }
    }
}
