package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.lanrivex.see.Server_MO.Activity.VideoPlayerActivity;

import com.google.android.exoplayer2.Player;

/**
 * Only onPlaybackStateChanged is overridden. Every other callback keeps Player.Listener's empty
 * default, so those events have no effect on the activity.
 */
public final class PlayerEventListener implements Player.Listener {
    public final VideoPlayerActivity activity;

    public PlayerEventListener(VideoPlayerActivity vpa) {
        activity = vpa;
    }

    /**
     * STATE_BUFFERING shows the progress bar and hides the center controls. STATE_IDLE shows an
     * error toast. STATE_READY and every other value do the same: hide the progress bar and show the
     * controls.
     */
    @Override
    public final void onPlaybackStateChanged(int state) {
        VideoPlayerActivity vpa = activity;
        if (state == Player.STATE_READY) {
            // 8 is View.GONE.
            vpa.progressBar.setVisibility(8);
            vpa.player.setPlayWhenReady(true);
            vpa.centerControls.setVisibility(View.VISIBLE);
        } else if (state == Player.STATE_BUFFERING) {
            vpa.progressBar.setVisibility(View.VISIBLE);
            // This is the only branch that touches the keep-screen-on flag. The other branches
            // leave it as it is.
            vpa.playerView.setKeepScreenOn(true);
            vpa.centerControls.setVisibility(View.GONE);
        } else if (state == Player.STATE_IDLE) {
            vpa.progressBar.setVisibility(8);
            vpa.player.setPlayWhenReady(true);
            vpa.centerControls.setVisibility(View.VISIBLE);
            Toast.makeText(vpa, "لقد حدث خطأ المرجو إعادة محاولة مرة أخرى", Toast.LENGTH_SHORT).show();
        } else {
            vpa.progressBar.setVisibility(8);
            vpa.player.setPlayWhenReady(true);
            vpa.centerControls.setVisibility(View.VISIBLE);
        }
    }

}
