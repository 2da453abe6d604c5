/*
 * Runs one setup step on the server-list screen, picked by the mode given at construction. Mode 0
 * gives the activity's recycler view a vertical linear layout and an adapter over the activity's
 * items, then hides the progress animation. Mode 1 registers a network callback when a connection
 * is present, and otherwise re-posts itself in mode 2. It also starts an interstitial ad load when
 * a session token is set. Any other mode calls the static loadServerList. Mode 0 reads
 * recyclerView, items and progressAnimation from the activity, so they must be set before it runs.
 */
package app.extractor2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;

import ads.InterstitialLoadCallback;
import app.ui6.RewardedAdLoaderMe;
import net.ixleza.NetworkCallbackHandler;
import net.util.HttpUtils;

public final class ActivityInitTask implements Runnable {
    public final int mode;
    public final Server_Activity_SA activity;

    public ActivityInitTask(Server_Activity_SA activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Server_Activity_SA sa = activity;

        switch (mode) {
            case 0:
                // Fixed size lets the recycler view skip re-measuring itself when item contents
                // change.
                sa.recyclerView.setHasFixedSize(true);
                LinearLayoutManager manager = new LinearLayoutManager(sa);  //vertical
                sa.recyclerView.setLayoutManager(manager);
                RewardedAdLoaderMe adapterMain = new RewardedAdLoaderMe(activity, sa.items);
                sa.recyclerView.setAdapter(adapterMain);
                sa.progressAnimation.setVisibility(View.GONE);
                break;

            case 1:
                com.bumptech.glide.NetworkHelper.checkNotNull(activity);


                ConnectivityManager connectivityManager1 = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager1 != null && com.bumptech.glide.NetworkHelper.isNetworkConnected(activity)) {
                    NetworkRequest networkRequest = LogRequestDialogUtils.internetNetworkRequest();
                    connectivityManager1.registerNetworkCallback(networkRequest, new NetworkCallbackHandler(activity, 15));
                } else {
                    // With no connectivity manager or no connection, this task runs again in mode
                    // 2, which falls to the default branch and loads the server list directly.
                    activity.runOnUiThread(new ActivityInitTask(activity, 2));
                }

                // A null or empty token skips the ad load; the same token is passed to
                // InterstitialAd.load on the next lines.
                if (sa.sessionToken != null && !sa.sessionToken.isEmpty()) {
                    // Load the interstitial ad
                    AdRequest adQ = HttpUtils.buildAdRequest();
                    InterstitialAd.load(activity, activity.sessionToken, adQ, new InterstitialLoadCallback(activity, 17));
                }
                break;

            default:
                Server_Activity_SA.loadServerList(activity);
        }
    }
}
