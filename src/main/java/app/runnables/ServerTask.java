/*
 * Runnable for the server screen. Id 0 checks connectivity: with a ConnectivityManager and a
 * connected network it registers a NetworkCallbackHandler for an internet network request, and
 * otherwise posts id 1 to the UI thread. Id 1 loads the server list, and any other id binds the
 * activity's items to a new ServerListAdapter in the recycler view and hides the progress view.
 */
package app.runnables;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;

import app.adapter.ServerListAdapter;
import net.ixleza.NetworkCallbackHandler;

public final class ServerTask implements Runnable {

    public final Server_Activity_SM activity;
    public final int taskId;

    public ServerTask(Server_Activity_SM activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                Server_Activity_SM serverMainActivity = activity;
                com.bumptech.glide.NetworkHelper.checkNotNull(serverMainActivity);

                ConnectivityManager connectivityManager =
                        (ConnectivityManager) serverMainActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

                // The null check comes first and && short-circuits, so the helper is consulted
                // only when the system service exists.
                if (connectivityManager != null && com.bumptech.glide.NetworkHelper.isNetworkConnected(serverMainActivity)) {
                    connectivityManager
                            .registerNetworkCallback(com.google.android.material.datepicker.LogRequestDialogUtils.internetNetworkRequest(),
                                    new NetworkCallbackHandler(serverMainActivity, 16));
                } else {
                    // Without a connection, the list is loaded straight away through a new
                    // ServerTask with id 1.
                    serverMainActivity.runOnUiThread(new ServerTask(serverMainActivity, 1));
                }
                break;
            case 1:
                Server_Activity_SM.loadServerList(activity);
                break;

            default:
                Server_Activity_SM activity4 = activity;
                activity4.recyclerView.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity);
                activity4.recyclerView.setLayoutManager(linearLayoutManager2);
                ServerListAdapter serverAdapter = new ServerListAdapter(5, activity4, activity4.items);
                activity4.recyclerView.setAdapter(serverAdapter);
                // 8 is the value of View.GONE.
                activity4.progressView.setVisibility(8);
                break;
        }
    }
}
