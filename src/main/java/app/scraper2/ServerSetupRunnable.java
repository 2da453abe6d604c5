/*
 * Runnable with three roles for Server_Activity_HB, chosen by type. Type 0 binds the activity's
 * servers list to its RecyclerView with a linear layout and a ServerListAdapter, then hides the
 * progress bar. Type 1 checks connectivity and either posts a type 2 instance to the UI thread or
 * registers a network callback. Any other type calls loadServers. Types 1 and 2 chain, so a single
 * type 1 run can lead to a server load without the caller scheduling one.
 */
package app.scraper2;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.NetworkHelper;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_HB.Activity.Server_Activity_HB;

import app.adapter.ServerListAdapter;
import net.ixleza.NetworkCallbackHandler;

public final class ServerSetupRunnable implements Runnable {
    public final int type;

    public final Server_Activity_HB activity;

    public ServerSetupRunnable(Server_Activity_HB server_Activity_HB, int i) {
        this.type = i;

        this.activity = server_Activity_HB;
    }

    @Override
    public final void run() {
        int i = this.type;
        Server_Activity_HB server_Activity_HB = this.activity;
        switch (i) {
            case 0:
                // setHasFixedSize tells RecyclerView that adapter changes do not alter its own
                // size, which lets it skip a full layout pass when items change.
                server_Activity_HB.recyclerView.setHasFixedSize(true);
                server_Activity_HB.recyclerView.setLayoutManager(new LinearLayoutManager(server_Activity_HB));
                // The adapter wraps the activity's servers list, so that list must be filled
                // before this case runs.
                server_Activity_HB.recyclerView.setAdapter(new ServerListAdapter(2, server_Activity_HB, server_Activity_HB.servers));
                server_Activity_HB.progressBar.setVisibility(8);
                return;
            case 1:
                server_Activity_HB.getClass();
                NetworkHelper.checkNotNull(server_Activity_HB);
                ConnectivityManager connectivityManager = (ConnectivityManager) server_Activity_HB.getSystemService(Context.CONNECTIVITY_SERVICE);
                // With no ConnectivityManager, or when isNetworkConnected fails, servers are loaded straight
                // away through type 2 on the UI thread. Otherwise a network callback is registered
                // and nothing loads here.
                if (connectivityManager == null || !NetworkHelper.isNetworkConnected(server_Activity_HB)) {
                    server_Activity_HB.runOnUiThread(new ServerSetupRunnable(server_Activity_HB, 2));
                    return;
                } else {
                    // The callback receives the activity and the code 8, and any reaction to
                    // network changes happens inside NetworkCallbackHandler.
                    connectivityManager.registerNetworkCallback(LogRequestDialogUtils.internetNetworkRequest(), new NetworkCallbackHandler(server_Activity_HB, 8));
                    return;
                }
            // Type 2, and any other value above 1, loads the servers directly. Type 1 reaches this
            // branch by posting a new instance to the UI thread.
            default:
                Server_Activity_HB.loadServers(server_Activity_HB);
                return;
        }
    }
}
