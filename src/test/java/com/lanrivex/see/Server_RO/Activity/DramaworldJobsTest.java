package com.lanrivex.see.Server_RO.Activity;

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

import app.callback2.SeriesFragment;
import app.drama.model.VideoLink;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import testsupport.StandIn;

/**
 * Section C, RO dramaworld (tab 9): home rows and "more", a list page, info, episodes and the
 * servers screen, each launched with the extras its real launcher sends, against the stand-in site
 * (www/dramaworld.example) and host pages.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaworldJobsTest {
    static StandInServer server;

    @BeforeClass
    public static void servers() {
        server = StandIn.server();
    }

    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        appReady();
        main.selectTab(9);
        StandIn.await("the dramaworld tab", () -> find(main) != null);
        SeriesFragment tab = find(main);
        StandIn.await("home rows", () -> filled(tab.topRowList) && filled(tab.secondRowList) && filled(tab.fourthRowList)
                && filled(tab.fifthRowList) && tab.homePreviewPager.getAdapter() != null);

        tab.movieText.performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(List_Activity_RO.class.getName(), more.getComponent().getClassName());
        assertEquals("/pathmovie_ro", more.getStringExtra("detailUrl"));
        assertEquals(server.base + "/dramaworld.example", more.getStringExtra("mainUrl"));
        assertEquals("/pathcode_ro", more.getStringExtra("codePath"));
    }

    @Test
    public void listLoadsAPageAndRowOpensInfo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), List_Activity_RO.class)
                .putExtra("detailUrl", "/pathmovie_ro").putExtra("title", "الأفلام")
                .putExtra("mainUrl", server.base + "/dramaworld.example").putExtra("codePath", "/pathcode_ro")
                .putExtra("genreSo", "");
        List_Activity_RO list = Robolectric.buildActivity(List_Activity_RO.class, intent).setup().get();
        StandIn.await("the list page", () -> filled(list.recyclerView));

        tapRow(list.recyclerView, 0);
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(Info_Activity_RO.class.getName(), info.getComponent().getClassName());
        assertEquals("pathmovie_ro-1", info.getStringExtra("detailUrl"));
        assertEquals("Drama pathmovie_ro", info.getStringExtra("title"));
    }

    @Test
    public void infoFillsDetailsAndOpensEpisodes() {
        appReady();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Info_Activity_RO.class)
                .putExtra("detailUrl", "pathmovie_ro-1").putExtra("title", "Drama One").putExtra("image", "")
                .putExtra("description", "A story").putExtra("genres", "Drama").putExtra("type", "series")
                .putExtra("year", "2024").putExtra("count_eps", "");
        Info_Activity_RO info = Robolectric.buildActivity(Info_Activity_RO.class, intent).setup().get();
        StandIn.await("the details", () -> info.episodesButton.getVisibility() == View.VISIBLE);
        assertEquals("Drama One", info.movieName.getText().toString());
        assertEquals("A story", info.story.getText().toString());
        assertEquals("Drama", info.category.getText().toString());
        assertEquals("عدد المواسم : 1", info.movieTime.getText().toString());

        info.episodesLayout.performClick();
        Intent eps = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_RO.class.getName(), eps.getComponent().getClassName());
        assertEquals("pathmovie_ro-1", eps.getStringExtra("detailUrl"));
        assertEquals(server.base + "/dramaworld.example", eps.getStringExtra("mainUrl"));
        assertEquals("/pathepisode_ro/", eps.getStringExtra("pathepisode_so"));
        assertEquals("/pathcode_ro", eps.getStringExtra("pathcode_so"));
    }

    @Test
    public void episodesListAndTapOpensServers() {
        appReady();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Episeod_Activity_RO.class)
                .putExtra("detailUrl", "pathmovie_ro-1").putExtra("title", "Drama One").putExtra("image", "")
                .putExtra("mainUrl", server.base + "/dramaworld.example").putExtra("description", "A story")
                .putExtra("count_eps", (String) null).putExtra("type", "series").putExtra("year", "2024")
                .putExtra("genres", "Drama").putExtra("pathepisode_so", "/pathepisode_ro/").putExtra("pathcode_so", "/pathcode_ro");
        Episeod_Activity_RO eps = Robolectric.buildActivity(Episeod_Activity_RO.class, intent).setup().get();
        StandIn.await("the episodes", () -> filled(eps.recyclerView));

        tapRow(eps.recyclerView, 0);
        StandIn.await("the tap", () -> true);
        Intent servers = shadowOf(eps).getNextStartedActivity();
        assertEquals(Server_Activity_RO.class.getName(), servers.getComponent().getClassName());
        assertEquals("e1", servers.getStringExtra("detailUrl"));
        assertEquals("الحلقة 1", servers.getStringExtra("eps"));
        assertEquals("Drama One", servers.getStringExtra("name"));
        assertEquals("series", servers.getStringExtra("type"));
    }

    @Test
    public void serversResolveAHost() {
        appReady();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Server_Activity_RO.class)
                .putExtra("detailUrl", "e1").putExtra("eps", "الحلقة 1").putExtra("name", "Drama One").putExtra("type", "series");
        Server_Activity_RO srv = Robolectric.buildActivity(Server_Activity_RO.class, intent).setup().get();
        networkUp();
        StandIn.await("a resolved server row", () -> filled(srv.recyclerView));
        assertTrue(!server.requests("/config.example/app/server_web_ro.json").isEmpty());
        assertTrue(server.requests("/hyperwatching.example/api/watch/ro1/links").get(0).body.contains("\"77\""));
        srv.recyclerView.measure(0, 0);
        srv.recyclerView.layout(0, 0, 1080, 1920);
        TextView row = srv.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_serv);
        assertEquals("سيرفر :  MX", row.getText().toString());
        assertEquals("https://v.example/file.mp4", ((VideoLink) srv.videoLinks.get(0)).url);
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

    static SeriesFragment find(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SeriesFragment && f.getView() != null) {
                return (SeriesFragment) f;
            }
        }
        return null;
    }
}
