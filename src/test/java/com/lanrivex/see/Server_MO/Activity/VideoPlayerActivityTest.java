package com.lanrivex.see.Server_MO.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.lanrivex.see.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.StandIn;

/** E3: the built-in player takes the server row's extras, prepares ExoPlayer on the stream and reads its config. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    @BeforeClass
    public static void servers() {
        StandIn.server();
    }

    @Test
    public void playerPreparesTheStream() {
        String uri = StandIn.server().base + "/stream.example/v.mp4";
        // the extras a server row's watch button sends (app.ui.adapters2.ActionClickListener)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("uri", uri).putExtra("name", "مسلسل").putExtra("eps", "الحلقة 3")
                .putExtra("save", "1").putExtra("referer", "https://site.example/");
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        VideoPlayerActivity player = controller.get();
        assertEquals("الحلقة 3", ((TextView) player.findViewById(R.id.player_title)).getText().toString());
        assertEquals("https://site.example/", player.referer);
        assertEquals(uri, player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertNotEquals(Player.STATE_IDLE, player.player.getPlaybackState());
        StandIn.await("the player config", () -> player.playerConfig != null);
        StandIn.await("the stream request", () -> StandIn.server().requests("/stream.example/v.mp4").size() > 0);
        assertEquals("https://site.example/", StandIn.server().requests("/stream.example/v.mp4").get(0).headers.get("Referer").get(0));
        controller.pause().stop().destroy();
    }
}
