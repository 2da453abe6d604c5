/*
 * Static wrapper over ConnectivityManager.getActiveNetwork, which returns null when no default
 * network is active.
 */
package compat;

import android.net.ConnectivityManager;
import android.net.Network;

/** The active network (API 23+). */
public final class ActiveNetworkCompat {
    private ActiveNetworkCompat() {
    }

    public static Network getActiveNetwork(ConnectivityManager connectivityManager) {
        return connectivityManager.getActiveNetwork();
    }
}
