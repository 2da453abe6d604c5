/*
 * Runs one of three steps for a Server_Activity_BN screen, chosen by kind. Kind 0 decides when
 * loading may start: it either hands a kind 1 task to runOnUiThread at once, or registers a
 * NetworkCallbackHandler that carries the work on when the network request is met. Kind 1 calls
 * the activity's static loadServers. Any other kind attaches serverList to the RecyclerView after
 * loading, so loading and list display happen in separate runs of this class.
 */
package app.actions;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ServerListAdapter;
import com.bumptech.glide.NetworkHelper;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_BN.Activity.Server_Activity_BN;

import net.ixleza.NetworkCallbackHandler;

import java.util.ArrayList;

public final class ServerActivityTask implements Runnable {
    public final int kind;
    public final Server_Activity_BN activity;

    public ServerActivityTask(Server_Activity_BN serverActivity, int i) {
        this.kind = i;
        this.activity = serverActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Server_Activity_BN serverActivity = this.activity;
        switch (i) {
            case 0:
                NetworkHelper.checkNotNull(serverActivity);
                // getSystemService may return null, so the check below keeps the registration call
                // from running on a null manager.
                ConnectivityManager connectivityManager = (ConnectivityManager) serverActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager == null || !NetworkHelper.isNetworkConnected(serverActivity)) {
                    // No way to watch the network: load right away
                    serverActivity.runOnUiThread(new ServerActivityTask(serverActivity, 1));
                    return;
                }
                // The request comes from internetNetworkRequest; the handler is built with kind 1,
                // and what it does once a matching network is reported lives in
                // NetworkCallbackHandler.
                connectivityManager.registerNetworkCallback(LogRequestDialogUtils.internetNetworkRequest(), new NetworkCallbackHandler(serverActivity, 1));
                return;
            case 1:
                Server_Activity_BN.loadServers(serverActivity);
                return;
            default:
                serverActivity.serverRecycler.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(serverActivity, LinearLayoutManager.VERTICAL, false);
                serverActivity.serverRecycler.setLayoutManager(linearLayoutManager);
                ArrayList arrayList = serverActivity.serverList;
                ServerListAdapter serverListAdapter = new ServerListAdapter(0, serverActivity, arrayList);
                serverActivity.serverRecycler.setAdapter(serverListAdapter);
                // 8 is View.GONE and 0 is View.VISIBLE: the spinner is hidden, and the empty view
                // shows only when serverList holds no entries.
                serverActivity.progressBar.setVisibility(8);
                serverActivity.emptyView.setVisibility(arrayList.isEmpty() ? 0 : 8);
                return;
        }
    }
}
