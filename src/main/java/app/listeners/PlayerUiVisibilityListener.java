/*
 * Keeps the video player in immersive full screen by setting the hiding flags on the decor view
 * again whenever the system bars come back.
 */
package app.listeners;

import android.view.View;

import com.lanrivex.see.Server_MO.Activity.VideoPlayerActivity;

public final class PlayerUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final VideoPlayerActivity activity;

    public PlayerUiVisibilityListener(VideoPlayerActivity vpa) {
        activity = vpa;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // A value of 0 means no hiding flags remain, for example after the user swipes the bars
        // in; other values are ignored.
        if (visibility == 0) {
            VideoPlayerActivity vpa = activity;
            View decorView = vpa.decorView;
            
            decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }
    }
}
