/*
 * Handles a tap on the retry control of a SeriesFragment by first checking for an active,
 * connected network. When one is present, it shows the loading animation, restarts loading through
 * loadSiteConfig and hides the empty-state layout. Otherwise it keeps the empty state visible with
 * an offline icon and message. Both mode branches are identical.
 */
package app.callback2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;

public final class NetworkRetryClickListener implements View.OnClickListener {
    public final int mode;
    public final SeriesFragment fragment;

    public NetworkRetryClickListener(SeriesFragment fragment, int mode){this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        switch (this.mode) {
            case 0 -> {
                ConnectivityManager cm = (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = cm.getActiveNetworkInfo();
                // A null NetworkInfo means there is no active network, so it counts as
                // disconnected.
                boolean isC = ni != null && ni.isConnected();
                if (isC) {
                    fragment.loadingAnimation.setVisibility(View.VISIBLE);
                    fragment.loadSiteConfig();
                    fragment.emptyStateLayout.setVisibility(View.GONE);

                } else {
                    // No request is made while offline; the user has to tap again once connected.
                    fragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    fragment.notInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    fragment.emptyStateLayout.setVisibility(View.VISIBLE);

                }
            }
            default -> {
                ConnectivityManager cm = (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = cm.getActiveNetworkInfo();
                boolean isC = ni != null && ni.isConnected();
                if (isC) {
                    fragment.loadingAnimation.setVisibility(View.VISIBLE);
                    fragment.loadSiteConfig();
                    fragment.emptyStateLayout.setVisibility(View.GONE);

                } else {
                    fragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    fragment.notInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    fragment.emptyStateLayout.setVisibility(View.VISIBLE);

                }
            }
        }

    }
}
