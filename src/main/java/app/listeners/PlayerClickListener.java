/*
 * Dispatches taps on the video player's controls by action code. Code 0 and any code outside 0 to
 * 4 switch the resize mode, 1 opens a playback speed picker, 2 and 3 lock and unlock the controls,
 * and 4 closes the player. Both resize branches hand the button to a listener the activity holds
 * for the opposite mode.
 */
package app.listeners;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.VideoPlayerActivity;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

public final class PlayerClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;
    public final int action;

    public PlayerClickListener(VideoPlayerActivity vpa, int action) {
        this.action = action;
        this.activity = vpa;
    }

    @Override
    public final void onClick(View view) {
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    VideoPlayerActivity vpa = activity;
                    // Locking shows lockLayout and makes controlsLayout INVISIBLE, which keeps its
                    // space in the layout; code 3 reverses both.
                    vpa.lockLayout.setVisibility(View.VISIBLE);
                    vpa.controlsLayout.setVisibility(View.INVISIBLE);

                } else if (action == 3) {
                    VideoPlayerActivity vpa = activity;
                    vpa.lockLayout.setVisibility(View.INVISIBLE);
                    vpa.controlsLayout.setVisibility(View.VISIBLE);
                    
                } else if (action == 4) {
                    activity.finish();

                } else {
                    // This branch sets RESIZE_MODE_FIT and gives the button zoomModeListener, while
                    // action 0 sets RESIZE_MODE_FILL and gives it fitModeListener. Replacing the
                    // listener on each tap is what makes the button alternate.
                    activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    activity.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                    activity.resizeButton.setOnClickListener(activity.zoomModeListener);

                }
            } else {
                VideoPlayerActivity vpa = activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(vpa, R.style.alertDialog);
                
                builder.setIcon(R.drawable.ic_baseline_speed_24);
                builder.setTitle("حدد سرعة التشغيل");

                final String[] speeds = new String[]{"0.25x", "0.5x", "1x", "1.25x", "1.5x", "2x"};
                // speedIndex[0] preselects one of the six labels, so it must be an index from 0 to
                // 5, or -1 for no selection.
                int selectedSpeed = vpa.speedIndex[0];

                // The same labels array goes to the dialog and to SpeedSelectListener, so the
                // index i in a click refers to speeds[i].
                SpeedSelectListener speedListener = new SpeedSelectListener(vpa, speeds);

                builder.setSingleChoiceItems(speeds, selectedSpeed, speedListener);

                // Html.fromHtml colors the cancel label white. AlertDialog dismisses itself after
                // a button tap, so the cancel button closes the picker.
                Spanned cancelText = Html.fromHtml("<font color='#FFFFFF'>إلغاء</font>");
                NoOpClickListener noOpListener = new NoOpClickListener();

                builder.setNegativeButton(cancelText, noOpListener);

                builder.create().show();
                
            }
        } else {
            // FILL stretches the video to the view's bounds without keeping its aspect ratio. The
            // scaling mode is SCALE_TO_FIT in both resize branches, so only the view's resize mode
            // changes.
            activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            activity.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            activity.resizeButton.setOnClickListener(activity.fitModeListener);
            
        }
    }
}
