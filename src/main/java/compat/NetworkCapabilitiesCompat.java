/*
 * Static wrappers that read a network's capabilities through ConnectivityManager and test one
 * capability flag on the result.
 */
package compat;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** Capability look-ups of a network (API 21+). */
public final class NetworkCapabilitiesCompat {
    private NetworkCapabilitiesCompat() {
    }

    /**
     * Returns null when the system does not know the network, so check the result before calling
     * hasCapability.
     */
    public static NetworkCapabilities getNetworkCapabilities(ConnectivityManager connectivityManager, Network network) {
        return connectivityManager.getNetworkCapabilities(network);
    }

    public static boolean hasCapability(NetworkCapabilities capabilities, int capability) {
        return capabilities.hasCapability(capability);
    }
}
