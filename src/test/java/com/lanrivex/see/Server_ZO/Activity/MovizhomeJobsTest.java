package com.lanrivex.see.Server_ZO.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.MainActivity;
import com.lanrivex.see.Server_MO.MyApplication;

import app.home.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import testsupport.StandIn;

/**
 * Section C, ZO movizhome (tab 18): home rows and "more", a list page, info, episodes and the
 * servers screen, each launched with the extras its real launcher sends, against the stand-in site
 * (www/movizhome.example) and host pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MovizhomeJobsTest {
    static StandInServer server;

    @BeforeClass
    public static void servers() {
        server = StandIn.server();
    }

    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        appReady();
        main.selectTab(18);
        StandIn.await("the movizhome tab", () -> find(main) != null);
        HomeFragment tab = find(main);
        StandIn.await("home rows", () -> filled(tab.firstRecycler) && filled(tab.secondRecycler) && filled(tab.thirdRecycler)
                && filled(tab.fourthRecycler) && filled(tab.seventhRecycler));

        tab.movieLabel.performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(List_Activity_ZO.class.getName(), more.getComponent().getClassName());
        assertEquals("/pathmovie_zo?page=", more.getStringExtra("detailUrl"));
        assertEquals(server.base + "/movizhome.example", more.getStringExtra("mainUrl"));
    }

    @Test
    public void listLoadsAPageAndRowOpensInfo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), List_Activity_ZO.class)
                .putExtra("detailUrl", "/pathmovie_zo?page=").putExtra("title", "الأفلام")
                .putExtra("mainUrl", server.base + "/movizhome.example");
        List_Activity_ZO list = Robolectric.buildActivity(List_Activity_ZO.class, intent).setup().get();
        StandIn.await("the list page", () -> filled(list.recyclerView));
        assertTrue(!server.requests("/movizhome.example/pathmovie_zo?page=1").isEmpty());

        tapRow(list.recyclerView, 0);
        Intent info = nextStarted();
        assertEquals(Info_Activity_ZO.class.getName(), info.getComponent().getClassName());
        assertEquals("https://movizhome.example/movie/pathmovie_zo-m1/", info.getStringExtra("detailUrl"));
        assertEquals("Film pathmovie_zo", info.getStringExtra("title"));
    }

    @Test
    public void infoFillsDetailsAndOpensEpisodes() {
        appReady();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Info_Activity_ZO.class)
                .putExtra("title", "Film One").putExtra("image", "").putExtra("detailUrl", "https://movizhome.example/movie/m1");
        Info_Activity_ZO info = Robolectric.buildActivity(Info_Activity_ZO.class, intent).setup().get();
        StandIn.await("the details", () -> info.actionButton.getVisibility() == View.VISIBLE);
        assertEquals("A film story", info.story.getText().toString());
        assertEquals("دراما • اكشن", info.category.getText().toString());
        assertEquals("2023", info.year);

        info.actionButton.performClick();
        Intent eps = nextStarted();
        assertEquals(Episeod_Activity_ZO.class.getName(), eps.getComponent().getClassName());
        assertEquals("https://movizhome.example/movie/m1", eps.getStringExtra("detailUrl"));
        assertEquals("Film One", eps.getStringExtra("title"));
    }

    @Test
    public void episodesListAndTapOpensServers() {
        appReady();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Episeod_Activity_ZO.class)
                .putExtra("detailUrl", server.base + "/movizhome.example/movie/m2").putExtra("title", "Film One").putExtra("image", "")
                .putExtra("mainUrl", server.base + "/movizhome.example");
        Episeod_Activity_ZO eps = Robolectric.buildActivity(Episeod_Activity_ZO.class, intent).setup().get();
        StandIn.await("the episodes", () -> filled(eps.recyclerView));
        tapRow(eps.recyclerView, 0);
        Intent servers = nextStarted();
        assertEquals(Server_Activity_ZO.class.getName(), servers.getComponent().getClassName());
        assertEquals(server.base + "/movizhome.example/movie/m2", servers.getStringExtra("detailUrl"));
        assertEquals("Film One", servers.getStringExtra("name"));
        assertEquals("الفيلم", servers.getStringExtra("eps"));
    }

    @Test
    public void serversResolveAHost() {
        appReady();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Server_Activity_ZO.class)
                .putExtra("detailUrl", server.base + "/movizhome.example/movie/m2").putExtra("name", "Film One").putExtra("eps", "الفيلم");
        Server_Activity_ZO srv = Robolectric.buildActivity(Server_Activity_ZO.class, intent).setup().get();
        networkUp();
        StandIn.await("a resolved server row", () -> filled(srv.recyclerView));
        assertTrue(!server.requests("/config.example/app/server_web_zo.json").isEmpty());
        assertEquals(server.base + "/movizhome.example/movie/m2",
                server.requests("/movizhome.example/movie/m2/watch/").get(0).headers.get("Referer").get(0));
        srv.recyclerView.measure(0, 0);
        srv.recyclerView.layout(0, 0, 1080, 1920);
        TextView row = srv.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_serv);
        assertEquals("720p جودة", row.getText().toString());
        assertEquals("https://v.example/ok.mp4", ((app.model.ServerInfo) srv.items.get(0)).name);
    }

    /** The system reports the network's link properties (no private DNS) to the screen's callbacks. */
    static void networkUp() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        StandIn.await("the network callback", () -> !shadowOf(cm).getNetworkCallbacks().isEmpty());
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onLinkPropertiesChanged(cm.getActiveNetwork(), new LinkProperties());
        }
    }

    /** The app's start fetch of api.php, which precedes every screen. */
    static void appReady() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        StandIn.await("the app config", () -> app.interstitialListener != null);
    }

    static boolean filled(RecyclerView list) {
        return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static Intent nextStarted() {
        StandIn.await("the tap", () -> true);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static HomeFragment find(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment && f.getView() != null) {
                return (HomeFragment) f;
            }
        }
        return null;
    }
}
