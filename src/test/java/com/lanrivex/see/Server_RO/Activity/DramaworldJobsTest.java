package com.lanrivex.see.Server_RO.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandIn.count;
import static testsupport.StandIn.mainWithConfig;
import static testsupport.StandIn.tap;
import static testsupport.StandIn.row;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.MainActivity;

import app.callback2.SeriesFragment;
import app.drama.model.VideoLink;

import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;
import testsupport.StandIn;

/**
 * Section C, RO dramaworld (tab 9): home rows and "more", a list page, search, info, episodes and
 * the servers screen, each walked to from the main screen, against the stand-in site
 * (www/dramaworld.example) and host pages.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaworldJobsTest {
    /**
     * Set once in servers(); tests build expected URLs from server.base and inspect
     * server.requests to see what a screen fetched.
     */
    static StandInServer server;

    @BeforeClass
    public static void servers() {
        server = StandIn.server();
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        MainActivity main = mainWithConfig();
        main.selectTab(9);
        // The fragment is attached and given its view asynchronously after selectTab, so find
        // returns null until then.
        StandIn.await("the dramaworld tab", () -> find(main) != null);
        SeriesFragment tab = find(main);
        // The test clicks only after every row and the preview pager are filled, so the click runs
        // against the loaded home data.
        StandIn.await("home rows", () -> count(tab.topRowList) > 0 && count(tab.secondRowList) > 0 && count(tab.fourthRowList) > 0
                && count(tab.fifthRowList) > 0 && tab.homePreviewPager.getAdapter() != null);

        tab.movieText.performClick();
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be read only once.
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(List_Activity_RO.class.getName(), more.getComponent().getClassName());
        assertEquals("/pathmovie_ro", more.getStringExtra("detailUrl"));
        assertEquals(server.base + "/dramaworld.example", more.getStringExtra("mainUrl"));
        assertEquals("/pathcode_ro", more.getStringExtra("codePath"));
    }

    @Test
    public void listLoadsAPageAndRowOpensInfo() {
        // The list is launched with the intent that the home tab's movie label started, so it gets
        // the same extras checked in the first test.
        List_Activity_RO list = Robolectric.buildActivity(List_Activity_RO.class, fromHome(t -> t.movieText)).setup().get();
        StandIn.await("the list page", () -> count(list.recyclerView) > 0);

        Intent info = tap(row(list.recyclerView, 0));
        assertEquals(Info_Activity_RO.class.getName(), info.getComponent().getClassName());
        assertEquals("pathmovie_ro-1", info.getStringExtra("detailUrl"));
        assertEquals("Drama pathmovie_ro", info.getStringExtra("title"));
    }

    @Test
    public void searchShowsResultsOfQuery() {
        SearchActivity_RO search = Robolectric.buildActivity(SearchActivity_RO.class, fromHome(t -> t.searchIcon)).setup().get();
        androidx.appcompat.widget.Toolbar toolbar = search.findViewById(R.id.topAppBar);
        // The search item exists only after the toolbar menu is inflated, so the cast below would
        // fail without this wait.
        StandIn.await("the menu", () -> toolbar.getMenu().findItem(R.id.app_bar_search) != null);
        ((androidx.appcompat.widget.SearchView) toolbar.getMenu().findItem(R.id.app_bar_search).getActionView()).setQuery("drama", true);
        StandIn.await("the results", () -> count(search.recyclerView) > 0);
        Intent info = tap(row(search.recyclerView, 0));
        assertEquals(Info_Activity_RO.class.getName(), info.getComponent().getClassName());
        assertEquals("s-1", info.getStringExtra("detailUrl"));
    }

    @Test
    public void infoFillsDetailsHeartSavesAndOpensEpisodes() {
        Info_Activity_RO info = infoScreen();
        assertEquals("Drama pathmovie_ro", info.movieName.getText().toString());
        assertEquals("A story", info.story.getText().toString());
        assertEquals("Drama", info.category.getText().toString());
        assertEquals("عدد المواسم : 1", info.movieTime.getText().toString());

        // the heart: the favourite as Favorite_Activity reads it (FavoritesStore list 5, name2 the title)
        info.favImage.performClick();
        // The heart writes to favourites list 5. Each test starts with empty storage, so the entry
        // just saved is at index 0.
        java.util.HashMap<String, String> fav = new storage.FavoritesStore(info, 5).load().get(0);
        assertEquals("Drama pathmovie_ro", fav.get("name2"));
        assertEquals(server.base + "/img.example/ro1.jpg", fav.get("location2"));
        assertEquals("pathmovie_ro-1", fav.get("designation2"));
        // Passing the value as the message shows the actual zid2 if the suffix check fails.
        assertTrue(fav.get("zid2"), fav.get("zid2").endsWith("|dramaworld"));

        info.episodesLayout.performClick();
        Intent eps = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_RO.class.getName(), eps.getComponent().getClassName());
        assertEquals("pathmovie_ro-1", eps.getStringExtra("detailUrl"));
        assertEquals(server.base + "/dramaworld.example", eps.getStringExtra("mainUrl"));
        // The episodes screen reads these extras under "_so" keys, so they are asserted as they
        // stand.
        assertEquals("/pathepisode_ro/", eps.getStringExtra("pathepisode_so"));
        assertEquals("/pathcode_ro", eps.getStringExtra("pathcode_so"));
    }

    @Test
    public void episodesListAndTapOpensServers() {
        Intent servers = serversIntent();
        assertEquals(Server_Activity_RO.class.getName(), servers.getComponent().getClassName());
        assertEquals("e1", servers.getStringExtra("detailUrl"));
        assertEquals("الحلقة 1", servers.getStringExtra("eps"));
        assertEquals("Drama pathmovie_ro", servers.getStringExtra("name"));
        assertEquals("series", servers.getStringExtra("type"));
    }

    @Test
    public void serversResolveAHostAndWatchOpensThePlayer() {
        Server_Activity_RO srv = Robolectric.buildActivity(Server_Activity_RO.class, serversIntent()).setup().get();
        // The screen registers its network callback during setup, so the network is reported only
        // afterwards. Waiting for the callback happens inside networkUp.
        networkUp();
        StandIn.await("a resolved server row", () -> count(srv.recyclerView) > 0);
        assertTrue(!server.requests("/config.example/app/server_web_ro.json").isEmpty());
        // The host's links request is a POST whose body carries the "77" value.
        assertTrue(server.requests("/hyperwatching.example/api/watch/ro1/links").get(0).body.contains("\"77\""));
        // Without a measure and layout, the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition returns null.
        srv.recyclerView.measure(0, 0);
        srv.recyclerView.layout(0, 0, 1080, 1920);
        View row = srv.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("سيرفر :  MX", ((TextView) row.findViewById(R.id.text_serv)).getText().toString());
        assertEquals("https://v.example/file.mp4", ((VideoLink) srv.videoLinks.get(0)).url);

        // the watch button, then watch in its chooser: RO's rows send the stream to the external player api.php names
        PackageInfo player = new PackageInfo();
        player.packageName = "com.example.player";
        // The installed package gives the chooser's watch action an external player to target,
        // whose activity name is asserted below.
        shadowOf(srv.getPackageManager()).installPackage(player);
        // The main looper clock is advanced two seconds before the taps.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        row.findViewById(R.id.btn_choseer_server).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch).performClick();
        Intent watch = shadowOf(srv).getNextStartedActivity();
        assertEquals("com.example.player.PlayerActivity", watch.getComponent().getClassName());
        assertEquals("https://v.example/file.mp4", watch.getDataString());
    }

    /** A plain-http server link whose query names another http address: only its scheme becomes https. */
    @Test
    public void httpServerLinkKeepsItsQuery() {
        String list = "/dramaworld.example/pathserver_ro/e1/pathcode_ro";
        try {
            server.put(list, "[{\"url\":\"http://hyperwatching.example/iframe/ro1?back=http%3A%2F%2Fdramaworld.example%2F\"}]");
            Robolectric.buildActivity(Server_Activity_RO.class, serversIntent()).setup();
            networkUp();
            // The recorded request path begins with the host name, so the prefix matches any query
            // sent to that embed page.
            StandIn.await("the embed page request", () -> !server.requests("/hyperwatching.example/iframe/ro1?").isEmpty());
            // Only the scheme changed to https. The encoded query reached the host unaltered.
            assertEquals("/hyperwatching.example/iframe/ro1?back=http%3A%2F%2Fdramaworld.example%2F",
                    server.requests("/hyperwatching.example/iframe/ro1?").get(0).uri);
        } finally {
            server.put(list, StandIn.stored(list));
        }
    }

    /** From the start: the RO tab, then a tap on the view that tap picks; returns what it started. */
    static Intent fromHome(Function<SeriesFragment, View> tap) {
        MainActivity main = mainWithConfig();
        main.selectTab(9);
        // The click listener is set only after the tab's data loads, so clicking earlier would
        // start nothing.
        StandIn.await("the tab", () -> find(main) != null && tap.apply(find(main)).hasOnClickListeners());
        tap.apply(find(main)).performClick();
        // Robolectric records the start without launching it, so callers build the next activity
        // themselves from this intent.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The info screen the movies list's first row opened, with its details shown. */
    static Info_Activity_RO infoScreen() {
        List_Activity_RO list = Robolectric.buildActivity(List_Activity_RO.class, fromHome(t -> t.movieText)).setup().get();
        StandIn.await("the list page", () -> count(list.recyclerView) > 0);
        Info_Activity_RO info = Robolectric.buildActivity(Info_Activity_RO.class, tap(row(list.recyclerView, 0))).setup().get();
        // The episodes button becomes visible once the details are in, so it serves as the signal
        // that loading has finished.
        StandIn.await("the details", () -> info.episodesButton.getVisibility() == View.VISIBLE);
        return info;
    }

    /** The servers screen intent a tap on the first episode row started. */
    static Intent serversIntent() {
        Info_Activity_RO info = infoScreen();
        info.episodesLayout.performClick();
        // The episodes screen is built from the intent the info screen's episodes click queued.
        Episeod_Activity_RO eps = Robolectric.buildActivity(Episeod_Activity_RO.class, shadowOf(info).getNextStartedActivity()).setup().get();
        StandIn.await("the episodes", () -> count(eps.recyclerView) > 0);
        return tap(row(eps.recyclerView, 0));
    }

    /** The system reports the network's link properties (no private DNS) to the screen's callbacks. */
    static void networkUp() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Until the screen registers a callback, StandIn.networkUp would have no listener to
        // report to.
        StandIn.await("the network callback", () -> !shadowOf(cm).getNetworkCallbacks().isEmpty());
        StandIn.networkUp(RuntimeEnvironment.getApplication());
    }

    /**
     * This returns the first SeriesFragment that already has a view, or null. The view check skips
     * a fragment that is added but not yet created.
     */
    static SeriesFragment find(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SeriesFragment && f.getView() != null) {
                return (SeriesFragment) f;
            }
        }
        return null;
    }
}
