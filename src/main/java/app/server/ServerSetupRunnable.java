package app.server;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

import ads.InterstitialLoadCallback;
import ui.adapters.RewardedAdLoaderGf;
import app.util.HttpUtils;
import net.ixleza.NetworkCallbackHandler;

/** Runnables of Server_Activity_ZO; variant selected by {@code kind}.
 *  <ul>
 *  <li>0 — set up the server recycler: fixed size, linear layout manager, the server
 *      adapter, then hide the loading view</li>
 *  <li>1 — register the connectivity callback (or run variant 2 on the UI thread when that
 *      is not possible) and load the interstitial ad when an ad unit id is set</li>
 *  <li>any other — {@link Server_Activity_ZO#fetchServers}</li>
 *  </ul> */
public final class ServerSetupRunnable implements Runnable {

    public final int kind;

    public final Server_Activity_ZO activity;

    public ServerSetupRunnable(Server_Activity_ZO activity, int kind) {
        this.activity = activity;

        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Adapter content changes do not resize the recycler itself.
                activity.recyclerView.setHasFixedSize(true);
                LinearLayoutManager layoutManager= new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                activity.recyclerView.setLayoutManager(layoutManager);
                // The adapter gets activity.items, the list the extractor callbacks append to and
                // refresh.
                RewardedAdLoaderGf serverAdapter = new RewardedAdLoaderGf(activity, activity.items);
                activity.recyclerView.setAdapter(serverAdapter);
                activity.loadingView.setVisibility(View.GONE);
                break;
            case 1:
                com.bumptech.glide.NetworkHelper.checkNotNull(activity);
                ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                // A null ConnectivityManager or a false isNetworkConnected result falls back to variant 2, so
                // the servers still load without a network callback.
                if (cm != null && com.bumptech.glide.NetworkHelper.isNetworkConnected(activity)) {
                    cm.registerNetworkCallback(
                            LogRequestDialogUtils.internetNetworkRequest(),
                            new NetworkCallbackHandler(activity, 20)
                    );
                } else {
                    // Posted through runOnUiThread instead of fetching inline.
                    activity.runOnUiThread(new ServerSetupRunnable(activity, 2));
                }
                // Load the ad only when an ad unit id is set
                if (activity.adUnitId != null && !activity.adUnitId.isEmpty()) {
                    AdRequest adRequest = HttpUtils.adRequest();
                    InterstitialAd.load(activity,  activity.adUnitId, adRequest, new InterstitialLoadCallback(activity, 23));
                }
                break;
            default:

                // Reached from variant 1 when no network callback could be registered.
                Server_Activity_ZO.fetchServers(activity);
                break;
        }
    }
}
