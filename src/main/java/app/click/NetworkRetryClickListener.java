/*
 * Retries the home-screen load when tapped, after checking whether the device has an active
 * network connection. Both mode branches do the same work. With a connection they show the
 * fragment's progress bar, call loadData and hide the error layout; without one they show the
 * offline icon and message in the error layout.
 */
package app.click;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;

public final class NetworkRetryClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragment owner;

    public NetworkRetryClickListener(HomeFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode){
            case 0:
                // getActiveNetworkInfo returns null when no network is active; the null check
                // turns that into "not connected" instead of a NullPointerException.
                ConnectivityManager connectivityManager = (ConnectivityManager) owner.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
                if (isConnected) {
                    owner.progressBar.setVisibility(View.VISIBLE);
                    owner.loadData();
                    owner.errorLayout.setVisibility(View.GONE);
                } else {
                    // On this path loadData is not called, so nothing is requested until a later
                    // tap finds a connection.
                    owner.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    owner.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    owner.errorLayout.setVisibility(View.VISIBLE);
                }
                break;              default:
                ConnectivityManager connectivityManager1 = (ConnectivityManager) owner.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork1 = connectivityManager1.getActiveNetworkInfo();
                boolean isConnected1 = activeNetwork1 != null && activeNetwork1.isConnected();
                if (isConnected1) {
                    owner.progressBar.setVisibility(View.VISIBLE);
                    owner.loadData();
                    owner.errorLayout.setVisibility(View.GONE);
                } else {
                    owner.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    owner.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    owner.errorLayout.setVisibility(View.VISIBLE);
                }
        }
    }
}
