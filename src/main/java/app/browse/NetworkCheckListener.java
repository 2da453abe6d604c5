/*
 * Retry button listener for HomeFragment that checks for a connected network before reloading.
 * When connected it shows the progress bar, calls loadHome and hides the error container;
 * otherwise it swaps in the offline icon and an Arabic no-connection message and shows the
 * container.
 */
package app.browse;

import android.content.Context;
import android.view.View;

import com.lanrivex.see.R;

public final class NetworkCheckListener implements View.OnClickListener {
    public final int mode;

    public final HomeFragment fragment;

    public NetworkCheckListener(HomeFragment fragment, int mode) {
        super();

        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view){
        // Both modes run identical steps, so the mode value does not change behaviour.
        switch(this.mode){
            case 0:
            // getActiveNetworkInfo returns null when no network is active, and the check below
            // treats that the same as a network that exists but is not connected.
            android.net.NetworkInfo networkInfo = ((android.net.ConnectivityManager)this.fragment.getActivity()
            .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            boolean connected = false;
            if(networkInfo != null && networkInfo.isConnected()) {
                connected = true;
            }

            if(connected) {
                // The progress bar is made visible before loadHome starts, so it is already
                // showing while the load runs; the error container is hidden only afterwards.
                this.fragment.progressBar.setVisibility(View.VISIBLE);
                this.fragment.loadHome();
                this.fragment.errorContainer.setVisibility(View.GONE);
            } else {
                this.fragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                this.fragment.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                this.fragment.errorContainer.setVisibility(View.VISIBLE);
            }

            return;
            default:
            android.net.NetworkInfo retryNetworkInfo = ((android.net.ConnectivityManager)this.fragment.getActivity()
            .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            boolean retryConnected = false;
            if(retryNetworkInfo != null && retryNetworkInfo.isConnected()) {
                retryConnected = true;
            }

            if(retryConnected) {
                this.fragment.progressBar.setVisibility(View.VISIBLE);
                this.fragment.loadHome();
                this.fragment.errorContainer.setVisibility(View.GONE);
            } else {
                this.fragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                this.fragment.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                this.fragment.errorContainer.setVisibility(View.VISIBLE);
            }

        }

    }
}
