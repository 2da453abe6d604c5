/*
 * Adds a server found by ServerFetchTask to Server_Activity_PO's list after a delay. Kind 0 posts
 * a copy of itself with kind 1 to the main looper 1500 ms later. That copy falls to the default,
 * appends a GP entry for the link and refreshes the list, so the list changes on the main thread.
 */
package app.episode;

import android.os.Handler;
import android.os.Looper;

import com.lanrivex.see.Server_PO.Activity.Server_Activity_PO;

import ge.ServerEntryGe;
import k.ServerFetchTask;

public final class ServerAddItemTask implements Runnable {
    public final int kind;
    public final ServerFetchTask fetchTask;
    public final String link;

    public ServerAddItemTask(ServerFetchTask serverFetchTask, String str, int i) {
        this.kind = i;
        this.fetchTask = serverFetchTask;
        this.link = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ServerFetchTask delayedTask = this.fetchTask;
                new Handler(Looper.getMainLooper()).postDelayed(new ServerAddItemTask(delayedTask, this.link, 1), 1500);
                return;
            default:
                ServerFetchTask finishedTask = this.fetchTask;
                String serverLink = this.link;
                // The fetch task's owner is cast to Server_Activity_PO, so it must be that
                // activity.
                Server_Activity_PO serverActivity = (Server_Activity_PO) finishedTask.owner;
                // Blank strings fill the last four entry fields.
                serverActivity.serverList.add(new ServerEntryGe(serverLink, "سيرفر : GP", serverActivity.entryTitle, serverActivity.entryImage, serverActivity.detailUrl, "", "", "", ""));
                Server_Activity_PO.updateServerList(serverActivity);
                return;
        }
    }
}
