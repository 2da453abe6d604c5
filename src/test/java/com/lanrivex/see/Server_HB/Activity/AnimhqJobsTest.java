package com.lanrivex.see.Server_HB.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.Server_MO.MyApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/** HB (animhq) jobs against the stand-in site: home tab, list, info, episodes, servers. */
@RunWith(RobolectricTestRunner.class)
public class AnimhqJobsTest {
    static String site;

    @BeforeClass
    public static void servers() {
        site = StandIn.server().base + "/animhq.example";
    }

    static MyApplication app() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        if (app.rewardedListener == null) {
            // The remove-site fetch MyApplication's start-up has the shape of (see the report).
            new modules.SourceFetcher(26).retryOnline(new app.ads.ResultDispatcher(app, 13));
        }
        StandIn.await("the config", () -> app.interstitialListener != null && app.rewardedListener != null);
        return app;
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static View firstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(0);
    }

    static void scrollToEnd(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 300);
        list.scrollBy(0, 100000);
    }

    static void networkReady(android.app.Activity activity) {
        android.net.ConnectivityManager cm = activity.getSystemService(android.net.ConnectivityManager.class);
        for (android.net.ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onLinkPropertiesChanged(cm.getActiveNetwork(), new android.net.LinkProperties());
        }
    }

    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        app();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        app.callbacks2.AnimeFragment home = new app.callbacks2.AnimeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        StandIn.await("the home rows", () -> rows(home.mainRecycler) == 12 && rows(home.secondaryRecycler) == 12
                && rows(home.recentRecycler) == 12 && home.topListView.getAdapter() != null);
        firstRow(home.recentRecycler);
        assertEquals(12, home.topListView.getAdapter().getCount());

        home.showTitle.performClick();
        Intent more = shadowOf(host).getNextStartedActivity();
        assertEquals(List_Activity_HB.class.getName(), more.getComponent().getClassName());
        assertEquals("/pathseries_hb", more.getStringExtra("detailUrl"));
        assertEquals(site, more.getStringExtra("mainUrl"));
        assertEquals("flex-item", more.getStringExtra("flex_item"));
    }

    @Test
    public void listScreenLoadsFirstPage() {
        app();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), List_Activity_HB.class)
                .putExtra("detailUrl", "/pathseries_hb").putExtra("mainUrl", site)
                .putExtra("flex_item", "flex-item").putExtra("title", "الأنميات");
        List_Activity_HB list = Robolectric.buildActivity(List_Activity_HB.class, intent).setup().get();
        StandIn.await("the list page", () -> rows(list.recyclerView) >= 12);
        firstRow(list.recyclerView).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(Info_Activity_HB.class.getName(), next.getComponent().getClassName());
        assertEquals("https://animhq.example/anime/1/", next.getStringExtra("detailUrl"));
        assertEquals("Anime 1", next.getStringExtra("title"));
    }

    @Test
    public void episodesScreenListsWatchPageAndOpensServers() {
        app();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Episeod_Activity_HB.class)
                .putExtra("detailUrl", "https://animhq.example/anime/1/").putExtra("title", "Anime 1")
                .putExtra("image", StandIn.server().base + "/img.example/1.jpg")
                .putExtra("mainUrl", site + "/watch/anime-1/").putExtra("firstImage", StandIn.server().base + "/img.example/1.jpg");
        Episeod_Activity_HB eps = Robolectric.buildActivity(Episeod_Activity_HB.class, intent).setup().get();
        StandIn.await("the episodes", () -> rows(eps.recyclerView) == 2);
        firstRow(eps.recyclerView).performClick();
        StandIn.await("the server screen start", () -> shadowOf(eps).peekNextStartedActivity() != null);
        Intent server = shadowOf(eps).getNextStartedActivity();
        assertEquals(Server_Activity_HB.class.getName(), server.getComponent().getClassName());
        assertEquals(site + "/episode/1-1/", server.getStringExtra("detailUrl"));
        assertEquals("الحلقة 1", server.getStringExtra("eps"));
        assertEquals("Anime 1", server.getStringExtra("name"));
    }

    @Test
    public void serversScreenListsTheEpisodeStream() {
        app();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Server_Activity_HB.class)
                .putExtra("detailUrl", site + "/episode/1-1/").putExtra("eps", "الحلقة 1").putExtra("name", "Anime 1");
        Server_Activity_HB servers = Robolectric.buildActivity(Server_Activity_HB.class, intent).setup().get();
        networkReady(servers);
        StandIn.await("the server rows", () -> rows(servers.recyclerView) == 1);
        assertEquals(View.GONE, servers.progressBar.getVisibility());
        firstRow(servers.recyclerView);
        app.detail2.ItemDetails row = (app.detail2.ItemDetails) servers.items.get(0);
        assertEquals(StandIn.server().base + "/cdn.example/anime-1-1.mp4", row.url);
        assertEquals(StandIn.server().base + "/", row.description);
    }

    @Test
    public void infoScreenFillsDetailsAndOpensEpisodes() {
        app();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Info_Activity_HB.class)
                .putExtra("title", "Anime 1").putExtra("image", StandIn.server().base + "/img.example/1.jpg")
                .putExtra("detailUrl", "https://animhq.example/anime/1/");
        Info_Activity_HB info = Robolectric.buildActivity(Info_Activity_HB.class, intent).setup().get();
        StandIn.await("the details", () -> info.mirrorHost.getVisibility() == View.VISIBLE);
        assertEquals("قصة الأنمي", info.retryButton.getText().toString());
        assertEquals("أكشن • مغامرات", info.dnsLayout.getText().toString());
        assertEquals("2021", info.detailUrl.getText().toString());

        info.mirrorHost.performClick();
        Intent eps = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_HB.class.getName(), eps.getComponent().getClassName());
        assertEquals("https://animhq.example/anime/1/", eps.getStringExtra("detailUrl"));
        assertEquals(site + "/watch/anime-1/", eps.getStringExtra("mainUrl"));
        assertEquals(StandIn.server().base + "/img.example/1.jpg", eps.getStringExtra("firstImage"));
    }

    @Test
    public void listScreenLoadsNextPagesOnScroll() {
        app();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), List_Activity_HB.class)
                .putExtra("detailUrl", "/pathseries_hb").putExtra("mainUrl", site)
                .putExtra("flex_item", "flex-item").putExtra("title", "الأنميات");
        List_Activity_HB list = Robolectric.buildActivity(List_Activity_HB.class, intent).setup().get();
        StandIn.await("the first page", () -> rows(list.recyclerView) >= 12);
        // Each scroll to the end asks for the next page until three pages are shown.
        StandIn.await("three pages", () -> {
            scrollToEnd(list.recyclerView);
            return rows(list.recyclerView) >= 36;
        });
    }
}
