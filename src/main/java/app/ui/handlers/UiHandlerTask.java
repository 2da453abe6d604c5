package app.ui.handlers;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.lanrivex.see.Server_YO.Activity.Server_Activity_YO;

import net.ixleza.NetworkCallbackHandler;

/**
 * Runs on the UI thread for NetworkCallbackHandler kind 19 (Server_Activity_YO). Mode 1 (private
 * DNS active) shows the DNS button, which opens the wireless settings; 0 and 2 request the server
 * list again.
 */
public final class UiHandlerTask implements Runnable {
    public final NetworkCallbackHandler owner;
    public final int mode;

    public UiHandlerTask(NetworkCallbackHandler owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        final Server_Activity_YO activity = (Server_Activity_YO) owner.target;
        switch (mode) {
            case 1:
                activity.dnsButton.setVisibility(View.VISIBLE);
                activity.dnsButton.setOnClickListener(v -> {
                    try {
                        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                break;
            default:
                Server_Activity_YO.loadServers(activity);
                break;
        }
    }
}
