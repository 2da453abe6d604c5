/*
 * Handles taps on HomeFragment's retry controls by checking the device's active network. When
 * connected, it shows the progress animation, calls loadSavedData, and hides the status layout.
 * Otherwise it shows the wifi-off image and an offline message in the status layout. Case 0 and
 * the default run identical steps, so the index given at construction does not change the outcome.
 */
package app.scrape2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;

public final class NetworkClickListener implements View.OnClickListener {

    public final int index;

    public final HomeFragment fragment;

    public NetworkClickListener(HomeFragment homeFragment, int i) {
        this.index = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        HomeFragment homeFragment = this.fragment;

        switch (index) {
            case 0: {
                Object object = homeFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                ConnectivityManager connectivityManager = (ConnectivityManager) object;
                // getActiveNetworkInfo returns null when there is no default network, which the
                // null check routes to the offline branch.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    homeFragment.progressAnimation.setVisibility(View.VISIBLE);
                    // The progress animation is made visible before loadSavedData runs, and the
                    // status layout is hidden after it.
                    homeFragment.loadSavedData();
                    homeFragment.homeStatusLayout.setVisibility(View.GONE);

                } else {
                    homeFragment.errorIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    homeFragment.notInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    // The offline path leaves progressAnimation as it was and only shows the
                    // status layout.
                    homeFragment.homeStatusLayout.setVisibility(View.VISIBLE);
                }
                return;
            }


            // Same steps as case 0, so any index other than 0 behaves exactly like it.
            default: {
                Object object = homeFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                ConnectivityManager connectivityManager = (ConnectivityManager) object;
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    homeFragment.progressAnimation.setVisibility(View.VISIBLE);
                    homeFragment.loadSavedData();
                    homeFragment.homeStatusLayout.setVisibility(View.GONE);
                } else {
                    homeFragment.errorIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    homeFragment.notInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    homeFragment.homeStatusLayout.setVisibility(View.VISIBLE);

                }
            }

        }
    }
}
