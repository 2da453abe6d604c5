/*
 * A network callback that holds one pending request: fetcher, client, listener and attempt count.
 * When a network becomes available it resubmits that request. A mode of 0 sends it to
 * net.jalvovia.SourceFetcher.connectOrWait with a DataListener; any other mode sends it to
 * modules.SourceFetcher.requestWhenOnline with an InfoListener.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;

import net.jalvovia.HttpClient2;


/** Unregisters itself and retries the request once a network becomes available. */
public final class NetworkWaiter extends ConnectivityManager.NetworkCallback {
    public final int mode;
    public final Object target;
    public final ConnectivityManager connectivityManager;
    public final HttpClient2 client;
    public final Object payload;
    /**
     * Passed back unchanged, so the fetcher keeps its own count across waits.
     */
    public final int attempt;

    public NetworkWaiter(Object target, ConnectivityManager connectivityManager, HttpClient2 client,
            Object payload, int attempt, int mode) {
        this.mode = mode;
        this.target = target;
        this.connectivityManager = connectivityManager;
        this.client = client;
        this.payload = payload;
        this.attempt = attempt;
    }

    @Override public final void onAvailable(Network network) {
        switch (this.mode) {
            case 0:
                // Unregistering before the retry keeps later availability events from resubmitting
                // the same request.
                this.connectivityManager.unregisterNetworkCallback(this);
                ((net.jalvovia.SourceFetcher) this.target).connectOrWait(this.client, 
                        (DataListener) this.payload, this.attempt);
                break;
            default:
                this.connectivityManager.unregisterNetworkCallback(this);
                ((modules.SourceFetcher) this.target).requestWhenOnline(this.client, 
                        (InfoListener) this.payload, this.attempt);
                break;
        }
    }
}
