package com.lanrivex.see.Server_MP.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.Server_MO.Activity.MainActivity;
import com.lanrivex.see.Server_MO.MyApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/** MP (anime3rb) jobs, against the stand-in site pages in www/anime3rb.example through the stand-in proxy. */
@RunWith(RobolectricTestRunner.class)
public class Anime3rbJobsTest {
    @BeforeClass
    public static void servers() {
        StandIn.server();
    }

    static MyApplication awaitConfig() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        StandIn.await("the config", () -> app.interstitialListener != null);
        return app;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static String site() {
        return StandIn.server().base + "/anime3rb.example";
    }

    /** Job 1: the MP tab loads its rows through the proxy; "series" opens List_Activity_MP. */
    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        awaitConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(17);
        StandIn.await("the tab", () -> home(main) != null);
        app.detail.HomeFragment home = home(main);
        StandIn.await("the home rows", () -> count(home.firstList) > 0 && count(home.thirdList) > 0);
        assertEquals(View.VISIBLE, home.firstList.getVisibility());
        assertTrue(StandIn.server().requests(site() + "/pathseries_mp").size() > 0);

        home.seriesTab.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(List_Activity_MP.class.getName(), started.getComponent().getClassName());
        assertEquals(site(), started.getStringExtra("mainUrl"));
        assertEquals("/pathseries_mp", started.getStringExtra("detailUrl"));
        assertEquals("user", started.getStringExtra("username"));
    }

    static Intent proxyExtras(Intent intent) {
        String[] hostPort = StandIn.server().base.replace("http://", "").split(":");
        return intent.putExtra("ip", hostPort[0]).putExtra("port", hostPort[1]).putExtra("username", "user")
                .putExtra("password", "pass").putExtra("checkproxy_mp", "").putExtra("cookies_mp", "")
                .putExtra("cokpos2", "").putExtra("kocpos3", "");
    }

    /** Job 2: the list screen, with the extras of "series", loads a page of the ld+json grid. */
    @Test
    public void listLoadsFirstPage() {
        Intent intent = proxyExtras(new Intent(RuntimeEnvironment.getApplication(), List_Activity_MP.class)
                .putExtra("detailUrl", "/pathseries_mp").putExtra("mainUrl", site()).putExtra("title", "المسلسلات"));
        List_Activity_MP list = Robolectric.buildActivity(List_Activity_MP.class, intent).setup().get();
        StandIn.await("the first page", () -> count(list.recyclerView) == 2);
        assertTrue(StandIn.server().requests(site() + "/pathseries_mp?page=1").size() > 0);
    }

    /** Job 3: the info screen, with the extras a row tap sends, shows story and genres; its watch button opens Episeod_Activity_MP. */
    @Test
    public void infoShowsDetailsAndOpensEpisodes() {
        awaitConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Info_Activity_MP.class)
                .putExtra("title", "Show One").putExtra("image", "").putExtra("detailUrl", site() + "/titles/show-one");
        Info_Activity_MP info = Robolectric.buildActivity(Info_Activity_MP.class, intent).setup().get();
        StandIn.await("the details", () -> info.watchButton.getVisibility() == View.VISIBLE);
        assertEquals("A story of one show.", info.storyView.getText().toString());
        assertTrue(info.genreView.getText().toString().contains("دراما"));

        info.watchButton.performClick();
        Intent started = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_MP.class.getName(), started.getComponent().getClassName());
        assertEquals(site() + "/titles/show-one", started.getStringExtra("detailUrl"));
    }

    /** What the system does on registerNetworkCallback: tells each callback the network's link properties. */
    static void networkReady(android.app.Activity activity) {
        android.net.ConnectivityManager cm = activity.getSystemService(android.net.ConnectivityManager.class);
        for (android.net.ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onLinkPropertiesChanged(cm.getActiveNetwork(), new android.net.LinkProperties());
        }
    }

    /** Job 4: the episodes screen lists the episodes of the page the info screen cached; a tap opens Server_Activity_MP. */
    @Test
    public void episodesListAndTapOpensServers() throws Exception {
        awaitConfig();
        try (java.io.FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("cached_response_mp.txt", 0)) {
            out.write(("<div class=\"videos-list\"><a href=\"" + site() + "/episode/e1/\"><h3>الحلقة 1</h3></a>"
                    + "<a href=\"" + site() + "/episode/e2/\"><h3>الحلقة 2</h3></a></div>").getBytes("UTF-8"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Episeod_Activity_MP.class)
                .putExtra("detailUrl", site() + "/titles/show-one").putExtra("title", "Show One").putExtra("image", "")
                .putExtra("mainUrl", site()).putExtra("data_showeps1_mp", "div.videos-list a").putExtra("data_showeps2_mp", "div.videos-list a h3");
        Episeod_Activity_MP eps = Robolectric.buildActivity(Episeod_Activity_MP.class, intent).setup().get();
        StandIn.await("the episodes", () -> count(eps.recyclerView) == 2);

        RecyclerView list = eps.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.lanrivex.see.R.id.card_eps).performClick();
        StandIn.await("the servers screen", () -> shadowOf(eps).peekNextStartedActivity() != null);
        Intent started = shadowOf(eps).getNextStartedActivity();
        assertEquals(Server_Activity_MP.class.getName(), started.getComponent().getClassName());
        assertEquals(site() + "/episode/e1/", started.getStringExtra("detailUrl"));
        assertEquals("الحلقة 1", started.getStringExtra("eps"));
    }

    /** Job 5: the servers screen reads the episode page's ld+json embed link through the proxy, and the host page's sources become rows. */
    @Test
    public void serversResolveEmbedIntoRows() {
        awaitConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Server_Activity_MP.class)
                .putExtra("detailUrl", site() + "/episode/e1/").putExtra("name", "Show One").putExtra("eps", "الحلقة 1");
        Server_Activity_MP server = Robolectric.buildActivity(Server_Activity_MP.class, intent).setup().get();
        networkReady(server);
        StandIn.await("a server row", () -> count(server.recyclerView) > 0);
        assertTrue(StandIn.server().requests("/embed.anime3rb-host.example/e/1?a=1&b=2").size() > 0);
        server.recyclerView.measure(0, 0);
        server.recyclerView.layout(0, 0, 1000, 2000);
        android.widget.TextView name = server.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.lanrivex.see.R.id.text_serv);
        assertEquals("جودة  720p", name.getText().toString());
    }

    static app.detail.HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.detail.HomeFragment && f.getView() != null) {
                return (app.detail.HomeFragment) f;
            }
        }
        return null;
    }
}
