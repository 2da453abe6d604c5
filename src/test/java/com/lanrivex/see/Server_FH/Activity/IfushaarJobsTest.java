package com.lanrivex.see.Server_FH.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandIn.awaitConfig;
import static testsupport.StandIn.count;
import static testsupport.StandIn.networkUp;
import static testsupport.StandIn.row;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.StandIn;

/** FH (ifushaar) jobs 1-5 against the stand-in pages in www/ifushaar.example and www/uqload.com. */
@RunWith(RobolectricTestRunner.class)
public class IfushaarJobsTest {
    static final String MOVIE = "https://ifushaar.example/movie/heat/";

    @BeforeClass
    public static void servers() {
        StandIn.server();
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    /** Job 1: the FH tab shows the latest rows; its comedy tab opens List_Activity_FH. */
    @Test
    public void homeTabShowsRowsAndMoreOpensList() {
        awaitConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(19);
        StandIn.await("the tab", () -> home(main) != null);
        app.home4.HomeFragment home = home(main);
        StandIn.await("the home rows", () -> count(home.recyclerPrimary) > 0);
        assertEquals(View.VISIBLE, home.recyclerPrimary.getVisibility());

        home.seriesTab.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(List_Activity_FH.class.getName(), started.getComponent().getClassName());
        assertEquals("/comedy/page/", started.getStringExtra("detailUrl"));
        assertEquals(home.mainUrl, started.getStringExtra("mainUrl"));
        assertEquals("1", started.getStringExtra("check_server_fh"));
    }

    /** Job 2: the list screen loads page 1 and a tap opens Info_Activity_FH with the card. */
    @Test
    public void listLoadsPageAndOpensInfo() {
        Intent info = infoIntent();
        assertEquals(Info_Activity_FH.class.getName(), info.getComponent().getClassName());
        assertEquals("Heat", info.getStringExtra("title"));
        assertEquals(MOVIE, info.getStringExtra("detailUrl"));
    }

    /** Job 3: the Info screen fills story and genres; its button opens the episodes with the watch link. */
    @Test
    public void infoFillsDetailsAndOpensEpisodes() {
        Info_Activity_FH info = Robolectric.buildActivity(Info_Activity_FH.class, infoIntent()).setup().get();
        StandIn.await("the details", () -> info.storyCard.getVisibility() == View.VISIBLE);
        assertEquals("A detective hunts a crew of thieves.", info.story.getText().toString());
        assertEquals("اكشن • جريمة", info.category.getText().toString());

        info.episodesButton.performClick();
        Intent eps = shadowOf(info).getNextStartedActivity();
        assertEquals(Episeod_Activity_FH.class.getName(), eps.getComponent().getClassName());
        assertEquals(StandIn.server().base + "/ifushaar.example/watch/heat", eps.getStringExtra("watch_link"));
        assertEquals(MOVIE, eps.getStringExtra("detailUrl"));
    }

    /** Job 4: the episodes screen lists the film's watch link; a tap opens Server_Activity_FH. */
    @Test
    public void episodesListAndOpenServers() {
        Intent server = serverIntent();
        assertEquals(Server_Activity_FH.class.getName(), server.getComponent().getClassName());
        assertEquals(StandIn.server().base + "/ifushaar.example/watch/heat", server.getStringExtra("detailUrl"));
        assertEquals("Heat", server.getStringExtra("name"));
    }

    /** Job 5: the servers screen reads server_web_fh.json and the watch page's embed list and resolves uqload. */
    @Test
    public void serversResolveUqloadRowAndWatchOpensThePlayer() {
        Server_Activity_FH server = Robolectric.buildActivity(Server_Activity_FH.class, serverIntent()).setup().get();
        networkUp(server);
        // the uqload extractor answers on its own thread; the list is redrawn and the loader hidden on the UI thread
        StandIn.await("a server row", () -> count(server.recyclerView) > 0 && server.progressBar.getVisibility() == View.GONE);
        assertFalse(StandIn.server().requests("/config.example/data/server_web_fh.json").isEmpty());
        assertFalse(StandIn.server().requests("/uqload.com/embed-heat.html").isEmpty());
        View row = row(server.recyclerView, 0);
        // The uqload row is named by its quality (MirrorLinkCallback), not "سيرفر : HOST".
        assertEquals("جودة متوسطة", ((TextView) row.findViewById(R.id.text_serv)).getText().toString());
        assertEquals("https://m1.uqload.example/heat/v.mp4", server.items.get(0).title);

        // the watch button offers watch or download; watch opens the config's player (installed here)
        android.content.pm.PackageInfo player = new android.content.pm.PackageInfo();
        player.packageName = "com.example.player";
        shadowOf(server.getPackageManager()).installPackage(player);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        row.findViewById(R.id.btn_choseer_server).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch).performClick();
        Intent watch = shadowOf(server).getNextStartedActivity();
        assertEquals("com.example.player.PlayerActivity", watch.getComponent().getClassName());
        assertEquals("https://m1.uqload.example/heat/v.mp4", watch.getDataString());
    }

    /** From the start: the FH tab's comedy tap. */
    static Intent listIntent() {
        awaitConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(19);
        StandIn.await("the tab", () -> home(main) != null && home(main).seriesTab.hasOnClickListeners());
        home(main).seriesTab.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The comedy list's first row tapped. */
    static Intent infoIntent() {
        List_Activity_FH list = Robolectric.buildActivity(List_Activity_FH.class, listIntent()).setup().get();
        StandIn.await("the page", () -> count(list.recyclerView) > 0);
        row(list.recyclerView, 0).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    /** The info screen's episodes button, then the film's card tapped. */
    static Intent serverIntent() {
        Info_Activity_FH info = Robolectric.buildActivity(Info_Activity_FH.class, infoIntent()).setup().get();
        StandIn.await("the details", () -> info.storyCard.getVisibility() == View.VISIBLE);
        info.episodesButton.performClick();
        Episeod_Activity_FH eps = Robolectric.buildActivity(Episeod_Activity_FH.class, shadowOf(info).getNextStartedActivity()).setup().get();
        StandIn.await("the episodes", () -> count(eps.recyclerView) == 1);
        row(eps.recyclerView, 0).findViewById(R.id.card_eps).performClick();
        return shadowOf(eps).getNextStartedActivity();
    }

    static app.home4.HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.home4.HomeFragment && f.getView() != null) {
                return (app.home4.HomeFragment) f;
            }
        }
        return null;
    }
}
