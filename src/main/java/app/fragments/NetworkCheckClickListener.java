/*
 * Click handler that checks the active network and then either restarts loading of the home
 * content or shows the no-connection message. The kind does not change which steps run.
 */
package app.fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;

public final class NetworkCheckClickListener implements View.OnClickListener {
   public final int kind;
   public final HomeFragment fragment;

   public NetworkCheckClickListener(HomeFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      HomeFragment fragment = this.fragment;
      boolean connected;
      NetworkInfo networkInfo;
      switch(this.kind) {
         case 0:
            // getActiveNetworkInfo returns null when no network is active. That case counts as not
            // connected, as does a network that exists but is not connected.
            networkInfo = ((ConnectivityManager)fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            connected = networkInfo != null && networkInfo.isConnected() ? true : false;
            if (connected) {
               // The loading animation is shown before loadContent starts, and the offline panel
               // is then hidden (8 is View.GONE).
               fragment.loadingAnimation.setVisibility(View.VISIBLE);
               fragment.loadContent();
               fragment.offlineContainer.setVisibility(8);
            } else {
               // Without a connection, the wifi-off image and the no-connection message are set,
               // and the panel is shown (0 is View.VISIBLE).
               fragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
               fragment.offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
               fragment.offlineContainer.setVisibility(0);
            }
            break;
         default:
            networkInfo = ((ConnectivityManager)fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            connected = networkInfo != null && networkInfo.isConnected() ? true : false;
            if (connected) {
               fragment.loadingAnimation.setVisibility(View.VISIBLE);
               fragment.loadContent();
               fragment.offlineContainer.setVisibility(8);
            } else {
               fragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
               fragment.offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
               fragment.offlineContainer.setVisibility(0);
            }
      }

   }
}
