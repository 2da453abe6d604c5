/*
 * Handles the update dialog buttons. Action 0 opens a fixed web address in a viewing app and
 * leaves the dialog open; any other action dismisses the activity's updateDialog.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanrivex.see.Server_MO.Activity.MainActivity;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public DialogActionListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // The page opens over the activity without dismissing updateDialog, so the dialog is
            // still shown on return.
            case 0: {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://streaming-portal.example"));
                activity.startActivity(intent);
            }
            break;
            default: {
                activity.updateDialog.dismiss();
            }
            break;
        }
    }
}
