package com.lanrivex.see.Server_SA.Activity;

import static org.junit.Assert.assertEquals;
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

/** SA (animeslayer) jobs against the stand-in site: home tab, list, info, episodes, servers. */
@RunWith(RobolectricTestRunner.class)
public class AnimeslayerJobsTest {
    static String site;

    @BeforeClass
    public static void servers() {
        site = StandIn.server().base + "/animeslayer.example";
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
        app.home2.HomeFragment home = new app.home2.HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        StandIn.await("the home rows", () -> rows(home.recyclerAnime) == 2 && rows(home.recyclerSeries) == 2);
        firstRow(home.recyclerAnime);
        assertEquals(View.VISIBLE, home.recyclerAnime.getVisibility());

        home.seriesText.performClick();
        Intent more = shadowOf(host).getNextStartedActivity();
        assertEquals(List_Activity_SA.class.getName(), more.getComponent().getClassName());
        assertEquals(site, more.getStringExtra("mainUrl"));
        assertEquals("/pathanime1_sa", more.getStringExtra("pathanime1_sa"));
        assertEquals("/pathanime2_sa", more.getStringExtra("pathanime2_sa"));
    }

    @Test
    public void listScreenLoadsFirstPageAndOpensInfo() {
        app();
        List_Activity_SA list = Robolectric.buildActivity(List_Activity_SA.class, listIntent()).setup().get();
        StandIn.await("the list page", () -> rows(list.recyclerView) >= 10);
        firstRow(list.recyclerView).performClick();
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(Info_Activity_SA.class.getName(), info.getComponent().getClassName());
        assertEquals("101", info.getStringExtra("detailUrl"));
        assertEquals("Slayer One", info.getStringExtra("title"));
    }

    static Info_Activity_SA info() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Info_Activity_SA.class)
                .putExtra("title", "Slayer One").putExtra("image", StandIn.server().base + "/img.example/a.jpg")
                .putExtra("detailUrl", "101");
        Info_Activity_SA info = Robolectric.buildActivity(Info_Activity_SA.class, intent).setup().get();
        StandIn.await("the details", () -> info.episodesButton.getVisibility() == View.VISIBLE);
        return info;
    }

    @Test
    public void infoScreenFillsDetailsAndOpensEpisodes() {
        app();
        Info_Activity_SA info = info();
        assertEquals("قصة سلاير", info.story.getText().toString());
        assertEquals("أكشن, خيال", info.category.getText().toString());
        assertEquals("2019", info.movieDate.getText().toString());
        assertEquals(View.GONE, info.loadingView.getVisibility());

        info.episodesButton.performClick();
        Intent eps = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_SA.class.getName(), eps.getComponent().getClassName());
        assertEquals("101", eps.getStringExtra("detailUrl"));
        assertEquals(site, eps.getStringExtra("mainUrl"));
    }

    @Test
    public void episodesScreenListsCachedEpisodesAndOpensServers() {
        app();
        Info_Activity_SA info = info();
        info.episodesButton.performClick();
        Intent intent = shadowOf(info).getNextStartedActivity();
        Episeod_Activity_SA eps = Robolectric.buildActivity(Episeod_Activity_SA.class, intent).setup().get();
        StandIn.await("the episodes", () -> rows(eps.recyclerView) == 2);
        firstRow(eps.recyclerView).performClick();
        StandIn.await("the server screen start", () -> shadowOf(eps).peekNextStartedActivity() != null);
        Intent server = shadowOf(eps).getNextStartedActivity();
        assertEquals(Server_Activity_SA.class.getName(), server.getComponent().getClassName());
        assertEquals("الحلقة 1", server.getStringExtra("eps"));
        assertEquals("Slayer One", server.getStringExtra("name"));
        assertEquals(site + "/ep/9001/a", server.getStringExtra("url1"));
        assertEquals(site + "/ep?n=9001", server.getStringExtra("url2"));
    }

    @Test
    public void serversScreenResolvesTheEmbedHost() {
        app();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Server_Activity_SA.class)
                .putExtra("detailUrl", "101").putExtra("id", "9001").putExtra("eps", "الحلقة 1")
                .putExtra("name", "Slayer One").putExtra("url2", site + "/ep?n=9001");
        Server_Activity_SA servers = Robolectric.buildActivity(Server_Activity_SA.class, intent).setup().get();
        StandIn.await("a resolved server", () -> rows(servers.recyclerView) >= 1);
        assertEquals("n=9001", StandIn.server().requests("/animeslayer.example/pathlink_sa").get(0).body);
        app.model.ServerItem row = (app.model.ServerItem) servers.items.get(0);
        assertEquals(StandIn.server().base + "/cdn.example/slayer1.mp4", row.url);
        assertEquals("جودة متوسطة", row.cate);
        assertEquals("الحلقة 1", row.prefix);
        firstRow(servers.recyclerView);
    }

    static Intent listIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), List_Activity_SA.class)
                .putExtra("title", "المسلسلات").putExtra("mainUrl", site)
                .putExtra("pathanime1_sa", "/pathanime1_sa").putExtra("pathanime2_sa", "/pathanime2_sa")
                .putExtra("clientsecret", "").putExtra("clientid", "");
    }

    static void scrollToEnd(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 300);
        list.scrollBy(0, 100000);
    }

    @Test
    public void listScreenLoadsNextPagesOnScroll() {
        app();
        List_Activity_SA list = Robolectric.buildActivity(List_Activity_SA.class, listIntent()).setup().get();
        StandIn.await("the first page", () -> rows(list.recyclerView) >= 10);
        // Each scroll to the end asks for the next page until three pages are shown.
        StandIn.await("three pages", () -> {
            scrollToEnd(list.recyclerView);
            return rows(list.recyclerView) >= 30;
        });
    }
}
