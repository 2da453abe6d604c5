package com.lanrivex.see.Server_YO.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** The YO (weyak) jobs against the stand-in site: home tab, list, info, episodes, servers. */
@RunWith(RobolectricTestRunner.class)
public class WeyakJobsTest {
    static StandInServer server;

    @BeforeClass
    public static void servers() {
        server = StandIn.server();
    }

    static String site() {
        return server.base + "/weyak.example";
    }

    static MainActivity mainWithConfig() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        StandIn.await("the config", () -> app.interstitialListener != null);
        return main;
    }

    /** The YO home tab and info screen read the remove-site state the application holds (A5). */
    static void awaitSiteState() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        StandIn.await("the remove-site state", () -> app.rewardedListener != null);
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

    /** Job 1: the home tab shows the series, movie and cartoon rows; "more" opens the series list. */
    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        MainActivity main = mainWithConfig();
        awaitSiteState();
        main.selectTab(8);
        app.content.HomeFragment home = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.content.HomeFragment) {
                home = (app.content.HomeFragment) f;
            }
        }
        assertNotNull(home);
        app.content.HomeFragment h = home;
        StandIn.await("the rows", () -> h.firstRow.getAdapter() != null && h.secondRow.getAdapter() != null
                && h.thirdRow.getAdapter() != null && h.firstRow.getVisibility() == View.VISIBLE);
        assertEquals(1, h.firstRow.getAdapter().getItemCount());
        assertEquals(1, h.secondRow.getAdapter().getItemCount());
        assertEquals(1, h.thirdRow.getAdapter().getItemCount());
        layout(h.getView());
        assertTrue(texts(h.firstRow), texts(h.firstRow).contains("Series One"));
        assertTrue(texts(h.secondRow).contains("Movie One"));
        assertTrue(texts(h.thirdRow).contains("Cartoon One"));
        assertEquals(site() + "/", server.requests("/weyak.example/moviepath_yo").get(0).headers.get("Referer").get(0));

        h.seriesTab.performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(List_Activity_YO.class.getName(), list.getComponent().getClassName());
        assertEquals("/seriepath_yo", list.getStringExtra("detailUrl"));
        assertEquals(site(), list.getStringExtra("mainUrl"));
        assertEquals(site() + "/", list.getStringExtra("referer_weyak"));
    }

    /** Job 2: the series list asks mainUrl + path with the Referer and shows the items. */
    @Test
    public void listLoadsPage() {
        mainWithConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), List_Activity_YO.class)
                .putExtra("detailUrl", "/seriepath_yo").putExtra("title", "المسلسلات")
                .putExtra("mainUrl", site()).putExtra("referer_weyak", site() + "/");
        List_Activity_YO list = Robolectric.buildActivity(List_Activity_YO.class, intent).setup().get();
        StandIn.await("the list", () -> list.recyclerView.getAdapter() != null);
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        layout(list.recyclerView);
        assertTrue(texts(list.recyclerView).contains("Series One"));
    }

    /** Job 3: the info screen fills story, genres and type; its episodes button opens the episodes. */
    @Test
    public void infoFillsDetailsAndOpensEpisodes() {
        mainWithConfig();
        awaitSiteState();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Info_Activity_YO.class)
                .putExtra("title", "Series One").putExtra("image", "").putExtra("detailUrl", "11");
        Info_Activity_YO info = Robolectric.buildActivity(Info_Activity_YO.class, intent).setup().get();
        StandIn.await("the details", () -> info.mirrorHost.getVisibility() == View.VISIBLE);
        assertEquals("A story", info.retryButton.getText().toString());
        assertEquals("Drama • Action", info.dnsLayout.getText().toString());
        assertEquals("مسلسل", info.showTitle.getText().toString());

        info.mirrorHost.performClick();
        Intent eps = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_YO.class.getName(), eps.getComponent().getClassName());
        assertEquals("11", eps.getStringExtra("detailUrl"));
        assertEquals(site(), eps.getStringExtra("mainUrl"));
        assertEquals("/infoepspath_yo", eps.getStringExtra("pathEps"));
        assertEquals("series", eps.getStringExtra("contentType"));
    }

    /** Job 4: the episodes screen lists the first season; a tap opens the servers screen. */
    @Test
    public void episodesListAndTapOpensServers() {
        mainWithConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Episeod_Activity_YO.class)
                .putExtra("detailUrl", "11").putExtra("title", "Series One").putExtra("image", "")
                .putExtra("mainUrl", site()).putExtra("pathEps", "/infoepspath_yo")
                .putExtra("referer_weyak", site() + "/").putExtra("cover", "").putExtra("video_id", "v11")
                .putExtra("contentType", "series");
        Episeod_Activity_YO eps = Robolectric.buildActivity(Episeod_Activity_YO.class, intent).setup().get();
        StandIn.await("the episodes", () -> eps.recyclerView.getAdapter() != null);
        assertEquals(2, eps.recyclerView.getAdapter().getItemCount());
        layout(eps.recyclerView);
        assertTrue(texts(eps.recyclerView).contains("الحلقة 1"));

        eps.recyclerView.getChildAt(0).performClick();
        StandIn.await("the servers screen", () -> shadowOf(eps).peekNextStartedActivity() != null);
        Intent server = shadowOf(eps).getNextStartedActivity();
        assertEquals(Server_Activity_YO.class.getName(), server.getComponent().getClassName());
        assertEquals("e1", server.getStringExtra("detailUrl"));
        assertEquals("Series One", server.getStringExtra("name"));
        assertEquals("الحلقة 1", server.getStringExtra("eps"));
    }

    /** Job 5: the servers screen asks the episode's video link and lists it as the YO row. */
    @Test
    public void serversListVideoRow() {
        mainWithConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Server_Activity_YO.class)
                .putExtra("detailUrl", "e1").putExtra("name", "Series One").putExtra("eps", "الحلقة 1")
                .putExtra("image", "");
        Server_Activity_YO servers = Robolectric.buildActivity(Server_Activity_YO.class, intent).setup().get();
        networkReady(servers);
        StandIn.await("the rows", () -> servers.recyclerView.getAdapter() != null
                && servers.recyclerView.getAdapter().getItemCount() > 0);
        layout(servers.recyclerView);
        assertTrue(texts(servers.recyclerView), texts(servers.recyclerView).contains("سيرفر :  YO"));
        assertEquals(site() + "/", server.requests("/weyak.example/serverpath_yoe1").get(0).headers.get("Origin").get(0));
    }

    /** What the system does on registerDefaultNetworkCallback: reports the network's properties. */
    static void networkReady(android.app.Activity activity) {
        android.net.ConnectivityManager cm = activity.getSystemService(android.net.ConnectivityManager.class);
        for (android.net.ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onLinkPropertiesChanged(cm.getActiveNetwork(), new android.net.LinkProperties());
        }
    }
}
