/*
 * Starts up and fills the server screen of a Server_Activity_CM, chosen by kind. Kind 0 registers
 * a network callback when connected, or else posts kind 1 to the UI thread, and then starts an
 * interstitial load when siteUrl is set. Kind 1 loads the server config. Any other kind binds the
 * video list to a ServerAdapter and hides the progress animation.
 */
package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import androidx.recyclerview.widget.LinearLayoutManager;

import net.ixleza.NetworkCallbackHandler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;

import app.ui.adapter.ServerAdapter;

import util.HttpUtils;

public final class InitTask implements Runnable {
    public final Server_Activity_CM activity;
    public final int kind;

    public InitTask(Server_Activity_CM activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Server_Activity_CM cm = this.activity;
                com.bumptech.glide.NetworkHelper.checkNotNull(cm);
                // getSystemService can return null. Without a manager, or when isNetworkConnected is false, no
                // network callback is registered and the config is loaded straight away on the UI
                // thread via kind 1.
                ConnectivityManager systemService = (ConnectivityManager) cm.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (systemService != null && com.bumptech.glide.NetworkHelper.isNetworkConnected(cm)) {
                    NetworkRequest networkRequest = LogRequestDialogUtils.internetNetworkRequest();
                    // When connected, the work goes to a NetworkCallbackHandler with code 3 built
                    // on the same activity, and kind 1 is not posted in this branch.
                    systemService.registerNetworkCallback(networkRequest, new NetworkCallbackHandler(cm, 3));
                } else {
                    cm.runOnUiThread(new InitTask(cm, 1));
                }

                String str = cm.siteUrl;
                // A null or empty siteUrl skips the ad; otherwise siteUrl is passed to
                // InterstitialAd.load as the ad unit id, and InterstitialLoadCallback kind 0
                // stores the result on this activity.
                if (str != null && !str.isEmpty()) {
                    AdRequest adRequest = HttpUtils.buildAdRequest();
                    InterstitialAd.load(cm, cm.siteUrl, adRequest, new InterstitialLoadCallback(cm, 0));
                    return;
                }
                return;
            case 1:
                Server_Activity_CM.loadServerConfig(this.activity);
                return;
            default:
                Server_Activity_CM listActivity = this.activity;
                // Fixed size tells RecyclerView that adapter changes do not alter its own size,
                // and the adapter wraps the activity's items list.
                listActivity.videoList.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(listActivity);

                listActivity.videoList.setLayoutManager(linearLayoutManager);
                ServerAdapter adapter = new ServerAdapter(listActivity, listActivity.items);

                listActivity.videoList.setAdapter(adapter);
                listActivity.progressAnimation.setVisibility(8);
                return;
        }
    }
}
