package app.fragments2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;

/**
 * Retry handler for the offline screen of HomeFragment. On click it checks connectivity again and
 * either restarts loading or keeps the offline message up. Both switch branches do exactly the
 * same, so clickType has no effect on the outcome.
 */
public final class NetworkCheckListener implements View.OnClickListener {
    // Public field holding the click type
    public final int clickType;

    // Public field holding a reference to the outer class (HomeFragment)
    public final HomeFragment outerClass;

    // Constructor for creating a NetworkCheckListener object
    // Initialize the clickType and outerClass fields with the provided parameters
    public NetworkCheckListener(HomeFragment outerClass, int clickType) {
        this.clickType = clickType;
        // getActivity() is called on every click, so this listener may only fire while the
        // fragment is attached to an activity.
        this.outerClass = outerClass;
    }

    // Implementation of the onClick method from the View.OnClickListener interface
    @Override
    public final void onClick(View view) {
        // Switch statement based on the click type
        switch (this.clickType) {
            // Case 0: Handle click for checking network connectivity
            case 0:
                // Get the ConnectivityManager to access the network information
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        this.outerClass.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

                // Get the active network information
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                // Check if the network information is not null and connected
                if ((networkInfo != null) &&
                        (networkInfo.isConnected())) {
                    // If network is connected, show loading animation, load home data
                    // and hide the offline layout
                    outerClass.loadingAnimation.setVisibility(View.VISIBLE);
                    // The loading animation is made visible before loadHomeData() is called, and
                    // the offline layout is hidden only after it.
                    outerClass.loadHomeData();
                    outerClass.offlineLayout.setVisibility(View.GONE);
                } else {
                    // If network is not connected, show an offline message
                    outerClass.offlineIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    // Reached both when there is no active network and when one exists but is not
                    // connected. Icon and the fixed Arabic text are set again on each failed
                    // retry.
                    outerClass.offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    outerClass.offlineLayout.setVisibility(View.VISIBLE);
                }
                break;

            // Default case: Handle click for checking network connectivity
            default:
                // Get the ConnectivityManager to access the network information
                ConnectivityManager mConnectionManager = (ConnectivityManager)
                        this.outerClass.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

                // Get the active network information
                NetworkInfo mNetworkInfo = mConnectionManager.getActiveNetworkInfo();

                // Check if the network information is not null and connected
                if ((mNetworkInfo != null) &&
                        mNetworkInfo.isConnected()) {
                    // If network is connected, show loading animation, load home data
                    // and hide the offline layout
                    outerClass.loadingAnimation.setVisibility(View.VISIBLE);
                    outerClass.loadHomeData();
                    outerClass.offlineLayout.setVisibility(View.GONE);
                } else {
                    // If network is not connected, show an offline message
                    outerClass.offlineIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    outerClass.offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    outerClass.offlineLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
