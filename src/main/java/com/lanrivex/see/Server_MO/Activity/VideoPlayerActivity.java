/*
 * Plays one video stream full screen in landscape. onCreate hides the system bars, reads the
 * extras, wires the on-screen buttons to PlayerClickListener modes, builds an ExoPlayer whose HTTP
 * data source sends a Referer header when one was given, and starts playback. onPause only stops
 * play-when-ready, and onDestroy releases the player and clears the field, so both check it for
 * null first. At the end of onCreate a background fetch is started whose result goes to
 * ResultDispatcher mode 9.
 */
package com.lanrivex.see.Server_MO.Activity;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.lanrivex.see.R;

import java.util.HashMap;
import java.util.Map;

import app.ads.ResultDispatcher;
import app.listeners.PlayerClickListener;
import app.listeners.PlayerEventListener;
import app.listeners.PlayerUiVisibilityListener;

/**
 * The built-in player (ExoPlayer 2.19.1). Started by the episode and server lists with the extras
 * uri (the stream), name, eps (the title line), save and referer (sent as the Referer header).
 * Full screen, landscape; controls: resize fit/zoom, speed 0.25x-2x, lock/unlock, close
 * (PlayerClickListener 0-4). The app config is fetched for playerConfig (TaskRunner 19).
 */
public class VideoPlayerActivity extends AppCompatActivity {
    /** Read (value unused) by app.adapter.DismissClickListener mode 15 before it closes the player dialog. */
    public static final int pageLabel = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int defaultCode = 0;

    public ExoPlayer player;
    public StyledPlayerView playerView;
    public ProgressBar progressBar;
    public View decorView;
    public LinearLayout centerControls;
    public LinearLayout controlsLayout;
    public LinearLayout lockLayout;
    public ImageView resizeButton;
    public TextView speedText;
    public TextView titleText;

    /** Sets zoom (mode 0); fitModeListener sets fit. The resize button swaps between the two. */
    public PlayerClickListener zoomModeListener;
    /**
     * Mode 5 is the fit mode that the resize button switches back to.
     */
    public PlayerClickListener fitModeListener;

    /**
     * 1.0 is normal speed, matching the default speedIndex of 2.
     */
    public float playbackSpeed = 1.0f;
    /** Position of the current speed in the speed dialog (2 = "1x"); both names hold one array. */
    public final int[] speedIndex = {2};
    /**
     * Alias of speedIndex, so a write through either name changes the one shared element.
     */
    public final int[] selectedSpeedIndex = speedIndex;

    public String playerConfig;
    public String videoUri;
    public String videoName;
    public String episodeName;
    public String referer;
    public String save;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sensor landscape allows either landscape orientation as the device turns.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // Keeps the screen from sleeping while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_player);

        decorView = getWindow().getDecorView();
        // Immersive sticky lets a swipe show the bars briefly without leaving full screen; the
        // listener set next reacts when their visibility changes.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        decorView.setOnSystemUiVisibilityChangeListener(new PlayerUiVisibilityListener(this));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            videoUri = String.valueOf(extras.get("uri"));
            // Missing name and eps become empty strings, and missing referer and save stay null,
            // so the checks below can rely on these values.
            videoName = extras.get("name") != null ? String.valueOf(extras.get("name")) : "";
            episodeName = extras.get("eps") != null ? String.valueOf(extras.get("eps")) : "";
            referer = extras.get("referer") != null ? String.valueOf(extras.get("referer")) : null;
            save = extras.get("save") != null ? String.valueOf(extras.get("save")) : null;
        }

        playerView = findViewById(R.id.player_view);
        progressBar = findViewById(R.id.progress_bar_player);
        centerControls = findViewById(R.id.center_controls);
        controlsLayout = findViewById(R.id.controls_layout);
        lockLayout = findViewById(R.id.lock_layout);
        resizeButton = findViewById(R.id.btn_resize);
        speedText = findViewById(R.id.speed_text);
        titleText = findViewById(R.id.player_title);
        // The episode line wins when it is non-empty; otherwise the name is shown.
        titleText.setText(episodeName != null && !episodeName.isEmpty() ? episodeName : videoName);

        zoomModeListener = new PlayerClickListener(this, 0);
        fitModeListener = new PlayerClickListener(this, 5);
        // The resize button starts with the zoom listener; per the field comment, the button is
        // later switched between the two.
        resizeButton.setOnClickListener(zoomModeListener);
        findViewById(R.id.btn_speed).setOnClickListener(new PlayerClickListener(this, 1));
        findViewById(R.id.btn_lock).setOnClickListener(new PlayerClickListener(this, 2));
        findViewById(R.id.btn_unlock).setOnClickListener(new PlayerClickListener(this, 3));
        findViewById(R.id.btn_close).setOnClickListener(new PlayerClickListener(this, 4));

        // The stream is fetched with the page's Referer, as the hosts expect.
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true);
        // A null or empty referer adds no header, and requests go out with the factory defaults.
        if (referer != null && !referer.isEmpty()) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", referer);
            // Default request properties are sent on every request made through this factory.
            dataSourceFactory.setDefaultRequestProperties(headers);
        }
        player = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory))
                .build();
        playerView.setPlayer(player);
        player.addListener(new PlayerEventListener(this));
        // prepare begins loading the item just set, and play-when-ready starts playback as soon as
        // enough is buffered.
        player.setMediaItem(MediaItem.fromUri(Uri.parse(videoUri)));
        player.prepare();
        player.setPlayWhenReady(true);

        // This fetch runs alongside playback and does not block it; its result is delivered to
        // ResultDispatcher mode 9.
        new net.jalvovia.SourceFetcher(null).connectWhenReady(new ResultDispatcher(this, 9));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // Only pausing, not releasing, keeps the player and its position for when the activity
            // resumes.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Releasing frees the player's decoders and network resources; clearing the field
            // makes the null checks skip any later use.
            player.release();
            player = null;
        }
    }
}
