/*
 * Click handler for the server-list screen whose behaviour is fixed by the mode given at
 * construction. Mode 0 acts as a close button, and any other mode acts as a retry button that
 * checks connectivity before reloading the server list.
 */
package app.extractor3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

public final class ConnectionCheckClickListener implements View.OnClickListener {

    public final Server_Activity_SV activity;
    public final int mode;

    public ConnectionCheckClickListener(Server_Activity_SV activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                Server_Activity_SV ctx = activity;
                // A loaded interstitial ad is shown first; with none loaded, the screen closes
                // right away.
                if (ctx.interstitialAd != null) {
                    ctx.interstitialAd.show(ctx);
                } else {
                    ctx.finish();
                }
                break;
            default:
                Server_Activity_SV sv = activity;

                ConnectivityManager cm = (ConnectivityManager) sv.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = cm.getActiveNetworkInfo();
                // A null active network counts as offline, so having no network shows the retry
                // panel instead of starting a load.
                boolean ok = ni != null && ni.isConnected();

                if (ok) {
                    // The spinner becomes visible before the load is started, and the retry panel
                    // is hidden after the load call returns.
                    sv.progressView.setVisibility(View.VISIBLE);
                    Server_Activity_SV.loadServerList(sv);
                    sv.checkPanel.setVisibility(View.GONE);
                } else {
                    // The offline case reuses the same panel with a no-connection icon and
                    // message, so the user can press retry again.
                    sv.retryImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    sv.retryText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    sv.checkPanel.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
