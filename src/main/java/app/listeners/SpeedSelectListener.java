package app.listeners;

import android.content.DialogInterface;

import com.lanrivex.see.Server_MO.Activity.VideoPlayerActivity;

import q5.c0_2;
import q5.m2_2;
import q5.w1_2;
import q5.x1_2;

/**
 * Applies the playback speed picked from a dialog list. speedLabels must be in the same order as
 * the cases, index 0 to 5.
 */
public final class SpeedSelectListener implements DialogInterface.OnClickListener {

    public final VideoPlayerActivity activity;
    public final String[] speedLabels;

    public SpeedSelectListener(VideoPlayerActivity activity, String[] speedLabels) {
        this.activity = activity;
        this.speedLabels = speedLabels;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        x1_2 parameter = null;
        VideoPlayerActivity activity = this.activity;
        // Indexes 0 to 5 map to 0.25x, 0.5x, 1x, 1.25x, 1.5x and 2x. Any other index leaves
        // playbackSpeed and the player unchanged.
        switch (which) {
            case 0:
                activity.playbackSpeed = 0.25f;
                parameter = new x1_2(activity.playbackSpeed);
                break;
            case 1:
                activity.playbackSpeed = 0.5f;
                parameter = new x1_2(activity.playbackSpeed);
                break;
            case 2:
                activity.playbackSpeed = 1.0f;
                parameter = new x1_2(activity.playbackSpeed);
                break;
            case 3:
                activity.playbackSpeed = 1.25f;
                parameter = new x1_2(activity.playbackSpeed);
                break;
            case 4:
                activity.playbackSpeed = 1.5f;
                parameter = new x1_2(activity.playbackSpeed);
                break;
            case 5:
                activity.playbackSpeed = 2.0f;
                parameter = new x1_2(activity.playbackSpeed);
                break;
        }
        if (parameter != null) {
            // Apply the chosen speed to the player unless it is already active
            m2_2 player = activity.player;
            player.U();
            c0_2 playerImpl = player.b;
            playerImpl.n0();
            if (!playerImpl.e0.n.equals(parameter)) {
                w1_2 playbackInfo = playerImpl.e0.f(parameter);
                playerImpl.F++;
                playerImpl.k.H.a(4, parameter).a();
                playerImpl.l0(playbackInfo, 0, 1, false, 5, -9223372036854775807L, -1, false);
            }
        }

        // The index and the label are stored even when the index matched no speed.
        activity.selectedSpeedIndex[0] = which;
        activity.speedText.setText("Speed " + speedLabels[which]);
        dialog.dismiss();
    }
}
