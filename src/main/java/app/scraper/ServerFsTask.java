/*
 * Runs one of three steps of the FS server screen, chosen by mode. Mode 0 binds the loaded items
 * to the video list, mode 1 sets up connectivity watching and loads an interstitial ad, and any
 * other mode starts a server load. When the device is offline, mode 1 posts a mode-2 instance of
 * this same class to the UI thread, so the task chains into itself.
 */
package app.scraper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.ServerListAdapter;

import com.bumptech.glide.NetworkHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_FS.Activity.Server_Activity_FS;

import ads.InterstitialLoadCallback;

import util.HttpUtils;

import net.ixleza.NetworkCallbackHandler;

public final class ServerFsTask implements Runnable {

    public final int mode;

    public final Server_Activity_FS activity;

    public ServerFsTask(Server_Activity_FS activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            // show the loaded server list
            case 0: {
                // setHasFixedSize(true) tells the RecyclerView that changes to its content never
                // change its own size.
                activity.videoList.setHasFixedSize(true);
                LinearLayoutManager videoList = new LinearLayoutManager(activity);
                activity.videoList.setLayoutManager(videoList);
                // The adapter wraps activity.items as it stands now, so the list must be filled
                // before this mode runs.
                ServerListAdapter adapter = new ServerListAdapter(activity, activity.items);
                activity.videoList.setAdapter(adapter);
                activity.progressView.setVisibility(View.GONE);
                break;
            }
            // watch connectivity and load the interstitial ad
            case 1: {
                NetworkHelper.checkNotNull(activity);
                ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                // A network callback is registered only when a manager exists and a connection is
                // already up. Otherwise the else branch posts mode 2, which falls to the default
                // case and calls loadServers.
                if (cm != null && NetworkHelper.isNetworkConnected(activity))
                    cm.registerNetworkCallback(LogRequestDialogUtils.internetNetworkRequest(), new NetworkCallbackHandler(activity, 7));
                else
                    activity.runOnUiThread(new ServerFsTask(activity, 2));

                // A null or empty adUnitId skips the ad request entirely.
                if (activity.adUnitId != null && !activity.adUnitId.isEmpty()) {
                    AdRequest http = HttpUtils.newAdRequest();

                    // The load result arrives later through InterstitialLoadCallback mode 8, not
                    // through this call.
                    InterstitialAd.load(
                            activity,
                            activity.adUnitId,
                            http,
                            new InterstitialLoadCallback(activity, 8));

                }
                break;
            }
            default: {
                Server_Activity_FS.loadServers(activity);
                break;
            }
        }
    }
}
