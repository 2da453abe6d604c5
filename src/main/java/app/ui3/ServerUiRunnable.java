/*
 * Runs on the UI thread for the server screen in three modes. Mode 0 rebinds the server list from
 * activity.items with a fresh layout manager and adapter, then hides progress. Mode 1 checks
 * connectivity and, when connected, registers a NetworkCallbackHandler for an internet network
 * request. Any other mode calls loadServers directly. When mode 1 finds no connection, it posts a
 * new copy of itself in mode 2, so the load is tried anyway.
 */
package app.ui3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import app.adapter.ServerListAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_MP.Activity.Server_Activity_MP;

import net.ixleza.NetworkCallbackHandler;

public final class ServerUiRunnable implements Runnable {
    public final Server_Activity_MP activity;
    public final int mode;

    public ServerUiRunnable(final Server_Activity_MP activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final Server_Activity_MP activity = this.activity;
        switch (mode) {
            case 0:
                final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                activity.recyclerView.setHasFixedSize(true);
                activity.recyclerView.setLayoutManager(layoutManager);
                // A new adapter over the same items list replaces the old one on every run, so the
                // whole list is rebound each time; the value 3 is passed to it as given.
                ServerListAdapter serverAdapter = new ServerListAdapter(3, activity, activity.items);
                activity.recyclerView.setAdapter(serverAdapter);
                activity.progressView.setVisibility(View.GONE);
                break;
            case 1:
                com.bumptech.glide.NetworkHelper.checkNotNull(activity);
                ConnectivityManager connMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getSystemService can return null, so that is checked before the connectivity
                // test and before any use of connMgr.
                if (connMgr != null && com.bumptech.glide.NetworkHelper.isNetworkConnected(activity)) {

                    // The callback is registered with the activity and the value 11, so any
                    // loading after this point happens through the handler rather than in this
                    // method.
                    connMgr.registerNetworkCallback(LogRequestDialogUtils.internetNetworkRequest(), new NetworkCallbackHandler(activity, 11));
                } else {
                    // Mode 2 falls into the default branch and calls loadServers.
                    activity.runOnUiThread(new ServerUiRunnable(activity, 2));
                }
                break;
            default:
                Server_Activity_MP.loadServers(activity);
                break;
        }
    }
}
