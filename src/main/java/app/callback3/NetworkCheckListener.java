/*
 * Retry-button handler that checks the active network through ConnectivityManager. When connected,
 * it shows the loading animation, reloads the home data and hides the error container. Otherwise
 * it shows the offline icon and an Arabic no-connection message in the error container. Both kinds
 * run the same steps.
 */
package app.callback3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;

public final class NetworkCheckListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public NetworkCheckListener(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean connected = false;
        switch (this.kind) {
            case 0:
                // Assumes the fragment is attached when clicked, since getActivity() is not
                // checked here.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // A null NetworkInfo means there is no active network, so connected stays false.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    connected = true;
                }
                if (connected) {
                    // 0 is View.VISIBLE and 8 is View.GONE. The spinner is made visible before
                    // loadHomeData is called, and the error container is hidden only after the
                    // call returns.
                    fragment.loadingAnimation.setVisibility(0);
                    fragment.loadHomeData();
                    fragment.errorContainer.setVisibility(8);
                    return;
                }
                // When offline, nothing is requested. The same error container is reused with the
                // offline icon and message swapped in, so a later tap can try again.
                fragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                fragment.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                fragment.errorContainer.setVisibility(0);
                return;
            default:
                NetworkInfo activeNetworkInfo2 = ((ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo2 != null && activeNetworkInfo2.isConnected()) {
                    connected = true;
                }
                if (connected) {
                    fragment.loadingAnimation.setVisibility(0);
                    fragment.loadHomeData();
                    fragment.errorContainer.setVisibility(8);
                    return;
                }
                fragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                fragment.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                fragment.errorContainer.setVisibility(0);
                return;
        }
    }
}
