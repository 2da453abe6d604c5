/*
 * Receives ConnectivityManager network events and reposts them to the main thread as
 * ListenerNotifier tasks for the shared PlayerManager. Availability uses index 0 and loss uses
 * index 1.
 */
package app.player3;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import checks.Preconditions2;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final PlayerManager manager;
    /**
     * Bound to the main looper when the callback is created, so listener loops run on the main
     * thread, not on the thread that delivers network events.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NetworkStateCallback(PlayerManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAvailable(Network network) {
        Preconditions2.requireParam(network, "network");
        mainHandler.post(new ListenerNotifier(manager, 0));
    }

    @Override
    public final void onLost(Network network) {
        Preconditions2.requireParam(network, "network");
        mainHandler.post(new ListenerNotifier(manager, 1));
    }
}
