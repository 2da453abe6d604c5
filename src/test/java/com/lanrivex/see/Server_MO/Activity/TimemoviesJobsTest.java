package com.lanrivex.see.Server_MO.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/** MO (timemovies) jobs against the stand-in site: home tab, list, info, episodes, servers. */
@RunWith(RobolectricTestRunner.class)
public class TimemoviesJobsTest {
    @BeforeClass
    public static void servers() {
        StandIn.server();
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

    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        app();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        app.scrape2.HomeFragment home = new app.scrape2.HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        StandIn.await("the home rows", () -> rows(home.categoryRecycler1) == 2 && rows(home.categoryRecycler2) == 1);
        assertEquals(View.VISIBLE, home.categoryRecycler1.getVisibility());
        assertEquals(View.GONE, home.progressAnimation.getVisibility());
        assertEquals("ai-v", StandIn.server().requests("/timemovies.example/homepath").get(0).headers.get("Ai-h").get(0));

        home.seriesText.performClick();
        Intent more = shadowOf(host).getNextStartedActivity();
        assertEquals(List_Activity_MO.class.getName(), more.getComponent().getClassName());
        assertEquals("/seriespath", more.getStringExtra("detailUrl"));
        assertEquals(StandIn.server().base + "/timemovies.example", more.getStringExtra("mainUrl"));
        assertEquals("tok", more.getStringExtra("Value_Xt"));
    }

    static Intent listIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), List_Activity_MO.class)
                .putExtra("detailUrl", "/seriespath").putExtra("title", "المسلسلات")
                .putExtra("mainUrl", StandIn.server().base + "/timemovies.example")
                .putExtra("ai", "ai-h").putExtra("Value_Ai", "ai-v").putExtra("x_b", "xb-h")
                .putExtra("Value_Xb", "xb-v").putExtra("x_t", "xt-h").putExtra("Value_Xt", "tok");
    }

    @Test
    public void listScreenLoadsFirstPageAndOpensInfo() {
        app();
        List_Activity_MO list = Robolectric.buildActivity(List_Activity_MO.class, listIntent()).setup().get();
        StandIn.await("the list page", () -> rows(list.recyclerView) == 2);
        assertEquals(View.GONE, list.progressBar.getVisibility());
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1000, 2000);
        list.recyclerView.getChildAt(0).performClick();
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(Info_Activity_MO.class.getName(), info.getComponent().getClassName());
        assertEquals("s1", info.getStringExtra("detailUrl"));
        assertEquals("Series One", info.getStringExtra("title"));
    }

    @Test
    public void infoScreenFillsDetailsAndOpensEpisodes() {
        app();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Info_Activity_MO.class)
                .putExtra("title", "Series One").putExtra("image", StandIn.server().base + "/img.example/s.jpg")
                .putExtra("detailUrl", "s1");
        Info_Activity_MO info = Robolectric.buildActivity(Info_Activity_MO.class, intent).setup().get();
        StandIn.await("the details", () -> info.episodesButton.getVisibility() == View.VISIBLE);
        assertEquals("Series One", info.movieName.getText().toString());
        assertEquals("قصة المسلسل", info.story.getText().toString());
        assertEquals("دراما • أكشن", info.category.getText().toString());
        assertEquals("2020", info.movieDate.getText().toString());

        info.episodesButton.performClick();
        Intent eps = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_MO.class.getName(), eps.getComponent().getClassName());
        assertEquals("s1", eps.getStringExtra("detailUrl"));
        assertEquals("/infopath", eps.getStringExtra("InfoPath"));
        assertEquals(StandIn.server().base + "/timemovies.example", eps.getStringExtra("mainUrl"));
        assertEquals("ai-v", eps.getStringExtra("Value_Ai"));
    }

    @Test
    public void episodesScreenListsSeasonAndOpensServers() {
        app();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Episeod_Activity_MO.class)
                .putExtra("detailUrl", "s1").putExtra("title", "Series One").putExtra("image", "")
                .putExtra("mainUrl", StandIn.server().base + "/timemovies.example").putExtra("InfoPath", "/infopath")
                .putExtra("ai", "ai-h").putExtra("Value_Ai", "ai-v").putExtra("x_b", "xb-h").putExtra("Value_Xb", "xb-v")
                .putExtra("x_t", "xt-v").putExtra("Value_Xt", "xt-v").putExtra("cover", "").putExtra("check_mo", "").putExtra("season_count", "false")
                .putExtra("check_arabic", "");
        Episeod_Activity_MO eps = Robolectric.buildActivity(Episeod_Activity_MO.class, intent).setup().get();
        StandIn.await("the episodes", () -> rows(eps.episodesRecycler) == 2);
        eps.episodesRecycler.measure(0, 0);
        eps.episodesRecycler.layout(0, 0, 1000, 2000);
        eps.episodesRecycler.getChildAt(0).performClick();
        StandIn.await("the server screen start", () -> shadowOf(eps).peekNextStartedActivity() != null);
        Intent server = shadowOf(eps).getNextStartedActivity();
        assertEquals(Server_Activity_MO.class.getName(), server.getComponent().getClassName());
        assertEquals("/watch/e1", server.getStringExtra("detailUrl"));
        assertEquals(StandIn.server().base + "/timemovies.example", server.getStringExtra("mainUrl"));
        assertEquals("ai-v", server.getStringExtra("Value_Ai"));
    }

    static void networkReady(android.app.Activity activity) {
        android.net.ConnectivityManager cm = activity.getSystemService(android.net.ConnectivityManager.class);
        for (android.net.ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onLinkPropertiesChanged(cm.getActiveNetwork(), new android.net.LinkProperties());
        }
    }

    @Test
    public void serversScreenListsQualitiesOfTheWatchStream() {
        app();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Server_Activity_MO.class)
                .putExtra("detailUrl", "/watch/e1").putExtra("name", "الحلقة 1").putExtra("eps", "Series One")
                .putExtra("mainUrl", StandIn.server().base + "/timemovies.example")
                .putExtra("ai", "ai-h").putExtra("Value_Ai", "ai-v").putExtra("x_b", "xb-h").putExtra("Value_Xb", "xb-v")
                .putExtra("x_t", "xt-v").putExtra("Value_Xt", "xt-v").putExtra("check_mo", "ar").putExtra("check_arabic", "");
        Server_Activity_MO servers = Robolectric.buildActivity(Server_Activity_MO.class, intent).setup().get();
        networkReady(servers);
        StandIn.await("the stream qualities", () -> rows(servers.recyclerView) == 1);
        assertEquals("جودة 720p", ((app.model.StreamLink) servers.streamLinks.get(0)).name);
        assertEquals(StandIn.server().base + "/cdn.example/720/index.m3u8", ((app.model.StreamLink) servers.streamLinks.get(0)).url);
        assertEquals(View.GONE, servers.loadingView.getVisibility());
    }
}
