/*
 * Runs one of three steps for a Server_Activity_PM. Kind 0 fills the server list with a vertical
 * LinearLayoutManager and a ServerAdapter over activity.items, then hides the progress view. Kind
 * 1 checks connectivity and either registers a NetworkCallbackHandler for internet-capable
 * networks or posts kind 2, and after that loads an interstitial if an ad unit id is set. Kind 2
 * and above reload the servers.
 */
package app.listener;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_PM.Activity.Server_Activity_PM;

import app.servers.ServerAdapter;
import util.HttpUtils;
import net.ixleza.NetworkCallbackHandler;
import ads.InterstitialLoadCallback;

public final class ServerActivityTask implements Runnable {
    public final int kind;
    public final Server_Activity_PM activity;

    public ServerActivityTask(Server_Activity_PM activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Server_Activity_PM activity = this.activity;
        switch (kind) {
            case 0:
                // The RecyclerView's own size does not depend on adapter contents, so changes to
                // the items need no relayout of the list itself.
                activity.videoList.setHasFixedSize(true);
                activity.videoList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                activity.videoList.setAdapter(new ServerAdapter(activity, activity.items));
                // 8 is View.GONE, so the progress view also stops taking layout space.
                activity.progressView.setVisibility(8);
                return;
            case 1:
                activity.getClass();
                com.bumptech.glide.NetworkHelper.checkNotNull(activity);
                ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Registers only when the service exists and a network is connected; otherwise it
                // posts kind 2, which reloads the servers directly.
                if (connectivityManager != null && com.bumptech.glide.NetworkHelper.isNetworkConnected(activity)) {
                    connectivityManager.registerNetworkCallback(LogRequestDialogUtils.internetNetworkRequest(), new NetworkCallbackHandler(activity, 12));
                } else {
                    activity.runOnUiThread(new ServerActivityTask(activity, 2));
                }
                // Runs in both connectivity cases; the loaded ad reaches the activity through an
                // InterstitialLoadCallback.
                if (activity.adUnitId != null && !activity.adUnitId.isEmpty()) {
                    AdRequest request = HttpUtils.newAdRequest();
                    InterstitialAd.load(activity, activity.adUnitId, request, new InterstitialLoadCallback(activity, 13));
                    return;
                }
                return;
            default:
                Server_Activity_PM.reloadServers(activity);
                return;
        }
    }
}
