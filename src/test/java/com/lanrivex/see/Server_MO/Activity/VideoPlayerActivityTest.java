/*
 * Builds VideoPlayerActivity from the intent that the BN (arabictoons) walk ends with and checks
 * what the player takes from it: the title shown, the referer field, the media item's URI, a state
 * other than idle, a loaded playerConfig and the Referer header on the stream request. watchIntent
 * chains MainActivity tab 22, List_Activity_BN, Info_Activity_BN, Episeod_Activity_BN and
 * Server_Activity_BN, each built from the intent of the previous tap. tap waits for an exact row
 * count, then clicks the first row's card or watch button. tab finds the tab's HomeFragment.
 */
package com.lanrivex.see.Server_MO.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandIn.mainWithConfig;
import static testsupport.StandIn.networkUp;
import static testsupport.StandIn.row;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_BN.Activity.Episeod_Activity_BN;
import com.lanrivex.see.Server_BN.Activity.Info_Activity_BN;
import com.lanrivex.see.Server_BN.Activity.List_Activity_BN;
import com.lanrivex.see.Server_BN.Activity.Server_Activity_BN;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import testsupport.StandIn;

/** E3: the built-in player takes the server row's extras, prepares ExoPlayer on the stream and reads its config. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    @BeforeClass
    public static void servers() {
        StandIn.server();
    }

    @After
    public void settle() {
        StandIn.settle();
    }

    @Test
    public void playerPreparesTheStream() {
        // The URI the BN server row is expected to hand the player, query included.
        String uri = StandIn.server().base + "/arabictoons.example/v.mp4?t=1";
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, watchIntent()).setup();
        VideoPlayerActivity player = controller.get();
        assertEquals("Episode 1", ((TextView) player.findViewById(R.id.player_title)).getText().toString());
        // BN rows send the episode label as referer (app.arabictoons.ServerEntry)
        assertEquals("Episode 1", player.referer);
        assertEquals(uri, player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // A state other than STATE_IDLE shows the player was prepared on the media item.
        assertNotEquals(Player.STATE_IDLE, player.player.getPlaybackState());
        StandIn.await("the player config", () -> player.playerConfig != null);
        // The header is read only after the stream request has reached the server.
        StandIn.await("the stream request", () -> StandIn.server().requests("/arabictoons.example/v.mp4?t=1").size() > 0);
        assertEquals("Episode 1", StandIn.server().requests("/arabictoons.example/v.mp4?t=1").get(0).headers.get("Referer").get(0));
        // The controller walks the activity through pause, stop and destroy before the next test.
        controller.pause().stop().destroy();
    }

    /** The walk of ArabictoonsJobsTest (BN, check_video "1"): tab, series, first show, episodes, episode 1, its first server's watch button. */
    static Intent watchIntent() {
        MainActivity main = mainWithConfig();
        main.selectTab(22);
        // Both conditions are needed: the fragment must exist and movieTxt must already have its
        // listener, or the click below would do nothing.
        StandIn.await("the tab", () -> tab(main) != null && tab(main).movieTxt.hasOnClickListeners());
        tab(main).movieTxt.performClick();
        List_Activity_BN list = Robolectric.buildActivity(List_Activity_BN.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The list must show exactly two rows before the first is tapped.
        Info_Activity_BN info = Robolectric.buildActivity(Info_Activity_BN.class, tap(list, list.recyclerView, 2)).setup().get();
        StandIn.await("the info page", () -> info.actionButton.getVisibility() == View.VISIBLE);
        info.actionButton.performClick();
        Episeod_Activity_BN eps = Robolectric.buildActivity(Episeod_Activity_BN.class, shadowOf(info).getNextStartedActivity()).setup().get();
        Server_Activity_BN servers = Robolectric.buildActivity(Server_Activity_BN.class, tap(eps, eps.recyclerView, 2)).setup().get();
        networkUp(servers);
        // taps within a second of the clock's start are dropped
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        return tap(servers, servers.serverRecycler, 2);
    }

    /** Once the list has its rows, taps the first one (the episode card, or a server row's watch button). */
    static Intent tap(Activity a, RecyclerView r, int rows) {
        // Exact equality: if the adapter settles on another count, the condition never holds.
        StandIn.await("the rows", () -> r.getAdapter() != null && r.getAdapter().getItemCount() == rows);
        View row = row(r, 0);
        // Server rows are clicked on their watch button, other rows on their episode card; a row
        // without that view is clicked itself.
        View button = row.findViewById(a instanceof Server_Activity_BN ? R.id.btn_choseer_server : R.id.card_eps);
        return StandIn.tap(button != null ? button : row);
    }

    /**
     * Returns the first app.fragments2.HomeFragment that has a view, or null, which the await in
     * watchIntent checks for.
     */
    static app.fragments2.HomeFragment tab(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.fragments2.HomeFragment && f.getView() != null) {
                return (app.fragments2.HomeFragment) f;
            }
        }
        return null;
    }
}
