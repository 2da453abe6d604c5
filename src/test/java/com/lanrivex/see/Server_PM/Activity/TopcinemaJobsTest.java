package com.lanrivex.see.Server_PM.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.MainActivity;
import com.lanrivex.see.Server_MO.MyApplication;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandInServer;
import testsupport.StandIn;

/** PM topcinema jobs (C): home tab, list, info, episodes and servers; lists go through the stand-in proxy. */
@RunWith(RobolectricTestRunner.class)
public class TopcinemaJobsTest {
    static String site;

    @BeforeClass
    public static void servers() {
        site = StandIn.server().base + "/topcinema.example";
    }

    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await("the config", () -> ((MyApplication) main.getApplication()).interstitialListener != null);
        main.selectTab(4);
        StandIn.await("the tab", () -> tab(main) != null);
        app.browse.HomeFragment home = tab(main);
        StandIn.await("the rows", () -> count(home.rv2) == 2);
        assertEquals(View.VISIBLE, home.rv2.getVisibility());

        home.seriesTitle.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(List_Activity_PM.class.getName(), started.getComponent().getClassName());
        assertEquals(site, started.getStringExtra("mainUrl"));
        assertEquals("/seriespath_pmpage/", started.getStringExtra("detailUrl"));
        assertEquals("user", started.getStringExtra("username"));
    }

    @Test
    public void listLoadsPageThroughProxyAndRowOpensInfo() {
        StandInServer server = StandIn.server();
        Intent intent = new Intent().putExtra("detailUrl", "/seriespath_pmpage/").putExtra("title", "المسلسلات").putExtra("mainUrl", site)
                .putExtra("ip", "127.0.0.1").putExtra("port", server.base.substring(server.base.lastIndexOf(':') + 1))
                .putExtra("username", "user").putExtra("password", "pass");
        List_Activity_PM list = Robolectric.buildActivity(List_Activity_PM.class, intent).setup().get();
        StandIn.await("the page", () -> count(list.recyclerView) == 2);
        StandInServer.Received sent = server.requests("/topcinema.example/seriespath_pmpage/1").get(0);
        assertTrue(sent.uri, sent.uri.startsWith("http://"));

        Intent info = clickRow(list, list.recyclerView, 0);
        assertEquals(Info_Activity_PM.class.getName(), info.getComponent().getClassName());
        assertEquals("/series/one/", info.getStringExtra("detailUrl"));
        assertEquals("Show One", info.getStringExtra("title"));
    }
    @Test
    public void infoShowsDetailsAndOpensEpisodes() {
        Intent intent = new Intent().putExtra("title", "Show One").putExtra("image", site + "/one.jpg").putExtra("detailUrl", "/series/one/");
        Info_Activity_PM info = Robolectric.buildActivity(Info_Activity_PM.class, intent).setup().get();
        StandIn.await("the page", () -> info.watchButton.getVisibility() == View.VISIBLE);
        assertEquals("A story of one", info.storyView.getText().toString());
        assertEquals("دراما • اكشن", info.genreView.getText().toString());
        assertEquals("مسلسل", info.typeView.getText().toString());
        info.watchButton.performClick();
        Intent eps = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_PM.class.getName(), eps.getComponent().getClassName());
        assertEquals("/series/one/", eps.getStringExtra("detailUrl"));
    }

    @Test
    public void episodesListFromInfoPageAndTapOpensServers() throws Exception {
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("cached_response_pm.txt", 0)) {
            out.write(("<div class=\"Seasons--Episodes\"><div class=\"Episodes--Seasons--Episodes\">"
                    + "<a href=\"" + site + "/episode/one-1/\">الحلقة 1</a><a href=\"" + site + "/episode/one-2/\">الحلقة 2</a></div></div>")
                    .getBytes(StandardCharsets.UTF_8));
        }
        Intent intent = new Intent().putExtra("detailUrl", "/series/one/").putExtra("title", "Show One").putExtra("image", site + "/one.jpg")
                .putExtra("mainUrl", site);
        Episeod_Activity_PM eps = Robolectric.buildActivity(Episeod_Activity_PM.class, intent).setup().get();
        StandIn.await("the episodes", () -> count(eps.recyclerView) == 2);
        Intent server = clickRow(eps, eps.recyclerView, 0);
        assertEquals(Server_Activity_PM.class.getName(), server.getComponent().getClassName());
        assertEquals(site + "/episode/one-1/", server.getStringExtra("detailUrl"));
        assertEquals("الحلقة 1", server.getStringExtra("eps"));
        assertEquals("Show One", server.getStringExtra("name"));
    }

    @Test
    public void serversResolveOkruFromWatchPage() {
        Intent intent = new Intent().putExtra("detailUrl", site + "/episode/one-1/").putExtra("name", "Show One").putExtra("eps", "الحلقة 1");
        Server_Activity_PM servers = Robolectric.buildActivity(Server_Activity_PM.class, intent).setup().get();
        networkReady(servers);
        StandIn.await("the servers", () -> count(servers.videoList) > 0);
        assertTrue(StandIn.server().requests("/ok.ru/videoembed/pm1").size() > 0);
        assertTrue(texts(layout(servers.videoList).getChildAt(0)).contains("480p"));
    }

    static void networkReady(Activity a) {
        android.net.ConnectivityManager cm = a.getSystemService(android.net.ConnectivityManager.class);
        for (android.net.ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onLinkPropertiesChanged(org.robolectric.shadows.ShadowNetwork.newInstance(1), new android.net.LinkProperties());
        }
    }

    static int count(RecyclerView r) {
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    static RecyclerView layout(RecyclerView r) {
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
        return r;
    }

    static Intent clickRow(Activity a, RecyclerView r, int position) {
        View row = layout(r).findViewHolderForAdapterPosition(position).itemView;
        View card = row.findViewById(R.id.card_eps);
        (card != null ? card : row).performClick();
        StandIn.await("the next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    static app.browse.HomeFragment tab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.browse.HomeFragment && f.getView() != null) {
                return (app.browse.HomeFragment) f;
            }
        }
        return null;
    }
}
