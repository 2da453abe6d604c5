/*
 * Handles taps on the two buttons of the server screen, with the button chosen by kind. Kind 0
 * leaves through the interstitial ad when one is loaded. Any other kind checks connectivity, and
 * then either reloads the server config or shows the offline state in checkLayout.
 */
package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;

public final class ServerButtonClickListener implements View.OnClickListener {
    // 0 = back button, otherwise retry button
    public final int kind;
    public final Server_Activity_CM activity;

    public ServerButtonClickListener(Server_Activity_CM activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                InterstitialAd interstitialAd = activity.interstitialAd;
                // With no ad loaded, the screen is closed directly so the back tap still has an
                // effect.
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                } else {
                    activity.finish();
                }

                break;
            default:
                ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

                // getActiveNetworkInfo returns null when there is no default network, so the null
                // check on the next line is needed before isConnected.
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                boolean isNetworkAvailable = activeNetwork != null && activeNetwork.isConnected();

                if (isNetworkAvailable) {
                    // The progress indicator is made visible before loadServerConfig runs, and
                    // checkLayout is hidden after it.
                    activity.progressAnimation.setVisibility(View.VISIBLE);

                    Server_Activity_CM.loadServerConfig(activity);

                    activity.checkLayout.setVisibility(View.GONE);

                } else {
                    // The offline icon and message are set before checkLayout is shown, so the
                    // panel never appears with stale content.
                    activity.retryImage.setImageResource(R.drawable.baseline_wifi_off_24);

                    activity.retryText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");

                    activity.checkLayout.setVisibility(View.VISIBLE);
                }

        }
    }
}
