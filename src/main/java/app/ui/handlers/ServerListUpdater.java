/*
 * Runnable for the server screen: action 0 starts a load through the static loadServers, and any
 * other action renders the loaded list. Rendering builds a fresh vertical LinearLayoutManager and
 * a new ServerListAdapter over servers on each run, replacing any previous adapter, then hides the
 * loading view.
 */
package app.ui.handlers;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ServerListAdapter;

import com.lanrivex.see.Server_YO.Activity.Server_Activity_YO;

public final class ServerListUpdater implements Runnable{
    public final int action;
    public final Server_Activity_YO activity;

    public ServerListUpdater(Server_Activity_YO activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void run() {
        Server_Activity_YO activity =this.activity;
        switch (action){
            case(0):
                Server_Activity_YO.loadServers(activity);
                break;

            default:

                // setHasFixedSize tells RecyclerView that item changes do not alter its own size.
                activity.recyclerView.setHasFixedSize(true);
                LinearLayoutManager layoutManager =  new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                activity.recyclerView.setLayoutManager(layoutManager);
                ServerListAdapter adapter = new ServerListAdapter(6, activity,activity.servers);
                activity.recyclerView.setAdapter(adapter);
                activity.loadingView.setVisibility(View.GONE);

                break;
        }
    }
}
