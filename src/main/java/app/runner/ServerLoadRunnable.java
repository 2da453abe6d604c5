/*
 * Runs the server screen's loading steps by index. Index 0 binds the loaded server list to the
 * RecyclerView. Index 1 starts loading, either by registering a network callback or by falling
 * back to a direct load, and also requests an interstitial ad. Any other index calls
 * Server_Activity_FO.loadServers.
 */
package app.runner;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.NetworkHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_FO.Activity.Server_Activity_FO;

import app.episodes.ServerAdapter;

import ads.InterstitialLoadCallback;

import net.ixleza.NetworkCallbackHandler;

import util.HttpUtils;

public final class ServerLoadRunnable implements Runnable {
    public final int index;
    public final Server_Activity_FO activity;

    public ServerLoadRunnable(Server_Activity_FO activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                // A fixed size lets the RecyclerView skip measuring itself again when items
                // change. A vertical, non-reversed linear layout is set before the adapter.
                activity.serverList.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                activity.serverList.setLayoutManager(layoutManager);
                // The adapter is built over activity.servers at this moment, so the list must
                // already be filled; the progress view is hidden only after binding.
                ServerAdapter adapter = new ServerAdapter(activity, activity.servers);
                activity.serverList.setAdapter(adapter);
                activity.progressView.setVisibility(View.GONE);
                return;
            case 1:
                NetworkHelper.checkNotNull(activity);
                // getSystemService may return null, which the condition below checks before use.
                ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                // A callback is registered only when the service exists and isNetworkConnected passes.
                // Otherwise index 2 loads servers directly on the UI thread.
                if (connManager != null && NetworkHelper.isNetworkConnected(activity)) {
                    NetworkRequest networkRequest = LogRequestDialogUtils.internetNetworkRequest();
                    NetworkCallbackHandler networkCallback = new NetworkCallbackHandler(activity, 6);
                    connManager.registerNetworkCallback(networkRequest, networkCallback);
                } else {
                    // runOnUiThread runs the task at once when already on the main thread;
                    // otherwise it posts the task to that thread.
                    activity.runOnUiThread(new ServerLoadRunnable(activity, 2));
                }
                // The interstitial loads only when adUnitId is non-empty.
                if (activity.adUnitId != null && !activity.adUnitId.isEmpty()) {
                    AdRequest adRequest = HttpUtils.newAdRequest();
                    // The load finishes later, and its outcome goes to an InterstitialLoadCallback
                    // built with this activity.
                    InterstitialAd.load(activity, activity.adUnitId, adRequest, new InterstitialLoadCallback(activity, 6));
                }
                return;
            default:
                Server_Activity_FO.loadServers(activity);
        }
    }
}
