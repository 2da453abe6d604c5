/*
 * Retry-button handler; both modes run the same steps. When an active network is connected, it
 * shows the progress animation, calls loadHomeContent and hides the offline layout. Otherwise it
 * sets the wifi-off drawable and an Arabic no-connection message and makes the offline layout
 * visible.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;

/**
 * زر إعادة المحاولة: يتحقق من الاتصال وإعادة تحميل الصفحة الرئيسية
 */
public final class RetryClickListener implements View.OnClickListener {

    public final HomeFragment fragment;
    public final int mode;


    public RetryClickListener(HomeFragment homeFragment, int i) {

        this.mode = i;
        this.fragment=homeFragment;

    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                ConnectivityManager cm = (ConnectivityManager)
                        fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();
                // No active network (null) counts as disconnected, as does a network that exists
                // but is not connected.
                boolean connected = info != null && info.isConnected();

                if (connected) {
                    fragment.progressAnimation.setVisibility(View.VISIBLE);
                    // The progress animation is made visible before loadHomeContent runs, and the
                    // offline layout is hidden only after the load has been started.
                    fragment.loadHomeContent();
                    fragment.offlineLayout.setVisibility(View.GONE);
                } else {
                    fragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    fragment.notInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    // The layout is set visible even if it already is, so repeated taps without a
                    // connection just refresh the same message.
                    fragment.offlineLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:

                ConnectivityManager cm1 = (ConnectivityManager)
                        fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info1 = cm1.getActiveNetworkInfo();
                boolean connected1 = info1 != null && info1.isConnected();

                if (connected1) {
                    fragment.progressAnimation.setVisibility(View.VISIBLE);
                    fragment.loadHomeContent();
                    fragment.offlineLayout.setVisibility(View.GONE);
                } else {
                    fragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    fragment.notInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    fragment.offlineLayout.setVisibility(View.VISIBLE);
                }

                break;
        }

    }
}
