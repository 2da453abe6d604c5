/*
 * Handles the home screen's retry button: it checks the active network and, when connected, shows
 * the loading animation and reloads through HomeFragment.loadContent; otherwise it shows the
 * offline notice again with its icon and Arabic message. Types 0 and 1 run identical code;
 * onCreateView installs type 0 and HomeFragment.showOfflineState installs type 1.
 */
package app.home4;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;

public final class NetworkRetryClickListener implements View.OnClickListener {
    public final int type;
    public final HomeFragment fragment;

    public NetworkRetryClickListener(HomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.type;
        HomeFragment homeFragment = this.fragment;
        switch(mode) {
            case 0:
                boolean isConnected;
                // A null NetworkInfo means no active network and counts as offline, the same as
                // one that is not connected.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager)homeFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    isConnected = true;
                } else {
                    isConnected = false;
                }

                if (isConnected) {
                    homeFragment.loadingAnimation.setVisibility(View.VISIBLE);
                    // Because runOnUiThread runs at once when called on the main thread, work that
                    // loadContent posts there can finish before the offline container is hidden on
                    // the next line.
                    homeFragment.loadContent();
                    homeFragment.offlineContainer.setVisibility(View.GONE);
                } else {
                    // The listener stays in place, so the user can tap retry again.
                    homeFragment.offlineIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    homeFragment.offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    homeFragment.offlineContainer.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // Same check and same outcome as type 0.
                NetworkInfo networkInfo = ((ConnectivityManager)homeFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                boolean connected;
                if (networkInfo != null && networkInfo.isConnected()) {
                    connected = true;
                } else {
                    connected = false;
                }

                if (connected) {
                    homeFragment.loadingAnimation.setVisibility(View.VISIBLE);
                    homeFragment.loadContent();
                    homeFragment.offlineContainer.setVisibility(View.GONE);
                } else {
                    homeFragment.offlineIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    homeFragment.offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    homeFragment.offlineContainer.setVisibility(View.VISIBLE);
                }
        }

    }
}
