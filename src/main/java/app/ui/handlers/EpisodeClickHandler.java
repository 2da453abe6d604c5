/*
 * Click listener for an episode screen whose behaviour is fixed by the action code given at
 * construction: action 0 closes the activity, and any other value retries loading. A retry first
 * checks the active network. When connected, it hides the list, shows the loading view, calls the
 * activity's loadData and hides the error layout. Otherwise it shows the error layout with the
 * offline icon and a fixed message.
 */
package app.ui.handlers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_YO.Activity.Episeod_Activity_YO;

public final class EpisodeClickHandler implements View.OnClickListener {
    public final int action;
    public final Episeod_Activity_YO activity;

    public EpisodeClickHandler(
            Episeod_Activity_YO activity,
            int action
    ) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Episeod_Activity_YO activity =this.activity;

        switch (action){
            case(0):
                activity.finish();
                break;

            default:

                ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when no network is active, so the null check
                // counts that case as offline.
                boolean connected = netInfo != null && netInfo.isConnected();
                if (connected){
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.loadingView.setVisibility(View.VISIBLE);
                    activity.loadData();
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
