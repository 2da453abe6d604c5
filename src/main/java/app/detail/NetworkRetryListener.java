/*
 * Click handler for the home fragment's retry button that reloads only when a network is
 * connected. With a connection it shows the progress animation, calls loadData and hides the
 * no-internet layout. Without one it shows the no-internet layout with a wifi-off image and a
 * message.
 */
package app.detail;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;

public final class NetworkRetryListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment homeFragment;

    public NetworkRetryListener(HomeFragment fragment, int i) {
        this.kind = i;
        this.homeFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Both kind branches are identical, so kind has no effect on the click.
        if (this.kind != 0) {
            HomeFragment fragment = this.homeFragment;
            // getActiveNetworkInfo returns null when there is no active network, and that case is
            // treated as offline.
            NetworkInfo networkInfo = ((ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                // 0 and 8 are the values of View.VISIBLE and View.GONE.
                fragment.progressAnimation.setVisibility(0);
                fragment.loadData();
                fragment.noInternetLayout.setVisibility(8);
                return;
            }
            fragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
            fragment.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
            fragment.noInternetLayout.setVisibility(0);
            return;
        }
        HomeFragment fragment2 = this.homeFragment;
        NetworkInfo networkInfo2 = ((ConnectivityManager) fragment2.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo2 != null && networkInfo2.isConnected()) {
            fragment2.progressAnimation.setVisibility(0);
            fragment2.loadData();
            fragment2.noInternetLayout.setVisibility(8);
            return;
        }
        fragment2.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
        fragment2.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
        fragment2.noInternetLayout.setVisibility(0);
    }
}
