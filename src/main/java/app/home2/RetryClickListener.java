/*
 * Handles the retry button on the home screen's offline panel. A tap checks the active network.
 * When connected, it shows the loading animation, calls loadHome and hides the panel. Otherwise it
 * sets the offline icon and message and keeps the panel shown. Mode 0, set by onCreateView, and
 * mode 1, set by showOfflineView, run the same steps.
 */
package app.home2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;

public final class RetryClickListener implements View.OnClickListener {
    public final int mode ;
    public final HomeFragment fragment;

    public RetryClickListener(HomeFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                HomeFragment f = fragment ;
                ConnectivityManager cm = (ConnectivityManager) f.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                // A null NetworkInfo means no network is active and takes the offline branch.
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    f.loadingAnimation.setVisibility(View.VISIBLE);
                    f.loadHome();
                    f.offlineLayout.setVisibility(View.GONE);
                } else {
                    // The icon and text are set here too, because a panel opened by
                    // showOfflineView gets neither.
                    f.errorIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    f.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    f.offlineLayout.setVisibility(View.VISIBLE);
                }
                return;
            default:
                HomeFragment h = fragment ;
                ConnectivityManager cm2 = (ConnectivityManager) h.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info2 = cm2.getActiveNetworkInfo();
                if (info2 != null && info2.isConnected()) {
                    h.loadingAnimation.setVisibility(View.VISIBLE);
                    h.loadHome();
                    h.offlineLayout.setVisibility(View.GONE);
                } else {
                    h.errorIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    h.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    h.offlineLayout.setVisibility(View.VISIBLE);
                }
        }
    }
}
