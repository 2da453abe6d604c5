/*
 * Click handler that reloads the home screen only when the device reports a connected active
 * network. With a connection it shows the loading animation, calls HomeFragment.loadHomeData and
 * hides the offline container. Without one it sets the wifi-off icon and a fixed message, then
 * shows the container. Both action codes run the same steps.
 */
package app.home;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;

public final class NetworkRetryListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public NetworkRetryListener(HomeFragment homeFragment, int i) {
        this.action = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // getActivity() is not checked for null here, so the fragment must be attached to
                // an activity when the click arrives.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // A null NetworkInfo counts as offline, so only a non-null network that reports
                // isConnected leads to a reload.
                if (activeNetworkInfo == null ? false : activeNetworkInfo.isConnected()) {
                    // The loading animation is made visible before loadHomeData runs, and the
                    // offline container is hidden only after that call returns.
                    this.fragment.loadingAnimation.setVisibility(View.VISIBLE);
                    this.fragment.loadHomeData();
                    this.fragment.offlineContainer.setVisibility(View.GONE);
                    break;
                }
                this.fragment.errorIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                // This message is shown together with the wifi-off icon, and the default branch
                // sets the same pair.
                this.fragment.offlineText.setText("\u0644\u0627 \u064a\u0648\u062c\u062f \u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0625\u0646\u062a\u0631\u0646\u062a. \u064a\u0631\u062c\u0649 \u0627\u0644\u062a\u062d\u0642\u0642 \u0645\u0646 \u0627\u062a\u0635\u0627\u0644\u0643.");
                this.fragment.offlineContainer.setVisibility(View.VISIBLE);
                break;
            default:
                NetworkInfo activeNetworkInfo2 = ((ConnectivityManager) this.fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo2 == null ? false : activeNetworkInfo2.isConnected()) {
                    this.fragment.loadingAnimation.setVisibility(View.VISIBLE);
                    this.fragment.loadHomeData();
                    this.fragment.offlineContainer.setVisibility(View.GONE);
                    break;
                }
                this.fragment.errorIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                this.fragment.offlineText.setText("\u0644\u0627 \u064a\u0648\u062c\u062f \u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0625\u0646\u062a\u0631\u0646\u062a. \u064a\u0631\u062c\u0649 \u0627\u0644\u062a\u062d\u0642\u0642 \u0645\u0646 \u0627\u062a\u0635\u0627\u0644\u0643.");
                this.fragment.offlineContainer.setVisibility(View.VISIBLE);
                break;
        }
    }
}
