/*
 * Click handler for the episode screen: action 0 closes the activity, and any other value retries
 * loading after checking connectivity. A retry picks one of two loaders based on the activity's
 * source type. Before loading, it hides the list and shows the spinner, and the reload's
 * completion reverses them.
 */
package app.episode;

import android.app.Service;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_PO.Activity.Episeod_Activity_PO;

public final class RetryClickListener implements View.OnClickListener {
   public final int action;

    public final Episeod_Activity_PO activity;

    public RetryClickListener(Episeod_Activity_PO activity, int n) {
        this.action = n;
        this.activity = activity;
    }

    private void dispatch() {
        this.activity.finish();
    }

    // Reloads the episodes when a network connection is available, otherwise shows the offline message.
    private void evaluate() {
        Episeod_Activity_PO current = this.activity;
        Object cm = current.getSystemService(Service.CONNECTIVITY_SERVICE);
        final ConnectivityManager cm_mngr = (ConnectivityManager) cm;
        // Set only when an active network exists and reports itself connected. A null NetworkInfo
        // keeps this false.
        boolean is_connected = false;
        NetworkInfo active_net = cm_mngr.getActiveNetworkInfo();
        if (active_net != null && active_net.isConnected()) {
            is_connected = true;
        }
        if (is_connected) {
            activity.recyclerView.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.VISIBLE);
            String type = current.sourceType;
            String typeCheck = current.sourceType;
            // A non-empty source type containing "2" selects paged loading from page 1, using the
            // stored URL and id. A null or empty source type falls back to loadEpisodes().
            if (type != null && !typeCheck.isEmpty() && activity.sourceType.contains("2")) {
                activity.requestPage(activity, 1, current.requestUrl, activity.requestId);
                // The load-more view is hidden while the list restarts from page 1.
                current.loadMoreView.setVisibility(8);
            } else {
                current.loadEpisodes();
            }
            // In both online branches the error panel is hidden before any result arrives.
            activity.errorLayout.setVisibility(View.GONE);
        } else {
            activity.errorIcon.setImageResource(R.drawable.baseline_wifi_off_24);
            activity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
            activity.errorLayout.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public final void onClick(View view) {
        int n = action;
        switch (n) {
            case 0: {
                dispatch();
                return;
            }


            default: {
                evaluate();
            }
        }
    }
}
