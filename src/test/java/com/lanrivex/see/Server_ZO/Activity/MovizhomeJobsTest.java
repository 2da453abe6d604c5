/*
 * Walks the movizhome screens in the order a user reaches them: main screen tab 18, films list,
 * info, episodes, servers and then the external player. Each test builds its screen from the
 * Intent that the previous screen's tap produced. The helpers listIntent, infoIntent and
 * serversIntent chain those taps, so a later test re-runs every earlier step from the main screen.
 * The server is shared by all tests, and StandIn.await drives the main looper while polling each
 * condition, for up to 15 seconds.
 */
package com.lanrivex.see.Server_ZO.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandIn.count;
import static testsupport.StandIn.mainWithConfig;
import static testsupport.StandIn.nextStarted;
import static testsupport.StandIn.row;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.MainActivity;

import app.home.HomeFragment;

import org.junit.After;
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
 * servers screen, each reached by the taps from the main screen, against the stand-in site
 * (www/movizhome.example) and host pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MovizhomeJobsTest {
    static StandInServer server;

    /**
     * This must run before Robolectric creates the application, because server() sets the
     * see.server property from which the app takes its config and sites; the server starts only on
     * the first call.
     */
    @BeforeClass
    public static void servers() {
        server = StandIn.server();
    }

    @After
    public void settle() {
        // Idles until the request count has stayed unchanged for 0.3 seconds (10 seconds at most),
        // so an answer this test's screen still awaits does not arrive during the next test's
        // setup.
        StandIn.settle();
    }

    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        // Builds MainActivity and waits until the application's api.php config has arrived
        // (interstitialListener set).
        MainActivity main = mainWithConfig();
        main.selectTab(18);
        // The fragment appears asynchronously; find gives null until a HomeFragment has a view.
        StandIn.await("the movizhome tab", () -> find(main) != null);
        HomeFragment tab = find(main);
        // Only rows one to four and row seven are awaited; rows five and six are not checked.
        StandIn.await("home rows", () -> count(tab.firstRecycler) > 0 && count(tab.secondRecycler) > 0 && count(tab.thirdRecycler) > 0
                && count(tab.fourthRecycler) > 0 && count(tab.seventhRecycler) > 0);

        tab.movieLabel.performClick();
        // This is read from the activity's shadow with no wait, so the click has to start the list
        // synchronously.
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(List_Activity_ZO.class.getName(), more.getComponent().getClassName());
        // The page number is left open: the list appends it, as the next test's request for page=1
        // shows.
        assertEquals("/pathmovie_zo?page=", more.getStringExtra("detailUrl"));
        assertEquals(server.base + "/movizhome.example", more.getStringExtra("mainUrl"));
    }

    @Test
    public void listLoadsAPageAndRowOpensInfo() {
        List_Activity_ZO list = Robolectric.buildActivity(List_Activity_ZO.class, listIntent()).setup().get();
        StandIn.await("the list page", () -> count(list.recyclerView) > 0);
        // This proves the list asked the server for its first page: mainUrl plus detailUrl plus 1.
        assertTrue(!server.requests("/movizhome.example/pathmovie_zo?page=1").isEmpty());

        // row() lays the list out at 1080x1920 first; without a layout,
        // findViewHolderForAdapterPosition returns null.
        row(list.recyclerView, 0).performClick();
        Intent info = nextStarted();
        assertEquals(Info_Activity_ZO.class.getName(), info.getComponent().getClassName());
        assertEquals(server.base + "/movizhome.example/movie/m2", info.getStringExtra("detailUrl"));
        assertEquals("Film pathmovie_zo", info.getStringExtra("title"));
    }

    @Test
    public void infoFillsDetailsAndOpensEpisodes() {
        Info_Activity_ZO info = Robolectric.buildActivity(Info_Activity_ZO.class, infoIntent()).setup().get();
        // The action button becoming visible is taken as the sign that the details page has been
        // parsed.
        StandIn.await("the details", () -> info.actionButton.getVisibility() == View.VISIBLE);
        assertEquals("A film story", info.story.getText().toString());
        assertEquals("دراما • اكشن", info.category.getText().toString());
        // year is a plain field of the activity, compared as a String rather than read from a
        // view.
        assertEquals("2023", info.year);

        info.actionButton.performClick();
        Intent eps = nextStarted();
        assertEquals(Episeod_Activity_ZO.class.getName(), eps.getComponent().getClassName());
        assertEquals(server.base + "/movizhome.example/movie/m2", eps.getStringExtra("detailUrl"));
        assertEquals("Film pathmovie_zo", eps.getStringExtra("title"));
    }

    @Test
    public void episodesListAndTapOpensServers() {
        // Runs the whole chain from the main screen to the first episode row's tap.
        Intent servers = serversIntent();
        assertEquals(Server_Activity_ZO.class.getName(), servers.getComponent().getClassName());
        assertEquals(server.base + "/movizhome.example/movie/m2", servers.getStringExtra("detailUrl"));
        assertEquals("Film pathmovie_zo", servers.getStringExtra("name"));
        assertEquals("الفيلم", servers.getStringExtra("eps"));
    }

    @Test
    public void serversResolveAHostAndWatchOpensThePlayer() {
        Server_Activity_ZO srv = Robolectric.buildActivity(Server_Activity_ZO.class, serversIntent()).setup().get();
        // The server rows are awaited only after the registered network callbacks have heard link
        // properties.
        networkUp();
        StandIn.await("a resolved server row", () -> count(srv.recyclerView) > 0);
        // The watch page must be requested with the film page's URL as its Referer header.
        assertTrue(!server.requests("/config.example/app/server_web_zo.json").isEmpty());
        assertEquals(server.base + "/movizhome.example/movie/m2",
                server.requests("/movizhome.example/movie/m2/watch/").get(0).headers.get("Referer").get(0));
        // measure(0, 0) passes unspecified specs; the layout that follows creates the view holder
        // for position 0.
        srv.recyclerView.measure(0, 0);
        srv.recyclerView.layout(0, 0, 1080, 1920);
        View row = srv.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("720p جودة", ((TextView) row.findViewById(R.id.text_serv)).getText().toString());
        // The item's name holds the resolved video URL, while the row shows the quality text.
        assertEquals("https://v.example/ok.mp4", ((app.model.ServerInfo) srv.items.get(0)).name);

        // the watch button offers watch or download; watch opens the config's player (installed here)
        android.content.pm.PackageInfo player = new android.content.pm.PackageInfo();
        player.packageName = "com.example.player";
        // Installs the package that the configured player belongs to, so the watch choice can
        // start it.
        shadowOf(srv.getPackageManager()).installPackage(player);
        // Runs main-looper tasks that are due within the next 2 seconds before the tap.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        row.findViewById(R.id.btn_choseer_server).performClick();
        // The server button opens a dialog that offers watch or download; the latest dialog is
        // that one.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch).performClick();
        Intent watch = nextStarted();
        assertEquals("com.example.player.PlayerActivity", watch.getComponent().getClassName());
        // The player receives the resolved video URL as the Intent's data.
        assertEquals("https://v.example/ok.mp4", watch.getDataString());
    }

    /** From the start: the ZO tab's films "more" tap. */
    static Intent listIntent() {
        MainActivity main = mainWithConfig();
        main.selectTab(18);
        // This also waits for a click listener, because the fragment's view can exist before the
        // label is wired; a tap made earlier would start nothing.
        StandIn.await("the movizhome tab", () -> find(main) != null && find(main).movieLabel.hasOnClickListeners());
        find(main).movieLabel.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The films list's first row tapped. */
    static Intent infoIntent() {
        List_Activity_ZO list = Robolectric.buildActivity(List_Activity_ZO.class, listIntent()).setup().get();
        StandIn.await("the list page", () -> count(list.recyclerView) > 0);
        row(list.recyclerView, 0).performClick();
        return nextStarted();
    }

    /** The info screen's episodes button, then the film's row (its card) tapped. */
    static Intent serversIntent() {
        Info_Activity_ZO info = Robolectric.buildActivity(Info_Activity_ZO.class, infoIntent()).setup().get();
        StandIn.await("the details", () -> info.actionButton.getVisibility() == View.VISIBLE);
        info.actionButton.performClick();
        // Builds the episodes screen from the Intent that the action button started.
        Episeod_Activity_ZO eps = Robolectric.buildActivity(Episeod_Activity_ZO.class, nextStarted()).setup().get();
        StandIn.await("the episodes", () -> count(eps.recyclerView) > 0);
        // Taps the row's item view itself, not a card inside it.
        row(eps.recyclerView, 0).performClick();
        return nextStarted();
    }

    /** The system reports the network's link properties (no private DNS) to the screen's callbacks. */
    static void networkUp() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a registered callback, the report below would reach nobody.
        StandIn.await("the network callback", () -> !shadowOf(cm).getNetworkCallbacks().isEmpty());
        // Calls onLinkPropertiesChanged on each registered callback with an empty LinkProperties.
        StandIn.networkUp(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the first HomeFragment whose view has been created, or null; fragments without a
     * view are skipped.
     */
    static HomeFragment find(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment && f.getView() != null) {
                return (HomeFragment) f;
            }
        }
        return null;
    }
}
