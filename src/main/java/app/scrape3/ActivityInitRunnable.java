/*
 * Runs one of three setup steps for the server-link screen, chosen by the mode given at
 * construction. Mode 0 checks connectivity. With no ConnectivityManager or no connection it posts
 * mode 1 to the UI thread; otherwise it registers a network callback for later changes. In both
 * cases it then starts loading an interstitial ad when an ad unit id is set. Mode 1 starts link
 * loading, and any other mode connects the recycler view to the activity's item list and hides the
 * progress bar.
 */
package app.scrape3;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;

import app.ui7.LinkAdapter;
import ads.InterstitialLoadCallback;
import net.ixleza.NetworkCallbackHandler;
import util.HttpUtils;

public final class ActivityInitRunnable implements Runnable {
    /**
     * Selects the branch in run(). Only 0 and 1 are named cases; every other value takes the
     * list-setup branch.
     */
    public final int mode;
    public final Server_Activity_FH activity;

    public ActivityInitRunnable(Server_Activity_FH activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.bumptech.glide.NetworkHelper.checkNotNull(activity);
                android.net.ConnectivityManager cm = (android.net.ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm == null || !com.bumptech.glide.NetworkHelper.isNetworkConnected(activity)) {
                    // With no connection, links are still loaded, through mode 1 on the UI thread.
                    // The network callback is registered only when a connection exists.
                    activity.runOnUiThread(new ActivityInitRunnable(activity, 1));
                } else {
                    cm.registerNetworkCallback(com.google.android.material.datepicker.LogRequestDialogUtils.internetNetworkRequest(), new NetworkCallbackHandler(activity, 5));
                }
                // A null or empty ad unit id skips the ad load. The connectivity step above has
                // already run either way.
                if (activity.adUnitId != null && !activity.adUnitId.isEmpty()) {
                    AdRequest adRequest = HttpUtils.buildAdRequest();
                    InterstitialAd.load(activity, activity.adUnitId, adRequest, new InterstitialLoadCallback(activity, 4));
                }
                return;
            case 1:
                Server_Activity_FH.loadLinks(activity);
                return;
            default:
                // Fixed size tells the RecyclerView that changes to its items do not change its
                // own dimensions.
                activity.recyclerView.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                activity.recyclerView.setLayoutManager(layoutManager);
                LinkAdapter adapter = new LinkAdapter(activity, activity.items);
                activity.recyclerView.setAdapter(adapter);
                activity.progressBar.setVisibility(View.GONE);
                return;
        }
    }

}
