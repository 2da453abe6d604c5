package com.lanrivex.see.Server_SO.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrivex.see.Server_MO.Activity.MainActivity;
import com.lanrivex.see.Server_MO.MyApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import testsupport.StandIn;

/** The SO (seedrama) jobs against the stand-in "posters" API: home tab, list, info, episodes, servers. */
@RunWith(RobolectricTestRunner.class)
public class SeedramaJobsTest {
    static StandInServer server;

    @BeforeClass
    public static void servers() {
        server = StandIn.server();
    }

    static String site() {
        return server.base + "/seedrama.example";
    }

    static MainActivity mainWithConfig() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        StandIn.await("the config", () -> app.interstitialListener != null);
        return main;
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Job 1: the home tab shows the posters rows; "المسلسلات" opens the series list. */
    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        MainActivity main = mainWithConfig();
        main.selectTab(7);
        app.browse2.HomeFragment home = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.browse2.HomeFragment) {
                home = (app.browse2.HomeFragment) f;
            }
        }
        assertNotNull(home);
        app.browse2.HomeFragment h = home;
        StandIn.await("the rows", () -> h.recyclerView2.getAdapter() != null && h.recyclerView2.getVisibility() == View.VISIBLE);
        layout(h.getView());
        assertTrue(texts(h.recyclerView2), texts(h.recyclerView2).contains("See One"));

        h.seriesText.performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(List_Activity_SO.class.getName(), list.getComponent().getClassName());
        assertEquals("/pathseries_so", list.getStringExtra("detailUrl"));
        assertEquals(site(), list.getStringExtra("mainUrl"));
        assertEquals("/pathcode_so", list.getStringExtra("codePath"));
        assertEquals("Drama|Action", list.getStringExtra("genreSo"));
    }

    /** Job 2: the list asks mainUrl + path + offset + code and shows the posters. */
    @Test
    public void listLoadsPage() {
        mainWithConfig();
        Intent intent = intent(List_Activity_SO.class).putExtra("detailUrl", "/pathseries_so").putExtra("title", "المسلسلات")
                .putExtra("mainUrl", site()).putExtra("codePath", "/pathcode_so").putExtra("genreSo", "Drama|Action")
                .putExtra("name_remove_so", "zz-removed");
        List_Activity_SO list = Robolectric.buildActivity(List_Activity_SO.class, intent).setup().get();
        StandIn.await("the list", () -> list.recyclerView.getAdapter() != null
                && list.recyclerView.getAdapter().getItemCount() > 0);
        layout(list.recyclerView);
        assertTrue(texts(list.recyclerView).contains("See One"));
    }

    /** Job 3: the info screen shows the poster's story and genres; the episodes button opens the episodes. */
    @Test
    public void infoFillsDetailsAndOpensEpisodes() {
        mainWithConfig();
        Intent intent = intent(Info_Activity_SO.class).putExtra("title", "See One").putExtra("image", "")
                .putExtra("detailUrl", "61").putExtra("description", "A story").putExtra("count_eps", "")
                .putExtra("type", "serie").putExtra("year", "2021").putExtra("genres", "Drama").putExtra("sourceUrl", "[]");
        Info_Activity_SO info = Robolectric.buildActivity(Info_Activity_SO.class, intent).setup().get();
        StandIn.await("the details", () -> info.episodesButton.getVisibility() == View.VISIBLE);
        assertEquals("A story", info.retryButton.getText().toString());
        assertEquals("Drama", info.genresText.getText().toString());

        info.episodesButton.performClick();
        Intent eps = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_SO.class.getName(), eps.getComponent().getClassName());
        assertEquals("61", eps.getStringExtra("detailUrl"));
        assertEquals(site(), eps.getStringExtra("mainUrl"));
        assertEquals("/pathepisode_so", eps.getStringExtra("pathepisode_so"));
        assertEquals("/pathcode_so", eps.getStringExtra("pathcode_so"));
    }

    /** Job 4: the episodes screen lists the first season; a tap opens the servers with the episode's sources. */
    @Test
    public void episodesListAndTapOpensServers() {
        mainWithConfig();
        Intent intent = intent(Episeod_Activity_SO.class).putExtra("detailUrl", "61").putExtra("title", "See One")
                .putExtra("image", "").putExtra("mainUrl", site()).putExtra("type", "serie")
                .putExtra("JsonSource", "[]").putExtra("pathepisode_so", "/pathepisode_so").putExtra("pathcode_so", "/pathcode_so")
                .putExtra("cover_so", "");
        Episeod_Activity_SO eps = Robolectric.buildActivity(Episeod_Activity_SO.class, intent).setup().get();
        StandIn.await("the episodes", () -> eps.recyclerView.getAdapter() != null
                && eps.recyclerView.getAdapter().getItemCount() == 2);
        layout(eps.recyclerView);
        assertTrue(texts(eps.recyclerView).contains("Episode 1"));

        eps.recyclerView.getChildAt(0).performClick();
        StandIn.await("the servers screen", () -> shadowOf(eps).peekNextStartedActivity() != null);
        Intent servers = shadowOf(eps).getNextStartedActivity();
        assertEquals(Server_Activity_SO.class.getName(), servers.getComponent().getClassName());
        assertEquals("Episode 1", servers.getStringExtra("eps"));
        assertTrue(servers.getStringExtra("JsonSource").contains("uqload.example"));
    }

    /**
     * Job 5: the servers screen reads server_web_so.json, sends the episode's Uqload source to the
     * Uqload extractor against the stand-in host page, and lists the link it finds.
     */
    @Test
    public void serversResolveUqloadRow() {
        mainWithConfig();
        Intent intent = intent(Server_Activity_SO.class).putExtra("detailUrl", "61").putExtra("name", "See One")
                .putExtra("eps", "Episode 1").putExtra("JsonSource", "[{\"url\":\"" + server.base + "/uqload.example/embed-61.html\"}]");
        Server_Activity_SO servers = Robolectric.buildActivity(Server_Activity_SO.class, intent).setup().get();
        networkReady(servers);
        StandIn.await("the rows", () -> servers.videoList.getAdapter() != null
                && servers.videoList.getAdapter().getItemCount() > 0);
        assertEquals(1, server.requests("/config.example/data/server_web_so.json").size());
        layout(servers.videoList);
        assertTrue(texts(servers.videoList), texts(servers.videoList).contains("جودة متوسطة"));
    }

    static void networkReady(android.app.Activity activity) {
        android.net.ConnectivityManager cm = activity.getSystemService(android.net.ConnectivityManager.class);
        for (android.net.ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onLinkPropertiesChanged(cm.getActiveNetwork(), new android.net.LinkProperties());
        }
    }
}
