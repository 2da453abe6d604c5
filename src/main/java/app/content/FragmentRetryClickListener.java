/*
 * Handles the retry tap on the home screen's offline panel by checking the active network before
 * reloading. When an active NetworkInfo exists and reports connected, it shows the loading
 * animation, calls showCachedHome on the fragment and hides the offline container. Otherwise it
 * keeps the container visible with a wifi-off icon and a fixed Arabic message. Both kinds run the
 * same steps.
 */
package app.content;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;

public final class FragmentRetryClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch; 0 and every other value behave the same.
     */
    public final int kind;
    public final HomeFragment fragment;

    public FragmentRetryClickListener(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays false when getActiveNetworkInfo returns null, the way no active network is
        // reported, so a missing network takes the offline path.
        boolean connected = false;
        switch (this.kind) {
            case 0:
                HomeFragment homeFragment = this.fragment;
                // getActivity() returns null once the fragment is detached, so this needs an
                // attached fragment.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) homeFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    connected = true;
                }
                if (connected) {
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE; the animation is made
                    // visible before showCachedHome is called and the offline panel is hidden
                    // after it.
                    homeFragment.loadingAnimation.setVisibility(0);
                    homeFragment.showCachedHome();
                    homeFragment.offlineContainer.setVisibility(8);
                    return;
                }
                homeFragment.offlineIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                homeFragment.offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                homeFragment.offlineContainer.setVisibility(0);
                return;
            default:
                HomeFragment retryFragment = this.fragment;
                NetworkInfo networkInfo = ((ConnectivityManager) retryFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    connected = true;
                }
                if (connected) {
                    retryFragment.loadingAnimation.setVisibility(0);
                    retryFragment.showCachedHome();
                    retryFragment.offlineContainer.setVisibility(8);
                    return;
                }
                retryFragment.offlineIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                retryFragment.offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                retryFragment.offlineContainer.setVisibility(0);
                return;
        }
    }
}
