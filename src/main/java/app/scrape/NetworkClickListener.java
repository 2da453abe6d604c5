/*
 * Handles a click on the server screen in one of two ways, chosen by kind: leaving the screen, or
 * retrying the server load after checking network connectivity.
 */
package app.scrape;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;

public final class NetworkClickListener implements View.OnClickListener {
   public NetworkClickListener(Server_Activity_JO activity,  int kind) {
this.kind = kind ; this.activity = activity; }
   @Override
   public final void onClick(View view) {
      switch(this.kind) {
	   case 0:
             // A loaded interstitial ad is shown instead of finishing; the activity finishes
             // directly only when none is loaded.
             if (this.activity.interstitialAd != null) {
                 this.activity.interstitialAd.show(this.activity);
             } else {
                 this.activity.finish();
             }
            break;
            default:
              final Server_Activity_JO activity =this.activity;
              ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
              NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
              // getActiveNetworkInfo returns null when no network is active, so the null check
              // treats that case as offline.
              boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

              if (isConnected) {
                  activity.progressBar.setVisibility(View.VISIBLE);
                  // The progress bar is shown before loadServers starts, and the offline layout is
                  // hidden afterwards.
                  Server_Activity_JO.loadServers(activity);
                  activity.noInternetLayout.setVisibility(View.GONE);
              } else {
                  activity.noInternetImage.setImageResource(R.drawable.baseline_wifi_off_24);
                  activity.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                  activity.noInternetLayout.setVisibility(View.VISIBLE);
              }
      }
   }
    public final Server_Activity_JO activity;
    // 0 closes the screen, anything else retries loading
    public final int kind;
}
