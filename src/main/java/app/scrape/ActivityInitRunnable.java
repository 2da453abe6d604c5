/*
 * Runs one of three setup steps for the server-list screen, chosen by kind. Kind 0 decides from
 * connectivity how loading starts and, when an interstitial ad id is set, loads that ad. Kind 1
 * starts loading. Any other kind binds the server list to the RecyclerView and hides the progress
 * bar. Kind 0 posts a kind-1 instance to the UI thread, which chains the steps.
 */
package app.scrape;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.NetworkHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;

import ads.InterstitialLoadCallback;
import app.ui5.VideoListAdapter;
import app.util.HttpUtils;
import net.ixleza.NetworkCallbackHandler;

public final class ActivityInitRunnable implements Runnable {
    public final Server_Activity_JO activity;
    public final int kind;

    public ActivityInitRunnable(Server_Activity_JO activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        final Server_Activity_JO activity = this.activity;
        switch (i) {
            case 0:
                NetworkHelper.checkNotNull(activity);
                ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                // With no ConnectivityManager, or when isNetworkConnected(activity) is false, loading is posted
                // straight to the UI thread. Otherwise it waits on the registered network
                // callback.
                if (connectivityManager == null || !NetworkHelper.isNetworkConnected(activity)) {
                    activity.runOnUiThread(new ActivityInitRunnable(activity, 1));
                } else {
                    connectivityManager.registerNetworkCallback(LogRequestDialogUtils.internetNetworkRequest(), new NetworkCallbackHandler(activity, 9));
                }
                String str = activity.interstitialAdId;
                // A null or empty id skips the ad load, and the screen still loads its servers.
                if (str != null && !str.isEmpty()) {
                    AdRequest request = HttpUtils.newAdRequest();
                    InterstitialAd.load(activity, activity.interstitialAdId, request, new InterstitialLoadCallback(activity, 10));
                }
                return;
            case 1:
                Server_Activity_JO.startLoading(activity);
                return;
            default:
                // Fixed size lets RecyclerView skip re-measuring itself when items change. The
                // adapter is given the activity's servers list.
                activity.recyclerView.setHasFixedSize(true);
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.recyclerView.setAdapter(new VideoListAdapter(activity, activity.servers));
                // 8 is View.GONE, which hides the spinner once the list is in place.
                activity.progressBar.setVisibility(8);
                return;
        }
    }
}
