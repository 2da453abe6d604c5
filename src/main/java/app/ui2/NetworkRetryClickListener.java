/*
 * Click handler that checks the device's active network. When connected, it restarts the home
 * load; otherwise it shows the retry layout with a no-connection image and message. Mode 0, mode 1
 * and any other value run identical code.
 */
package app.ui2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;

public final class NetworkRetryClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragment fragment;
    public NetworkRetryClickListener(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Needs the fragment to be attached, since the system service is fetched through
                // getActivity().
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when no default network is active, so a null
                // result counts as offline.
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

                if (isConnected) {
                    // The loader is shown before loadHomeData starts the request, and the retry
                    // layout is hidden after it.
                    fragment.loadingAnimation.setVisibility(View.VISIBLE);
                    fragment.loadHomeData();
                    fragment.ly_refresh_internet.setVisibility(View.GONE);
                } else {
                    // عرض رسالة لا يوجد اتصال
                    fragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    // When offline, the image and text are set before the layout is made visible,
                    // and loadHomeData is not called, so nothing reloads until the next tap.
                    fragment.text_not_internet.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    fragment.ly_refresh_internet.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
            default:
                ConnectivityManager connectivityManager2 =
                        (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork2 = connectivityManager2.getActiveNetworkInfo();
                boolean isConnected2 = activeNetwork2 != null && activeNetwork2.isConnected();

                if (isConnected2) {
                    fragment.loadingAnimation.setVisibility(View.VISIBLE);
                    fragment.loadHomeData();
                    fragment.ly_refresh_internet.setVisibility(View.GONE);
                } else {
                    // عرض رسالة لا يوجد اتصال
                    fragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    fragment.text_not_internet.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    fragment.ly_refresh_internet.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
