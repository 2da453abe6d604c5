/*
 * Updates the server screen's views along one of two paths, chosen by the mode given at
 * construction. Mode 0 hides the back button and shows a long error toast. Any other mode shows
 * the back button, hides the network token view and reloads the content.
 */
package app.listeners;

import android.widget.Toast;

import com.lanrivex.see.Server_MO.Activity.Server_Activity_MO;

public final class ErrorToastTask implements Runnable {
    public final int mode;

    public final Server_Activity_MO activity;

    public ErrorToastTask(Server_Activity_MO activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Server_Activity_MO activity = this.activity;
        switch (i) {
            case 0:
                activity.backButton.setVisibility(8);
                Toast.makeText(activity, "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
            default:
                activity.backButton.setVisibility(0);
                activity.networkToken.setVisibility(8);
                Server_Activity_MO.loadContent(activity);
                return;
        }
    }
}
