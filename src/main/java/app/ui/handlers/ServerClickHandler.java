/*
 * Click listener for the server screen: action 0 finishes the activity, and any other action
 * retries. A retry checks the active network. When online, it shows the loading view, calls the
 * static loadServers with the activity and hides the error layout. When offline, it shows the
 * error layout with the offline icon and text. Unlike the episode handler, it does not hide the
 * list before reloading.
 */
package app.ui.handlers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_YO.Activity.Server_Activity_YO;

public final class ServerClickHandler implements View.OnClickListener{
    public final int action ;
    public final Server_Activity_YO activity ;

    public ServerClickHandler(Server_Activity_YO activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Server_Activity_YO activity = this.activity ;
        switch (action){
            case(0):
                activity.finish();
                break;

            default:
                ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                // A null NetworkInfo, which means no network is active, counts as offline.
                boolean connected = netInfo != null && netInfo.isConnected();
                if (connected){
                    activity.loadingView.setVisibility(View.VISIBLE);
                    Server_Activity_YO.loadServers(activity);
                    activity.errorLayout.setVisibility(View.GONE);
                } else{
                    activity.errorIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.errorLayout.setVisibility(View.VISIBLE);
                }
                break;
        }


    }
}
