/*
 * Applies the speed chosen in a list dialog to the VideoPlayerActivity player, records the choice,
 * updates the speed label and closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lanrivex.see.Server_MO.Activity.VideoPlayerActivity;

import com.google.android.exoplayer2.PlaybackParameters;

public final class SpeedSelectListener implements DialogInterface.OnClickListener {

    public final VideoPlayerActivity activity;
    public final String[] speedLabels;

    public SpeedSelectListener(VideoPlayerActivity activity, String[] speedLabels) {
        this.activity = activity;
        this.speedLabels = speedLabels;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PlaybackParameters parameter = null;
        VideoPlayerActivity activity = this.activity;
        // Items 0 to 5 map to 0.25, 0.5, 1.0, 1.25, 1.5 and 2.0. For example, which 3 sets
        // playbackSpeed to 1.25 and the label to "Speed " followed by speedLabels[3].
        switch (which) {
            case 0:
                activity.playbackSpeed = 0.25f;
                parameter = new PlaybackParameters(activity.playbackSpeed);
                break;
            case 1:
                activity.playbackSpeed = 0.5f;
                parameter = new PlaybackParameters(activity.playbackSpeed);
                break;
            case 2:
                activity.playbackSpeed = 1.0f;
                parameter = new PlaybackParameters(activity.playbackSpeed);
                break;
            case 3:
                activity.playbackSpeed = 1.25f;
                parameter = new PlaybackParameters(activity.playbackSpeed);
                break;
            case 4:
                activity.playbackSpeed = 1.5f;
                parameter = new PlaybackParameters(activity.playbackSpeed);
                break;
            case 5:
                activity.playbackSpeed = 2.0f;
                parameter = new PlaybackParameters(activity.playbackSpeed);
                break;
        }
        // parameter stays null only for an index outside 0 to 5, and then the player is not
        // touched.
        if (parameter != null) {
            // Apply the chosen speed to the player unless it is already active
            activity.player.setPlaybackParameters(parameter);
        }

        // This runs for every index, so speedLabels must have an entry at which.
        // selectedSpeedIndex is a one-element array whose slot 0 holds the choice.
        activity.selectedSpeedIndex[0] = which;
        activity.speedText.setText("Speed " + speedLabels[which]);
        dialog.dismiss();
    }
}
