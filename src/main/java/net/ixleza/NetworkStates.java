/*
 * Builds a NetworkState snapshot of the device's currently active network from a
 * ConnectivityManager, and holds the log tag that NetworkCallbackHandler also uses.
 */
package net.ixleza;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.work.Logger;

import checks.Preconditions2;

import compat.ActiveNetworkCompat;
import compat.NetworkCapabilitiesCompat;

import androidx.core.net.ConnectivityManagerCompat;

import state.NetworkState;

public abstract class NetworkStates {
    public static final String TAG;

    static {
        // The tag is computed once, when the class is initialised, and null-checked before it is
        // assigned to the final TAG.
        String tag = Logger.tagWithPrefix("NetworkStateTracker");
        Preconditions2.checkValueNotNull(tag, "tagWithPrefix(\"NetworkStateTracker\")");
        TAG = tag;
    }
    /**
     * Each flag falls back to false when data is missing. No active NetworkInfo gives not
     * connected and not "not roaming". Null capabilities give not validated.
     */
    public static final NetworkState getActiveNetworkState(ConnectivityManager connectivityManager) {
        boolean isNotRoaming;
        boolean isValidated;
        Preconditions2.checkParameterNotNull(connectivityManager, "<this>");
        NetworkInfo _activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = _activeNetworkInfo != null && _activeNetworkInfo.isConnected();
        try {
            NetworkCapabilities _networkCapabilities = NetworkCapabilitiesCompat.getNetworkCapabilities(connectivityManager, ActiveNetworkCompat.getActiveNetwork(connectivityManager));
            boolean hasValidated = _networkCapabilities != null && NetworkCapabilitiesCompat.hasCapability(_networkCapabilities, NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            isValidated = hasValidated;
        } catch (SecurityException e) {
            boolean notValidated = false;
            Logger.get().c(TAG, "Unable to validate active network", e);
                  isValidated = notValidated;
        }
        // Metered status comes from the androidx compat helper and does not depend on the
        // NetworkInfo null check above.
        boolean isMetered = ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager);
        if (_activeNetworkInfo == null || _activeNetworkInfo.isRoaming()) {
            isNotRoaming = false;
        } else {
            isNotRoaming = true;
        }
        return new NetworkState(isConnected, isValidated, isMetered, isNotRoaming);
    }

}
