package app.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.network2.ApiRequest;

/**
 * Receives the connectivity broadcast and passes the new state to the monitor: 1 when a network
 * is connected, 0 when not.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final ApiRequest monitor;

    public ConnectivityReceiver(ApiRequest monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        ApiRequest.updateState(info != null && info.isConnected() ? 1 : 0, monitor);
    }
}
