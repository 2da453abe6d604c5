/*
 * Runnable bound to a Server_Activity_DS whose mode selects a setup step. Mode 0 attaches a
 * vertical list adapter over the activity's videoItems and hides the progress spinner. Mode 1
 * registers a network callback when a connection is reported, and otherwise posts mode 2 to the UI
 * thread; it also starts an interstitial ad load when an ad unit id is set. Any other mode,
 * including the mode 2 fallback, reloads the servers. So when the device is offline, mode 1 ends
 * up loading servers directly.
 */
package app.embed;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapters3.ServerListAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;

import ads.InterstitialLoadCallback;

import util.HttpUtils;

import net.ixleza.NetworkCallbackHandler;

public final class ActivityInitTask implements Runnable {

    public final int mode;
    public final Server_Activity_DS activity;


    public ActivityInitTask(Server_Activity_DS server_Activity_DS, int a) {
        this.mode = a;
        this.activity = server_Activity_DS;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // setHasFixedSize(true) tells the RecyclerView that changes to the adapter's
                // contents do not change its own size.
                this.activity.videoList.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
                this.activity.videoList.setLayoutManager(linearLayoutManager2);
                ServerListAdapter videoAdapterTv = new ServerListAdapter( this.activity, this.activity.videoItems);
                this.activity.videoList.setAdapter(videoAdapterTv);
                // 8 is the value of View.GONE, so the spinner is removed from layout once the
                // adapter is set.
                this.activity.progressAnim.setVisibility(8);
                break;

            case 1:
                Server_Activity_DS server_Activity_DS = this.activity;
                server_Activity_DS.getClass();
                com.bumptech.glide.NetworkHelper.checkNotNull(server_Activity_DS);
                ConnectivityManager connectivityManager = (ConnectivityManager) server_Activity_DS.getSystemService(Context.CONNECTIVITY_SERVICE);
                // The callback is registered only when both a ConnectivityManager exists and the
                // helper reports a connection. If either fails, mode 2 is posted and reaches the
                // default branch.
                if (connectivityManager != null && com.bumptech.glide.NetworkHelper.isNetworkConnected(server_Activity_DS)) {
                    connectivityManager.registerNetworkCallback(LogRequestDialogUtils.internetNetworkRequest(), new NetworkCallbackHandler(server_Activity_DS,4));
                } else {
                    server_Activity_DS.runOnUiThread(new ActivityInitTask(server_Activity_DS,2));
                }

                // Skips the ad request when adUnitId is null or empty. Otherwise an interstitial
                // load starts and its result goes to an InterstitialLoadCallback in mode 2.
                if (!(server_Activity_DS.adUnitId == null || server_Activity_DS.adUnitId.isEmpty())) {
                    AdRequest build2 = HttpUtils.f();
                    InterstitialAd.load(server_Activity_DS, server_Activity_DS.adUnitId, build2, new InterstitialLoadCallback(server_Activity_DS,2));
                }
                break;

            default:
                Server_Activity_DS.loadServers(this.activity);
                break;

        }
    }
}
