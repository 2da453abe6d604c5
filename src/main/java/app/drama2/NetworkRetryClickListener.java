/*
 * Handles a click on the retry control by checking the device's active network before reloading
 * the home page. When connected, it shows the loading animation, starts loadHome and hides
 * contentLayout. When offline, it sets the error image and an Arabic no-connection message and
 * shows contentLayout. Both kind branches hold the same code, so kind does not change what
 * happens.
 */
package app.drama2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;

public final class NetworkRetryClickListener implements View.OnClickListener {

    public final int kind;
    public final HomeFragment fragment;

    public NetworkRetryClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // getActivity() must be non-null at click time, since the system service is
                // fetched from it.
                ConnectivityManager cm = (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // A null active network, as when no network is up, counts as disconnected.
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

                if (isConnected) {
                    // If there is a connection, reload the data
                    fragment.loadingAnimation.setVisibility(View.VISIBLE);
                    // The loading animation is shown before loadHome() starts, and contentLayout,
                    // which the offline branch shows, is hidden again.
                    fragment.loadHome();
                    fragment.contentLayout.setVisibility(View.GONE);
                } else {
                    // If there is no connection, show the no internet image and message
                    fragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    fragment.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    fragment.contentLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                ConnectivityManager cm2 = (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork2 = cm2.getActiveNetworkInfo();
                // A null active network counts as disconnected here too.
                boolean isConnected2 = activeNetwork2 != null && activeNetwork2.isConnected();

                if (isConnected2) {
                    // If there is a connection, reload the data
                    fragment.loadingAnimation.setVisibility(View.VISIBLE);
                    fragment.loadHome();
                    fragment.contentLayout.setVisibility(View.GONE);
                } else {
                    // If there is no connection, show the no internet image and message
                    fragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    fragment.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    fragment.contentLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
