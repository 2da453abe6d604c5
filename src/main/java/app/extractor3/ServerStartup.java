/*
 * Drives the startup of the server screen on a Server_Activity_SV, with the action chosen by step.
 * Step 0 registers a NetworkCallbackHandler (code 18) when a connection exists, and otherwise
 * posts step 1 to the UI thread; in both cases it then starts loading an interstitial ad. Step 1
 * loads the server list. Any other step sets up a vertical list over the activity's links and
 * hides the progress view.
 */
package app.extractor3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

import ads.InterstitialLoadCallback;
import app.landario.RewardedServerAdapter;
import net.ixleza.NetworkCallbackHandler;
import util.HttpUtils;

public final class ServerStartup implements Runnable {
    public final int step;
    public final Server_Activity_SV activity;

    public ServerStartup(Server_Activity_SV activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kamo = this.step;
        Server_Activity_SV msClass = this.activity;
        switch (kamo) {
            case 0:
                msClass.getClass();
                // Fails fast on a missing activity before it is used as a Context for
                // getSystemService.
                com.bumptech.glide.NetworkHelper.checkNotNull(msClass);

                ConnectivityManager connectivityManager = (ConnectivityManager) msClass.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Both the service and an active connection are needed; with no service or no
                // connection, the list is loaded at once instead of waiting for a network
                // callback.
                if (connectivityManager != null && com.bumptech.glide.NetworkHelper.isNetworkConnected(msClass)) {
                    NetworkRequest netzwerk = com.google.android.material.datepicker.LogRequestDialogUtils.internetNetworkRequest();
                    // Code 18 selects the handler's behaviour when the network becomes available;
                    // the activity is stored as its target.
                    NetworkCallbackHandler retrieveManager = new NetworkCallbackHandler(msClass, 18);
                    connectivityManager.registerNetworkCallback(netzwerk, retrieveManager);
                } else {
                    // runOnUiThread makes sure loadServerList runs on the UI thread, whichever
                    // thread runs this step.
                    msClass.runOnUiThread(new ServerStartup(msClass, 1));
                }
                // The interstitial ad is requested only when adUnitId is non-null and non-empty.
                if (msClass.adUnitId == null || msClass.adUnitId.isEmpty()) {
                }else{
                    AdRequest adRequest = HttpUtils.newAdRequest();
                    // Results of the ad load arrive in InterstitialLoadCallback with code 21,
                    // bound to the same activity.
                    InterstitialAd.load(msClass, msClass.adUnitId, adRequest, new InterstitialLoadCallback(msClass, 21));
                }
                break;

            case 1:
                Server_Activity_SV.loadServerList(msClass);
                break;

            default:

                // Fixed size is declared because the list's bounds do not depend on its item
                // count, which lets the list skip relayout when items change.
                msClass.videoList.setHasFixedSize(true);
                // The adapter wraps the activity's links list, so items
                // added there appear once the adapter is notified.
                LinearLayoutManager lin = new LinearLayoutManager(msClass, LinearLayoutManager.VERTICAL, false);
                msClass.videoList.setLayoutManager(lin);
                RewardedServerAdapter adapClass = new RewardedServerAdapter(msClass, msClass.links);
                msClass.videoList.setAdapter(adapClass);

                // 8 is View.GONE, so the spinner is removed from layout once the list is attached.
                msClass.progressView.setVisibility(8);
        }
    }
}
