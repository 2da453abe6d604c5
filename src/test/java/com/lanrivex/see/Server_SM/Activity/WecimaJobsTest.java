package com.lanrivex.see.Server_SM.Activity;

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

/** SM (wecima) jobs, against the stand-in site pages in www/wecima.example through the stand-in proxy. */
@RunWith(RobolectricTestRunner.class)
public class WecimaJobsTest {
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

    /** Job 1: the SM tab loads its rows through the proxy; "series" opens List_Activity_SM. */
    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        awaitConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(16);
        StandIn.await("the tab", () -> home(main) != null);
        app.home3.HomeFragment home = home(main);
        StandIn.await("the home rows", () -> count(home.recentList) > 0 && count(home.latestList) > 0);
        assertEquals(View.VISIBLE, home.recentList.getVisibility());
        assertTrue(StandIn.server().requests("/wecima.example/pathmovies_sm").size() > 0);

        home.seriesLabel.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(List_Activity_SM.class.getName(), started.getComponent().getClassName());
        assertEquals(home.baseUrl, started.getStringExtra("mainUrl"));
        assertEquals("/pathseries_sm", started.getStringExtra("detailUrl"));
        assertEquals(StandIn.server().base.replace("http://", "").split(":")[1], started.getStringExtra("port"));
    }

    /** What the system does on registerNetworkCallback: tells each callback the network's link properties. */
    static void networkReady(android.app.Activity activity) {
        android.net.ConnectivityManager cm = activity.getSystemService(android.net.ConnectivityManager.class);
        for (android.net.ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onLinkPropertiesChanged(cm.getActiveNetwork(), new android.net.LinkProperties());
        }
    }

    static Intent proxyExtras(Intent intent) {
        String[] hostPort = StandIn.server().base.replace("http://", "").split(":");
        return intent.putExtra("ip", hostPort[0]).putExtra("port", hostPort[1])
                .putExtra("username", "user").putExtra("password", "pass");
    }

    static String site() {
        return StandIn.server().base + "/wecima.example";
    }

    /** Job 2: the list screen, with the extras of the home tab's "series", loads a page of the grid. */
    @Test
    public void listLoadsFirstPage() {
        StandIn.server().put("/wecima.example/pathseries_sm/page/1/",
                "<div class=\"Grid--WecimaPosts\"><div class=\"GridItem\"><div class=\"Thumb--GridItem\"><a href=\"" + site()
                + "/series/show-one/\"><span class=\"BG--GridItem\" data-lazy-style=\"url(/img/a.jpg)\"></span>"
                + "<strong class=\"hasyear\">مسلسل Show One</strong></a></div></div></div>");
        Intent intent = proxyExtras(new Intent(RuntimeEnvironment.getApplication(), List_Activity_SM.class)
                .putExtra("detailUrl", "/pathseries_sm").putExtra("mainUrl", site()).putExtra("title", "المسلسلات"));
        List_Activity_SM list = Robolectric.buildActivity(List_Activity_SM.class, intent).setup().get();
        StandIn.await("the first page", () -> count(list.recyclerView) > 0);
        assertEquals("Show One", ((app.model.MediaItem) list.items.get(0)).title.trim());
    }

    /** Job 3: the info screen, with the extras a row tap sends, shows story and genres; its episodes button opens Episeod_Activity_SM. */
    @Test
    public void infoShowsDetailsAndOpensEpisodes() {
        awaitConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Info_Activity_SM.class)
                .putExtra("title", "Show One").putExtra("image", "").putExtra("detailUrl", site() + "/series/show-one/");
        Info_Activity_SM info = Robolectric.buildActivity(Info_Activity_SM.class, intent).setup().get();
        StandIn.await("the details", () -> info.actionButton.getVisibility() == View.VISIBLE);
        assertEquals("A story of one show.", info.story.getText().toString());
        assertTrue(info.category.getText().toString().contains("دراما"));

        info.actionButton.performClick();
        Intent started = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_SM.class.getName(), started.getComponent().getClassName());
        assertEquals(site() + "/series/show-one/", started.getStringExtra("detailUrl"));
        assertEquals("1", started.getStringExtra("finalSeason_count"));
    }

    /** Job 4: the episodes screen lists the season's episodes through the proxy; a tap opens Server_Activity_SM. */
    @Test
    public void episodesListAndTapOpensServers() throws Exception {
        try (java.io.FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("cached_response_sm.txt", 0)) {
            out.write(("<div class=\"Seasons--Episodes\"><div class=\"List--Seasons--Episodes\"><a href=\"" + site()
                    + "/season/s1/\">الموسم 1</a></div></div>").getBytes("UTF-8"));
        }
        Intent intent = proxyExtras(new Intent(RuntimeEnvironment.getApplication(), Episeod_Activity_SM.class)
                .putExtra("detailUrl", site() + "/series/show-one/").putExtra("title", "Show One").putExtra("image", "")
                .putExtra("mainUrl", site()).putExtra("finalSeason_count", "1").putExtra("ajaxpath_sm", "/pathajax_sm"));
        Episeod_Activity_SM eps = Robolectric.buildActivity(Episeod_Activity_SM.class, intent).setup().get();
        StandIn.await("the episodes", () -> count(eps.recyclerView) == 2);

        RecyclerView list = eps.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.lanrivex.see.R.id.card_eps).performClick();
        Intent started = shadowOf(eps).getNextStartedActivity();
        assertEquals(Server_Activity_SM.class.getName(), started.getComponent().getClassName());
        // The season's episodes are listed newest first (the page's order reversed).
        assertEquals(site() + "/episode/e2/", started.getStringExtra("detailUrl"));
        assertEquals("الحلقة 2", started.getStringExtra("eps"));
    }

    /** Job 5: the servers screen downloads server_web_sm.json and the watch page through the proxy; its uqload link becomes a server row. */
    @Test
    public void serversLoadHostMapAndWatchPage() {
        awaitConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Server_Activity_SM.class)
                .putExtra("detailUrl", site() + "/episode/e1/").putExtra("name", "Show One").putExtra("eps", "الحلقة 1");
        Server_Activity_SM server = Robolectric.buildActivity(Server_Activity_SM.class, intent).setup().get();
        networkReady(server);
        StandIn.await("the watch page", () -> StandIn.server().requests("/wecima.example/episode/e1/").size() > 0);
        assertTrue(StandIn.server().requests("/media-config.example/uploads/server_web_sm.json").size() > 0);
        StandIn.await("a server row", () -> count(server.recyclerView) > 0);
        assertTrue(StandIn.server().requests("/uqload.com/embed-dark1.html").size() > 0);
        server.recyclerView.measure(0, 0);
        server.recyclerView.layout(0, 0, 1000, 2000);
        android.widget.TextView name = server.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.lanrivex.see.R.id.text_serv);
        assertTrue(name.getText().toString(), name.getText().toString().startsWith("سيرفر : "));
    }

    static app.home3.HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.home3.HomeFragment && f.getView() != null) {
                return (app.home3.HomeFragment) f;
            }
        }
        return null;
    }
}
