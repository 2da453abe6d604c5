/*
 * A Runnable whose mode picks one of three jobs on a server-list activity. Mode 0 checks
 * connectivity, then either registers a network callback or posts mode 1, and loads an
 * interstitial when an ad unit is set. Mode 1 runs the connection-lost handling. Any other mode
 * wires the RecyclerView to a ServerAdapter over the activity's videoLinks and hides the progress
 * view. Because mode 0 posts a mode 1 instance through runOnUiThread, one class serves both the
 * start checks and the UI-thread follow-up, and every path reads the activity's fields.
 */
package app.player;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.NetworkHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

import net.ixleza.NetworkCallbackHandler;
import ads.InterstitialLoadCallback;
import app.drama.ServerAdapter;
import util.HttpUtils;

public final class ActivityStartTask implements Runnable {
    /**
     * 0 runs the start checks, 1 the connection-lost handling; every other value, negatives
     * included, falls to the list setup.
     */
    public final int mode;

    public final Server_Activity_RO activity;

    public ActivityStartTask(Server_Activity_RO activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                NetworkHelper.checkNotNull(activity);

                // getSystemService can return null, so the manager is checked before use below.
                ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                // The network callback is registered only when the manager exists and isNetworkConnected
                // returns true. Otherwise mode 1 is posted to the UI thread to run the
                // connection-lost handling.
                if (connectivityManager != null && NetworkHelper.isNetworkConnected(activity)) {
                    connectivityManager.registerNetworkCallback(LogRequestDialogUtils.internetNetworkRequest(),
                            new NetworkCallbackHandler(activity, 14));
                } else {
                    // runOnUiThread keeps onConnectionLost on the UI thread, whichever thread runs
                    // mode 0.
                    activity.runOnUiThread(new ActivityStartTask(activity, 1));
                }

                // The interstitial is requested only when adUnitId is non-null and non-empty.
                if (activity.adUnitId != null && !activity.adUnitId.isEmpty()) {
                    AdRequest adRequest2 = HttpUtils.buildAdRequest();
                    // InterstitialAd.load returns at once; the loaded ad or the failure arrives
                    // later through InterstitialLoadCallback.
                    InterstitialAd.load(activity, activity.adUnitId, adRequest2, new InterstitialLoadCallback(activity, 15));
                }

                break;
            case 1:
                Server_Activity_RO.onConnectionLost(activity);
                break;
            default:
                // Tells RecyclerView that item changes do not alter the list view's own size.
                activity.recyclerView.setHasFixedSize(true);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

                activity.recyclerView.setLayoutManager(linearLayoutManager);

                // The adapter is built over videoLinks as it stands when this mode runs.
                ServerAdapter adapter = new ServerAdapter(
                        activity,
                        activity.videoLinks
                );

                activity.recyclerView.setAdapter(adapter);

                // The progress view is hidden only after the adapter is attached.
                activity.progressView.setVisibility(View.GONE);
                break;
        }
    }
}
