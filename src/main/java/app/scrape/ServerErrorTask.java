/*
 * Updates the UI of the Server_Activity_JO held by an EmbedPageCallback. Kinds 0 and 2 refresh the
 * server list, and kind 1 hides progressView. Any other kind hides progressView and shows a long
 * toast telling the user an error occurred and asking them to try again.
 */
package app.scrape;

import android.view.View;
import android.widget.Toast;

import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;

public final class ServerErrorTask implements Runnable {
    public final int kind;
    public final EmbedPageCallback owner;

    public ServerErrorTask(EmbedPageCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Server_Activity_JO.refreshServerList(owner.activity);
                return;
            case 1:
                owner.activity.progressView.setVisibility(View.GONE);
                return;
            case 2:
                Server_Activity_JO.refreshServerList(owner.activity);
                return;
            default:
        owner.activity.progressView.setVisibility(View.GONE);
        Toast.makeText(owner.activity,
                "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى",
                Toast.LENGTH_LONG).show();
        }
    }
}
