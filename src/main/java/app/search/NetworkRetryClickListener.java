/*
 * Retries the home-page load when its view is tapped, but only if the device reports an active,
 * connected network; otherwise it shows the offline container with a wifi-off icon and message.
 * Both kinds behave identically.
 */
package app.search;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;

public final class NetworkRetryClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment owner;

    public NetworkRetryClickListener(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.owner = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        NetworkInfo networkInfo;
        int i = this.kind;
        HomeFragment homeFragment = this.owner;
        switch (i) {
            case 0:
                // getActivity() is not checked, so the click must arrive while the fragment is
                // attached.
                networkInfo = ((ConnectivityManager) homeFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // A connected network shows the loading animation, starts loadHomeData and hides
                // the offline container, in that order.
                if (networkInfo != null && networkInfo.isConnected()) {
                    homeFragment.loadingAnimation.setVisibility(0);
                    homeFragment.loadHomeData();
                    homeFragment.offlineContainer.setVisibility(8);
                    return;
                }
                // With no active network, or one that is not connected, the offline container is
                // made visible with the wifi-off icon and a fixed Arabic message.
                homeFragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                homeFragment.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                homeFragment.offlineContainer.setVisibility(0);
                return;
            // Same logic as case 0, including the need for the fragment to be attached.
            default:
                networkInfo = ((ConnectivityManager) homeFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    homeFragment.loadingAnimation.setVisibility(0);
                    homeFragment.loadHomeData();
                    homeFragment.offlineContainer.setVisibility(8);
                    return;
                }
                homeFragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                homeFragment.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                homeFragment.offlineContainer.setVisibility(0);
                return;
        }
    }
}
