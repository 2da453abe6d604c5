/*
 * Handles clicks for Server_Activity_ZO. Action 0 leaves through the interstitial ad when one is
 * available and otherwise finishes the activity at once. Any other value retries the server fetch,
 * but only when a connected network is found. Without one it shows the offline icon and message.
 */
package app.server;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

/** Click listener of Server_Activity_ZO; the action is selected by {@code action}.
 *  <ul>
 *  <li>0 — show the interstitial ad if loaded, else finish()</li>
 *  <li>any other — retry: if connected, reload the server list; otherwise show the
 *      offline message</li>
 *  </ul> */
public final class ServerActionClickListener implements View.OnClickListener {

    public final int action;
    public final Server_Activity_ZO activity;

    public ServerActionClickListener(Server_Activity_ZO activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        final Server_Activity_ZO a = activity;
        switch (action) {
            case 0:
                InterstitialAd ad = a.interstitialAd;
                // A null interstitialAd means no ad is available, so the activity finishes
                // directly; when an ad is shown, finish() is not called here.
                if (ad != null) {
                    ad.show(a);
                } else {
                    a.finish();
                }
                break;
            default:
                ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when no network is active, so isConnected is
                // only called on a non-null value.
                NetworkInfo nii = cm.getActiveNetworkInfo();
                boolean isConnected = nii != null && nii.isConnected();
                if (isConnected) {
                    // loadingView becomes visible before fetchServers; ServerHideProgressRunnable
                    // sets it back to GONE later.
                    a.loadingView.setVisibility(View.VISIBLE);
                    Server_Activity_ZO.fetchServers(a);
                    a.errorLayout.setVisibility(View.GONE);
                } else {
                    // The offline path does not fetch and leaves loadingView as it is; only the
                    // error layout is shown.
                    a.wifiIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    a.offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    a.errorLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
