/*
 * Handles a tap on the home screen's retry button by checking the device's active network, then
 * either restarting the home load or keeping the offline message shown. It acts directly on the
 * views and refreshHome of the HomeFragment it holds, so it must only be attached after that
 * fragment's views exist. Kind 0 is wired by onCreateView and kind 1 by showRetryButton, and both
 * kinds run the same steps.
 */
package app.home3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;

// Top-level class implementing View.OnClickListener
public final class ConnectionRetryListener implements View.OnClickListener {
   /**
    * Only picks the switch branch; no value changes what a click does.
    */
   public final int kind;
    public final HomeFragment fragment;

    public ConnectionRetryListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
      switch (kind) {
         case 0:
            {
                ConnectivityManager manager = (ConnectivityManager) this.fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

                // A null result means there is no default network, which counts as offline just
                // like a network that exists but is not connected.
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                boolean connected = networkInfo != null && networkInfo.isConnected();
                if (connected) {
                    // The spinner is shown before refreshHome so it is visible while the new load
                    // runs, and the offline layout is hidden once loading has begun.
                    this.fragment.progressAnimation.setVisibility(View.VISIBLE);
                    this.fragment.refreshHome();
                    this.fragment.noInternetLayout.setVisibility(View.GONE);
                } else {
                    this.fragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    this.fragment.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    this.fragment.noInternetLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
         default:
            {
               ConnectivityManager manager = (ConnectivityManager) this.fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

               NetworkInfo networkInfo = manager.getActiveNetworkInfo();
               boolean connected = networkInfo != null && networkInfo.isConnected();
               if (connected) {
                  this.fragment.progressAnimation.setVisibility(View.VISIBLE);
                  this.fragment.refreshHome();
                  this.fragment.noInternetLayout.setVisibility(View.GONE);
               } else {
                  this.fragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                  this.fragment.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                  this.fragment.noInternetLayout.setVisibility(View.VISIBLE);
               }
               break;
            }
      }
    }
}
