package app.handlers;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;

import net.ixleza.NetworkCallbackHandler;

/**
 * Runs on the UI thread for NetworkCallbackHandler kind 17 (Server_Activity_SO). Mode 1 (private
 * DNS active) shows the DNS panel, whose button opens the wireless settings; 0 and 2 request the
 * server list again.
 */
public final class HandlerTask implements Runnable {
    public final NetworkCallbackHandler owner;
    public final int mode;

    public HandlerTask(NetworkCallbackHandler owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        final Server_Activity_SO activity = (Server_Activity_SO) owner.target;
        switch (mode) {
            case 1:
                activity.linearDns.setVisibility(View.VISIBLE);
                activity.dnsButton.setOnClickListener(v -> {
                    try {
                        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                break;
            default:
                Server_Activity_SO.loadWebServers(activity);
                break;
        }
    }
}
