/*
 * A dialog click listener whose onClick only reads a VideoPlayerActivity constant and changes no
 * state of its own.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lanrivex.see.Server_MO.Activity.VideoPlayerActivity;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int unused = VideoPlayerActivity.DEFAULT_FLAG;
    }
}
