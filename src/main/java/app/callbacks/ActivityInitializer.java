/*
 * Runs one of three startup steps for the server-list screen, chosen by type. Type 0 checks
 * connectivity and either registers a network callback (a NetworkCallbackHandler with mode 2) or
 * posts a type 1 instance to the main thread. Type 1 starts server loading. Any other type
 * connects the RecyclerView to the activity's video item list and hides the loading view.
 */
package app.callbacks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;

import app.adapter.ServerListAdapter;
import net.ixleza.NetworkCallbackHandler;

public final class ActivityInitializer implements Runnable {
    public final int type;
    public final Server_Activity_BO activity;

    public ActivityInitializer(Server_Activity_BO activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
            Server_Activity_BO activity = this.activity;
            switch (type) {
                case 0: {
                    com.bumptech.glide.NetworkHelper.checkNotNull(activity);
                    ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // Wait for the network when it can be watched, otherwise load right away
                    if (connectivityManager != null && com.bumptech.glide.NetworkHelper.isNetworkConnected(activity)) {
                        // When this branch runs, nothing here starts loading; what happens next is
                        // left to the registered handler.
                        connectivityManager.registerNetworkCallback(com.google.android.material.datepicker.LogRequestDialogUtils.internetNetworkRequest(),
                                new NetworkCallbackHandler(activity, 2));
                    } else {
                        activity.runOnUiThread(new ActivityInitializer(activity, 1));
                    }
                    break;
                }
                case 1:
                    Server_Activity_BO.loadServers(activity);
                    break;
                // This case touches views, so it must run on the main thread. The adapter receives
                // activity.videoItems with mode 1.
                default: {
                    activity.recyclerView.setHasFixedSize(true);
                    LinearLayoutManager layoutManagerNew = new LinearLayoutManager(activity);
                    activity.recyclerView.setLayoutManager(layoutManagerNew);
                    ServerListAdapter serverListAdapterNew = new ServerListAdapter(1, activity, activity.videoItems);
                    activity.recyclerView.setAdapter(serverListAdapterNew);
                    activity.loadingView.setVisibility(View.GONE);
                    break;
                }
            }
    }
    }
