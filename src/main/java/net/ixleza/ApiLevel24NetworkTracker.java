package net.ixleza;

import android.content.Context;
import android.net.ConnectivityManager;

import state.NetworkState;

/**
 * Tracks the active network's state (API 24+): NetworkCallbackHandler kind 0 re-reads it on every
 * capability change or loss and stores it here.
 */
public final class ApiLevel24NetworkTracker {
    public final ConnectivityManager connectivityManager;
    public final NetworkCallbackHandler callback;
    public NetworkState state;

    public ApiLevel24NetworkTracker(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        this.callback = new NetworkCallbackHandler(this, 0);
    }

    public void setState(NetworkState state) {
        this.state = state;
    }

    public void startTracking() {
        setState(NetworkStates.getActiveNetworkState(connectivityManager));
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    public void stopTracking() {
        connectivityManager.unregisterNetworkCallback(callback);
    }
}
