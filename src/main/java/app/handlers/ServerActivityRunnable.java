/*
 * Runs the server screen's steps, with the mode choosing the step. Mode 0 hides the progress
 * animation. Mode 1 checks connectivity and either registers a network callback or posts mode 2,
 * and also starts an interstitial ad load. Mode 2 loads the list of web servers. Any other mode
 * builds the vertical list over the activity's sourceUrls. Steps that touch views are meant to be
 * posted with runOnUiThread.
 */
package app.handlers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;

import app.ui.media.RewardedAdLoaderUe;
import ads.InterstitialLoadCallback;
import net.ixleza.NetworkCallbackHandler;
import util.HttpUtils;

public final class ServerActivityRunnable implements Runnable {
    public final int mode;
    public final Server_Activity_SO activity;

    public ServerActivityRunnable(Server_Activity_SO activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Server_Activity_SO activity = this.activity;
        switch (mode) {
            // Hides only the progress animation and changes nothing else on screen.
            case 0:
                activity.progressAnimation.setVisibility(View.GONE);
                break;
            case 1: {
                // The helper validates the activity before it is used as a Context for the system
                // service and the connectivity check.
                com.bumptech.glide.NetworkHelper.checkNotNull(activity);
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Wait for the network when available, otherwise load straight away
                if (connectivityManager != null && com.bumptech.glide.NetworkHelper.isNetworkConnected(activity)) {
                    // On the connected path, server loading is left to the callback object
                    // registered here, not run directly. A null ConnectivityManager falls through
                    // to the direct load.
                    ConnectivityManager.NetworkCallback networkCallback =
                            new NetworkCallbackHandler(activity, 17);
                    connectivityManager.registerNetworkCallback(
                            com.google.android.material.datepicker.LogRequestDialogUtils.internetNetworkRequest(), networkCallback);
                } else {
                    activity.runOnUiThread(new ServerActivityRunnable(activity, 2));
                }
                // When adUnitId is null or empty, no ad is requested.
                if (activity.adUnitId != null && !activity.adUnitId.isEmpty()) {
                    // The ad request and result callback are independent of the network branch
                    // above, so an ad can load whichever way the server list is started.
                    AdRequest adRequest = HttpUtils.buildAdRequest();
                    InterstitialAd.load(activity, activity.adUnitId, adRequest,
                            new InterstitialLoadCallback(activity, 19));
                }
                break;
            }
            case 2:
                Server_Activity_SO.loadWebServers(activity);
                break;
            default: {
                // The adapter holds the activity's sourceUrls list itself, so later additions to
                // that list are what the other callbacks refresh into view.
                activity.videoList.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                activity.videoList.setLayoutManager(layoutManager);
                RewardedAdLoaderUe adapter = new RewardedAdLoaderUe(activity, activity.sourceUrls);
                activity.videoList.setAdapter(adapter);
                activity.progressAnimation.setVisibility(View.GONE);
                break;
            }
        }
    }
}
