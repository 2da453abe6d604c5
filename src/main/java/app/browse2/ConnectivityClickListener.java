/*
 * Handles a retry tap on the browse2 HomeFragment by asking ConnectivityManager for the active
 * network. When connected, it shows the spinner, calls loadHome and hides the error layout.
 * Otherwise it keeps the error layout visible with a no-connection icon and text. Both action
 * codes run the same code.
 */
package app.browse2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;

public final class ConnectivityClickListener implements View.OnClickListener {

    public final int action;
    public final HomeFragment fragment;

    public ConnectivityClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        HomeFragment homeFragment = this.fragment;
        switch (action) {
            case 0:
                // A null result means there is no default network and is treated as offline.
                // getActivity() must be non-null, so the fragment has to be attached when the tap
                // arrives.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) homeFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    homeFragment.progressAnimation.setVisibility(0);
                    homeFragment.loadHome();
                    homeFragment.errorLayout.setVisibility(8);
                    return;
                }
                // The offline branch changes only the icon and text and leaves the spinner as it
                // is.
                homeFragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                homeFragment.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                homeFragment.errorLayout.setVisibility(0);
                return;
            default:
                NetworkInfo activeNetworkInfo2 = ((ConnectivityManager) homeFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo2 != null && activeNetworkInfo2.isConnected()) {
                    homeFragment.progressAnimation.setVisibility(0);
                    homeFragment.loadHome();
                    homeFragment.errorLayout.setVisibility(8);
                    return;
                }
                homeFragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                homeFragment.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                homeFragment.errorLayout.setVisibility(0);
                return;
        }
    }
}
