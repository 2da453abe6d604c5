/*
 * Holds the context and the listener list that both notifier classes read; listenerHolder and
 * networkCallback start null.
 */
package app.player3;

import android.content.Context;

import java.util.ArrayList;

public final class PlayerManager {
    public ConnectivityObserver listenerHolder;
    public NetworkStateCallback networkCallback;
    public final Context context;
    /**
     * Each element must be a ConnectivityListener, or the notifier loops throw ClassCastException.
     */
    public final ArrayList listeners;

    public PlayerManager(Context context) {
        this.context = context;
        listeners = new ArrayList();
    }
}
