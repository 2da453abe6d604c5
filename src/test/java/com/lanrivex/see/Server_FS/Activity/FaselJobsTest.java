package com.lanrivex.see.Server_FS.Activity;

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

/** FS (fasel) jobs, against the stand-in site pages in www/fasel.example through the stand-in proxy. */
@RunWith(RobolectricTestRunner.class)
public class FaselJobsTest {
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
        return StandIn.server().base + "/fasel.example";
    }

    static Intent proxyExtras(Intent intent) {
        String[] hostPort = StandIn.server().base.replace("http://", "").split(":");
        return intent.putExtra("ip", hostPort[0]).putExtra("port", hostPort[1])
                .putExtra("username", "user").putExtra("password", "pass").putExtra("checkproxy_fs", "");
    }

    /** Job 1: the FS tab loads its rows through the proxy; "series" opens List_Activity_FS. */
    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        awaitConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(10);
        StandIn.await("the tab", () -> home(main) != null);
        app.fragments.HomeFragment home = home(main);
        StandIn.await("the home rows", () -> count(home.topRecycler) > 0 && count(home.newestRecycler) > 0);
        assertEquals(View.VISIBLE, home.topRecycler.getVisibility());

        home.seriesText.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(List_Activity_FS.class.getName(), started.getComponent().getClassName());
        assertEquals(site(), started.getStringExtra("mainUrl"));
        assertEquals("/pathseries_fs/page/", started.getStringExtra("detailUrl"));
        assertEquals("user", started.getStringExtra("username"));
    }

    /** Job 2: the list screen, with the extras of "series", loads a page of the grid. */
    @Test
    public void listLoadsFirstPage() {
        StandIn.server().put("/fasel.example/pathseries_fs/page/1",
                "<div class=\"col-xl-2 col-lg-2 col-md-3 col-sm-3\"><div class=\"postDiv\"><a href=\"" + site()
                + "/seasons/show-one/\"><img src=\"/a.jpg\" data-src=\"/a.jpg\"><div class=\"postInner\"><div class=\"h1\">مسلسل Show One</div></div></a></div></div>");
        Intent intent = proxyExtras(new Intent(RuntimeEnvironment.getApplication(), List_Activity_FS.class)
                .putExtra("detailUrl", "/pathseries_fs/page/").putExtra("mainUrl", site()).putExtra("title", "المسلسلات")
                .putExtra("checkimage", "").putExtra("categoryfilter", ""));
        List_Activity_FS list = Robolectric.buildActivity(List_Activity_FS.class, intent).setup().get();
        StandIn.await("the first page", () -> count(list.recyclerView) > 0);
    }

    /** Job 3: the info screen, with the extras a row tap sends, shows story and genres; its episodes button opens Episeod_Activity_FS. */
    @Test
    public void infoShowsDetailsAndOpensEpisodes() {
        awaitConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Info_Activity_FS.class)
                .putExtra("title", "Show 1").putExtra("image", "").putExtra("detailUrl", site() + "/seasons/show-1/");
        Info_Activity_FS info = Robolectric.buildActivity(Info_Activity_FS.class, intent).setup().get();
        StandIn.await("the details", () -> info.player.getVisibility() == View.VISIBLE);
        assertEquals("A story of one show.", info.loadButton.getText().toString());
        assertTrue(info.genre.getText().toString().contains("دراما"));

        info.player.performClick();
        Intent started = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_FS.class.getName(), started.getComponent().getClassName());
        assertEquals(site() + "/seasons/show-1/", started.getStringExtra("detailUrl"));
    }

    /** What the system does on registerNetworkCallback: tells each callback the network's link properties. */
    static void networkReady(android.app.Activity activity) {
        android.net.ConnectivityManager cm = activity.getSystemService(android.net.ConnectivityManager.class);
        for (android.net.ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onLinkPropertiesChanged(cm.getActiveNetwork(), new android.net.LinkProperties());
        }
    }

    /** Job 4: the episodes screen lists the chosen season's episodes through the proxy; a tap opens Server_Activity_FS. */
    @Test
    public void episodesListAndTapOpensServers() throws Exception {
        try (java.io.FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("cached_response_fs.txt", 0)) {
            out.write(("<div class=\"seasonDiv\" onclick=\"window.location.href = '" + site()
                    + "/season/s1/'\"><div class=\"title\">الموسم 1</div></div>").getBytes("UTF-8"));
        }
        Intent intent = proxyExtras(new Intent(RuntimeEnvironment.getApplication(), Episeod_Activity_FS.class)
                .putExtra("detailUrl", site() + "/seasons/show-1/").putExtra("title", "Show 1").putExtra("image", "")
                .putExtra("mainUrl", site()).putExtra("p_season", ""));
        Episeod_Activity_FS eps = Robolectric.buildActivity(Episeod_Activity_FS.class, intent).setup().get();
        StandIn.await("the episodes", () -> count(eps.recyclerView) == 2);

        RecyclerView list = eps.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.lanrivex.see.R.id.card_eps).performClick();
        StandIn.await("the servers screen", () -> shadowOf(eps).peekNextStartedActivity() != null);
        Intent started = shadowOf(eps).getNextStartedActivity();
        assertEquals(Server_Activity_FS.class.getName(), started.getComponent().getClassName());
        assertEquals(site() + "/episode/e1/", started.getStringExtra("detailUrl"));
        assertEquals("الحلقة 1", started.getStringExtra("eps"));
    }

    /** Job 5: the servers screen reads the episode page's player through the proxy into the hidden WebView; its script's qualities become rows. */
    @Test
    public void serversLoadPlayerAndListQualities() {
        awaitConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Server_Activity_FS.class)
                .putExtra("detailUrl", site() + "/episode/e1/").putExtra("name", "Show 1").putExtra("eps", "الحلقة 1");
        Server_Activity_FS server = Robolectric.buildActivity(Server_Activity_FS.class, intent).setup().get();
        networkReady(server);
        StandIn.await("the player page in the WebView", () -> shadowOf(server.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(server.webView).getLastLoadDataWithBaseURL().data.contains("fasel player"));

        // What the player page's script does: hands the quality list to the "Android" bridge.
        new app.scraper.ServerFsScriptBridge(server, server).showHTML("[{\"url\":\"" + site() + "/v/720.mp4\",\"value\":\"720\"}]");
        StandIn.await("a quality row", () -> count(server.videoList) > 0);
    }

    static app.fragments.HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.fragments.HomeFragment && f.getView() != null) {
                return (app.fragments.HomeFragment) f;
            }
        }
        return null;
    }
}
